// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: a loaded
// native ad, made by the stand-in AdLoader, whose clicks reach the loader's AdListener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

/**
 * Concrete here so the loader can build it; the SDK's class is abstract.
 */
public class UnifiedNativeAd
{
    private String headline;
    private AdListener listener;

    /** Made by the stand-in AdLoader. */
    public UnifiedNativeAd(String headline, AdListener listener)
    {
        this.headline = headline;
        this.listener = listener;
    }

    public String getHeadline()
    {
        return headline;
    }

    /** Drops its content. */
    public void destroy()
    {
        headline = null;
        listener = null;
    }

    void click()
    {
        if (listener != null)
            listener.onAdClicked();
    }

    public interface OnUnifiedNativeAdLoadedListener
    {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
