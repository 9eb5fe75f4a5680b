// Stand-in for the Google Mobile Ads SDK's MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds
{
    /** Nothing to start here: the stand-in's ads need no setup. */
    public static void initialize(Context context, String applicationCode)
    {
        Log.d("MobileAds", "initialize " + applicationCode);
    }

    /**
     * A new ad each call, unlike the SDK's singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
    {
        return new RewardedVideoAd(context);
    }
}
