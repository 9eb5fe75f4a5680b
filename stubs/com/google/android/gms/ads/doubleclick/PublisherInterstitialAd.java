// Stand-in for the Google Mobile Ads SDK's PublisherInterstitialAd:
// loads by the rules of AdServer and shows as a plain Dialog on its activity.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdServer;

public final class PublisherInterstitialAd
{
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public PublisherInterstitialAd(Context context)
    {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    public boolean isLoading()
    {
        return loading;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    /**
     * A missing unit id fails here as an invalid request, where the SDK's loadAd throws
     * IllegalStateException; the request is ignored.
     */
    public void loadAd(PublisherAdRequest request)
    {
        loading = true;
        AdServer.load(adUnitId, () -> {
            loading = false;
            loaded = true;
            listener.onAdLoaded();
        }, errorCode -> {
            loading = false;
            listener.onAdFailedToLoad(errorCode);
        });
    }

    /** Shows a loaded ad once; with nothing loaded it does nothing. */
    public void show()
    {
        if (!loaded)
            return;
        loaded = false;
        AdServer.showFullScreen(context, "Test interstitial ad", () -> {
            listener.onAdClicked();
            listener.onAdLeftApplication();
        }, listener::onAdClosed);
        listener.onAdOpened();
    }
}
