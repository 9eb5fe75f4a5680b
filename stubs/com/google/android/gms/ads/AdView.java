// Stand-in for the Google Mobile Ads SDK's AdView: a banner that loads
// by the rules of AdServer and, once loaded, holds a placeholder strip with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout
{
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    /**
     * The request is ignored, and with no listener set this throws at once, while the SDK's AdView
     * loads without a listener.
     */
    public void loadAd(AdRequest request)
    {
        AdServer.load(adUnitId, () -> {
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(AdServer.placeholder(getContext(), "Ad"),
                    new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            getChildAt(0).setOnClickListener(v -> {
                listener.onAdClicked();
                listener.onAdLeftApplication();
            });
            listener.onAdLoaded();
        }, listener::onAdFailedToLoad);
    }

    /** The stand-in refreshes nothing, so there is nothing to hold. */
    public void pause()
    {
    }

    /** The stand-in refreshes nothing, so there is nothing to restart. */
    public void resume()
    {
    }

    /** Drops the loaded banner and its placeholder. */
    public void destroy()
    {
        removeAllViews();
    }
}
