/*
 * Checks the admob rewarded video. Load, show and a full play time answer Loaded, Played and
 * VideoReward, then the close answers Cancel. A show with nothing loaded errs. A close before the
 * play time ends gives Cancel and no reward, even after the time has passed.
 */
package com.pridenor.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

public class RewardedVideoTest extends UnityTestBase
{
    static final String ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Moves the main looper clock on by the full play time, firing the reward the show scheduled;
     * LifecycleTest uses it too.
     */
    static void play()
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RewardedVideoAd.PLAY_TIME_MS));
    }

    @Test
    public void loadShowPlayAndClose()
    {
        initAdmob(CONFIG);
        ADManager.LoadVideo("admob", ID);
        idle();
        ADManager.ShowRewardVideo("admob", ID);
        play();
        closeShownAd();

        assertEquals(List.of(ad("Video", "Ad_Loaded", ID), ad("Video", "Ad_Played", ID), ad("Video", "Ad_VideoReward", ID),
                ad("Video", "Ad_Cancel", ID)), sent());
    }

    @Test
    public void showWithNothingLoadedOrCloseBeforeTheEndGivesNoReward()
    {
        initAdmob(CONFIG);
        ADManager.ShowRewardVideo("admob", ID);
        ADManager.LoadVideo("admob", ID);
        idle();
        ADManager.ShowRewardVideo("admob", ID);
        closeShownAd();
        play();

        assertEquals(List.of(ad("Video", "Ad_Error", ID), ad("Video", "Ad_Loaded", ID), ad("Video", "Ad_Cancel", ID)), sent());
    }
}
