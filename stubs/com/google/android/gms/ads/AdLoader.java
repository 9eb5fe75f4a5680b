// Stand-in for the Google Mobile Ads SDK's AdLoader: loads one native ad
// by the rules of AdServer, whose headline says that it is a test ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader
{
    private final Builder builder;

    private AdLoader(Builder builder)
    {
        this.builder = builder;
    }

    /**
     * The request is ignored; the SDK's loader sends it with the load.
     */
    public void loadAd(AdRequest request)
    {
        final AdListener listener = builder.listener;
        AdServer.load(builder.adUnitId, () -> builder.nativeListener.onUnifiedNativeAdLoaded(
                new UnifiedNativeAd("Test ad: a stand-in native ad", listener)), listener::onAdFailedToLoad);
    }

    public static final class Builder
    {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener listener = new AdListener() {};

        public Builder(Context context, String adUnitId)
        {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener)
        {
            this.nativeListener = nativeListener;
            return this;
        }

        public Builder withAdListener(AdListener listener)
        {
            this.listener = listener;
            return this;
        }

        public AdLoader build()
        {
            return new AdLoader(this);
        }
    }
}
