// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView: a click
// on its headline view is a click on the native ad it holds.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout
{
    private View headlineView;

    public UnifiedNativeAdView(Context context)
    {
        super(context);
    }

    public void setHeadlineView(View headlineView)
    {
        this.headlineView = headlineView;
    }

    public View getHeadlineView()
    {
        return headlineView;
    }

    /**
     * Only the headline takes clicks, and it must be set first.
     */
    public void setNativeAd(final UnifiedNativeAd nativeAd)
    {
        headlineView.setOnClickListener(v -> nativeAd.click());
    }
}
