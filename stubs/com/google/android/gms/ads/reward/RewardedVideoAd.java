// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd: loads by the
// rules of AdServer, shows as a Dialog and rewards after PLAY_TIME_MS of play on the main looper.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdServer;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class RewardedVideoAd
{
    /**
     * Not in the SDK, where play lasts as long as the served video; here every play lasts this
     * long.
     */
    public static final long PLAY_TIME_MS = 3000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private long playEnd;
    private long playLeft;
    private final Runnable completion = () -> {
        playEnd = 0;
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {});
    };

    public RewardedVideoAd(Context context)
    {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
    {
        this.listener = listener;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    /**
     * Both overloads ignore the request.
     */
    public void loadAd(String adUnitId, PublisherAdRequest request)
    {
        loadAd(adUnitId, (AdRequest) null);
    }

    /** After destroy nothing answers. */
    public void loadAd(String adUnitId, AdRequest request)
    {
        AdServer.load(adUnitId, () -> {
            if (listener != null)
            {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        }, errorCode -> {
            if (listener != null)
                listener.onRewardedVideoAdFailedToLoad(errorCode);
        });
    }

    /** Shows a loaded ad once and starts its play; with nothing loaded it does nothing. */
    public void show()
    {
        if (!loaded)
            return;
        loaded = false;
        AdServer.showFullScreen(context, "Test rewarded video", () -> {
            if (listener != null)
                listener.onRewardedVideoAdLeftApplication();
        }, () -> {
            stopPlay();
            if (listener != null)
                listener.onRewardedVideoAdClosed();
        });
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        startPlay(PLAY_TIME_MS);
    }

    /** Holds a playing video's play time. */
    public void pause(Context context)
    {
        if (playEnd > 0)
        {
            long left = Math.max(1, playEnd - SystemClock.uptimeMillis());
            stopPlay();
            playLeft = left;
        }
    }

    /** Restarts a held play time. */
    public void resume(Context context)
    {
        if (playLeft > 0)
            startPlay(playLeft);
    }

    /** Drops the loaded ad, the play time and the listener. */
    public void destroy(Context context)
    {
        stopPlay();
        loaded = false;
        listener = null;
    }

    private void startPlay(long time)
    {
        playLeft = 0;
        playEnd = SystemClock.uptimeMillis() + time;
        handler.postDelayed(completion, time);
    }

    private void stopPlay()
    {
        playLeft = 0;
        playEnd = 0;
        handler.removeCallbacks(completion);
    }
}
