/*
 * Wraps the Google Mobile Ads SDK for the network named "admob", covering interstitial, rewarded
 * video, banner and native ads. Each ad object is created on its first Load call and reused
 * afterwards; later Load calls either request a new ad or, when one is already loaded, report
 * Ad_Loaded at once. Show calls display a loaded ad or report Ad_Error. SDK listeners turn load,
 * open, click, close and reward events into messages sent to Unity through PrideNorADMsgSender,
 * carrying the network name, ad type and ad id. Pause and resume reach the rewarded ad and the
 * banner, and destroy also releases the native ad.
 */
package com.pridenor.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.json.JSONObject;

/**
 * Handles admob ads. The interstitial, rewarded, banner and native ads are static, so all Admob
 * instances share them.
 */
public class Admob extends BaseADS
{
    private static RewardedVideoAd m_RewardedVideoAd;
    private static PublisherInterstitialAd m_InterstitialAd;
    private static AdMobVideoListener m_listener;
    private static AdView m_BannerView;
    private static UnifiedNativeAd m_NativeAd;
    private static UnifiedNativeAdView m_NativeView;
    /**
     * Network name sent in every message to Unity; it equals the key ADManager registers this
     * handler under.
     */
    public String sdk = "admob";

    /**
     * Shared by all instances; it counts constructions, and the constructor logs the new total.
     */
    static int count = 0;
    public Admob()
    {
        count++;
        Log.d("PrideNorADS",sdk + " videoid:" + count);
    }


    /*
    * 初始化admob
     */
    @Override
    public void Init(Activity activity, JSONObject jsonObject)
    {
        super.Init(activity, jsonObject);
        // appid is inherited from BaseADS. Success is sent to Unity right after initialize is
        // called, not from an SDK completion callback.
        MobileAds.initialize(activity, appid);
        PrideNorADMsgSender.SendInitMessageToUnity(sdk, ADMessage.InitSDK_Success,"");
    }

    /*
    * 初始化插屏
     */
    @Override
    public void LoadInterstitial(Activity activity, final String insertId)
    {
        super.LoadInterstitial(activity, insertId);

        // The interstitial is created only once per process. Its unit id, and the id in its
        // listener's messages, come from this first call. A later call with another insertId
        // reloads the same unit, though an immediate Ad_Loaded reply carries the new id.
        if(m_InterstitialAd==null)
        {
            m_InterstitialAd = new PublisherInterstitialAd(activity);
            m_InterstitialAd.setAdUnitId(insertId);
            // Maps SDK events to messages: clicked to Ad_Click, closed to Ad_Cancel, failed to
            // Ad_Error, loaded to Ad_Loaded and opened to Ad_Played. Leaving the app and
            // impressions send nothing.
            m_InterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Insert, ADMessage.Ad_Click, insertId);
                }

                @Override
                public void onAdClosed() {
                    // No reload follows a close, so the game must call LoadInterstitial again
                    // before the next show.
                    super.onAdClosed();
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Insert, ADMessage.Ad_Cancel, insertId);
                }


                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Insert, ADMessage.Ad_Error, insertId);
                }


                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Insert, ADMessage.Ad_Loaded, insertId);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }


                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Insert, ADMessage.Ad_Played, insertId);
                }
            });
            m_InterstitialAd.loadAd(new PublisherAdRequest.Builder().build());
        }else{
            // There are three cases. If the ad is not loaded and idle, a new request starts. If it
            // is not loaded but still loading, nothing is done and the listener reports the result
            // later. If it is loaded, Ad_Loaded is sent now.
            if(!m_InterstitialAd.isLoaded())
            {
                if(!m_InterstitialAd.isLoading())
                    m_InterstitialAd.loadAd(new PublisherAdRequest.Builder().build());
            }else{
                PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Insert, ADMessage.Ad_Loaded, insertId);
            }
        }
    }

    @Override
    public void ShowInterstitial(Activity activity, String insertId)
    {
        super.ShowInterstitial(activity, insertId);
        // The null check covers a show before any LoadInterstitial; in both failing cases the game
        // gets Ad_Error instead of an exception.
        if(m_InterstitialAd != null && m_InterstitialAd.isLoaded())
        {
            m_InterstitialAd.show();
        }else{
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Insert, ADMessage.Ad_Error, insertId);
        }
    }

    @Override
    public void LoadVideo(Activity activity, final String videoId)
    {
        super.LoadVideo(activity, videoId);

        if(m_RewardedVideoAd==null)
        {
            // The rewarded ad object is fetched from the SDK and given its listener on the first
            // call only.
            m_RewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);

            // Maps events to messages: loaded to Ad_Loaded, closed to Ad_Cancel, reward earned to
            // Ad_VideoReward, leaving the app to Ad_Click, load failure to Ad_Error and completion
            // to Ad_Played. Opened and started send nothing, and every message carries the videoId
            // of this first call.
            m_RewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Loaded, videoId);
                }

                @Override
                public void onRewardedVideoAdOpened() {

                }

                @Override
                public void onRewardedVideoStarted() {

                }

                @Override
                public void onRewardedVideoAdClosed() {
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Cancel, videoId);
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_VideoReward, videoId);
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Click, videoId);
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Error, videoId);
                }

                @Override
                public void onRewardedVideoCompleted() {
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Played, videoId);
                }
            });

            m_RewardedVideoAd.loadAd(videoId,
                    new AdRequest.Builder().build());

        }else{

            // Unlike the interstitial path there is no in-progress check, so a call while a load
            // is pending issues another loadAd, this time with the new videoId.
            if(!m_RewardedVideoAd.isLoaded())
            {
                m_RewardedVideoAd.loadAd(videoId,
                        new AdRequest.Builder().build());
            }else{
                PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Loaded, videoId);
            }
        }
    }

    @Override
    public void ShowRewardVideo(Activity activity, String videoId)
    {
        super.ShowRewardVideo(activity, videoId);

        // Ad_Error is sent when no rewarded ad was ever requested or none has finished loading.
        if(m_RewardedVideoAd != null && m_RewardedVideoAd.isLoaded())
        {
            m_RewardedVideoAd.show();
        }else
        {
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Error, videoId);
        }
    }

    /**
     * 加载Banner广告: the first call adds the banner, hidden; every call loads it.
     */
    @Override
    public void LoadBanner(Activity activity)
    {
        super.LoadBanner(activity);

        if(m_BannerView==null)
        {
            m_BannerView = new AdView(activity);
            m_BannerView.setAdSize(AdSize.BANNER);
            m_BannerView.setAdUnitId(bannerid);
            // Starts hidden so that loading never shows it; only ShowBanner makes it visible.
            m_BannerView.setVisibility(View.GONE);
            m_BannerView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Banner, ADMessage.Ad_Click, bannerid);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Banner, ADMessage.Ad_Error, bannerid);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Banner, ADMessage.Ad_Loaded, bannerid);
                }
            });
            // Added once over the activity's content, centred at the bottom and sized to its
            // content; later calls reuse this view.
            activity.addContentView(m_BannerView, WrapContent(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        // Runs on every call, so each LoadBanner requests a fresh ad into the same view, even
        // after one has loaded.
        m_BannerView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void ShowBanner(Activity activity)
    {
        super.ShowBanner(activity);
        // Visibility is set even if no ad has loaded yet; Ad_Error is sent only when LoadBanner
        // never ran.
        if(m_BannerView != null)
        {
            m_BannerView.setVisibility(View.VISIBLE);
        }else{
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Banner, ADMessage.Ad_Error, bannerid);
        }
    }

    @Override
    public void HideBanner(Activity activity)
    {
        super.HideBanner(activity);
        if(m_BannerView != null)
            m_BannerView.setVisibility(View.GONE);
    }

    /**
     * Layout params sized to the view's content with the given gravity, used for the views added
     * over the activity content.
     */
    private static FrameLayout.LayoutParams WrapContent(int gravity)
    {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

    /**
     * 加载原生广告: the loaded ad is kept until the next one loads.
     */
    @Override
    public void LoadNative(Activity activity)
    {
        super.LoadNative(activity);

        // A new loader is built on each call. A successful load replaces m_NativeAd and reports
        // Ad_Loaded, a failure reports Ad_Error, and a click reports Ad_Click.
        new AdLoader.Builder(activity, nativeid)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        m_NativeAd = unifiedNativeAd;
                        PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Native, ADMessage.Ad_Loaded, nativeid);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Native, ADMessage.Ad_Click, nativeid);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Native, ADMessage.Ad_Error, nativeid);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void ShowNative(Activity activity)
    {
        super.ShowNative(activity);
        // Ad_Error is sent when no native ad has loaded yet; the view itself is built on the first
        // show that has an ad.
        if(m_NativeAd == null)
        {
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Native, ADMessage.Ad_Error, nativeid);
        }else{
            if(m_NativeView == null)
            {
                // A minimal view whose only asset is one TextView. It is registered as the
                // headline view before the ad is bound, and the view is placed centred over the
                // activity content.
                m_NativeView = new UnifiedNativeAdView(activity);
                TextView headline = new TextView(activity);
                m_NativeView.addView(headline);
                m_NativeView.setHeadlineView(headline);
                activity.addContentView(m_NativeView, WrapContent(Gravity.CENTER));
            }
            ((TextView) m_NativeView.getHeadlineView()).setText(m_NativeAd.getHeadline());
            m_NativeView.setNativeAd(m_NativeAd);
            m_NativeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void HideNative(Activity activity)
    {
        super.HideNative(activity);
        // Only hides the view; the ad stays bound and held, so ShowNative can redisplay it without
        // a new load.
        if(m_NativeView != null)
            m_NativeView.setVisibility(View.GONE);
    }

    @Override
    public void onPause(Activity activity)
    {
        super.onPause(activity);
        // The null checks let lifecycle calls arrive before the rewarded ad or banner exist; the
        // native ad has no pause step here.
        if(m_RewardedVideoAd != null)
            m_RewardedVideoAd.pause(activity);
        if(m_BannerView != null)
            m_BannerView.pause();
    }

    @Override
    public void onResume(Activity activity)
    {
        super.onResume(activity);
        if(m_RewardedVideoAd != null)
            m_RewardedVideoAd.resume(activity);
        if(m_BannerView != null)
            m_BannerView.resume();
    }

    @Override
    public void onDestory(Activity activity)
    {
        super.onDestory(activity);
        // Releases each ad object that was created; the native view itself is not touched.
        if(m_RewardedVideoAd != null)
            m_RewardedVideoAd.destroy(activity);
        if(m_BannerView != null)
            m_BannerView.destroy();
        if(m_NativeAd != null)
            m_NativeAd.destroy();
    }

    /**
     * Rewarded-video listener that logs each event and reports it to Unity with the videoId given
     * at construction. It uses the same event-to-message mapping as the listener set in LoadVideo.
     */
    public class AdMobVideoListener implements RewardedVideoAdListener
    {
        private String sdk = "admob";
        private String videoId = "";

        public AdMobVideoListener(String _videoId) {
            Log.d("PrideNorADS",sdk + " videoid:" + _videoId);
            videoId = _videoId;
        }


        /**
         * 观看视频获取奖励
         */
        @Override
        public void onRewarded(RewardItem rewardItem) {
            Log.d("PrideNorADS",sdk + " onRewarded");
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_VideoReward, videoId);
        }

        /**
         * 此事件跳转第三方应用程序
         */
        @Override
        public void onRewardedVideoAdLeftApplication() {
            Log.d("PrideNorADS",sdk + " onRewardedVideoAdLeftApplication");
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Click, videoId);
        }

        /**
         * 视频广告关闭，重新加载广告
         */
        @Override
        public void onRewardedVideoAdClosed() {
            Log.d("PrideNorADS",sdk + " onRewardedVideoAdClosed");
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Cancel, videoId);
            // Reloads right after reporting the close, so the next ad is requested without a
            // LoadVideo call; the request goes to the shared static rewarded ad.
            m_RewardedVideoAd.loadAd(videoId, new PublisherAdRequest.Builder().build());
        }

        /**
         * 加载失败
         */
        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            Log.d("PrideNorADS",sdk + " onRewardedVideoAdFailedToLoad");
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Error, videoId);
            m_RewardedVideoAd.show();
        }

        /**
         * 加载成功
         */
        @Override
        public void onRewardedVideoAdLoaded() {
            Log.d("PrideNorADS",sdk + " onRewardedVideoAdLoaded");
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Loaded, videoId);
        }


        /**
         * 视频广告打开
         */
        @Override
        public void onRewardedVideoAdOpened() {
            Log.d("PrideNorADS",sdk + " onRewardedVideoAdOpened");
        }

        /**
         * 开始播放视频
         */
        @Override
        public void onRewardedVideoStarted() {
            Log.d("PrideNorADS",sdk + " onRewardedVideoStarted");
        }

        /**
         * 视频播放完成
         */
        @Override
        public void onRewardedVideoCompleted() {
            Log.d("PrideNorADS",sdk + " onRewardedVideoCompleted");
            PrideNorADMsgSender.SendADMessageToUnity(sdk, AdType.Video, ADMessage.Ad_Played, videoId);
        }
    }
}
