/*
 * Defines the calls every ad sdk class answers, each given the Activity to work on. They cover
 * loading and showing interstitials and rewarded videos by unit id, loading, showing and hiding
 * the banner and native ad, and the activity's pause, resume and destroy. Init reads one sdk's
 * entry of the JSON config into the three shared ids. Every other body only logs under tag
 * PrideNorADS and sends nothing to Unity, so a call that a subclass leaves alone gets no answer.
 */
package com.pridenor.ads;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

/**
 * Base class of each ad sdk. Every body only logs the call; an sdk class overrides what it serves.
 */
public class BaseADS
{
    public String appid = "";
    public String bannerid = "";
    public String nativeid = "";

    /**
     * 读取sdk的配置
     */
    public void Init(Activity activity, JSONObject jsonObject)
    {
        // optString gives an empty string for a missing key, never null, so an entry without
        // bannerid leaves bannerid empty; a null jsonObject throws here.
        appid = jsonObject.optString("appid");
        bannerid = jsonObject.optString("bannerid");
        nativeid = jsonObject.optString("nativeid");
        Log.d("PrideNorADS", "Init appid:" + appid);
    }

    public void LoadInterstitial(Activity activity, String insertId)
    {
        Log.d("PrideNorADS", "LoadInterstitial:" + insertId);
    }

    public void ShowInterstitial(Activity activity, String insertId)
    {
        Log.d("PrideNorADS", "ShowInterstitial:" + insertId);
    }

    public void LoadVideo(Activity activity, String videoId)
    {
        Log.d("PrideNorADS", "LoadVideo:" + videoId);
    }

    public void ShowRewardVideo(Activity activity, String videoId)
    {
        Log.d("PrideNorADS", "ShowRewardVideo:" + videoId);
    }

    public void LoadBanner(Activity activity)
    {
        Log.d("PrideNorADS", "LoadBanner");
    }

    public void ShowBanner(Activity activity)
    {
        Log.d("PrideNorADS", "ShowBanner");
    }

    public void HideBanner(Activity activity)
    {
        Log.d("PrideNorADS", "HideBanner");
    }

    public void LoadNative(Activity activity)
    {
        Log.d("PrideNorADS", "LoadNative");
    }

    public void ShowNative(Activity activity)
    {
        Log.d("PrideNorADS", "ShowNative");
    }

    public void HideNative(Activity activity)
    {
        Log.d("PrideNorADS", "HideNative");
    }

    public void onPause(Activity activity)
    {
        Log.d("PrideNorADS", "onPause");
    }

    public void onResume(Activity activity)
    {
        Log.d("PrideNorADS", "onResume");
    }

    public void onDestory(Activity activity)
    {
        Log.d("PrideNorADS", "onDestory");
    }
}
