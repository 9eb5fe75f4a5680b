/*
 * Checks how ADManager's lifecycle calls reach a playing rewarded video. onPause holds back Played
 * and the reward until onResume. onDestory drops a loaded video, so a later show answers Ad_Error.
 */
package com.pridenor.ads;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class LifecycleTest extends UnityTestBase
{
    static final String ID = RewardedVideoTest.ID;

    @Test
    public void pauseHoldsTheRewardUntilResume()
    {
        initAdmob(CONFIG);
        ADManager.LoadVideo("admob", ID);
        idle();
        ADManager.ShowRewardVideo("admob", ID);
        ADManager.onPause();
        // A full play time passes while paused yet only the load answer is there; after resume a
        // second full play time brings Played and the reward.
        RewardedVideoTest.play();
        assertEquals(List.of(ad("Video", "Ad_Loaded", ID)), sent());
        ADManager.onResume();
        RewardedVideoTest.play();

        assertEquals(List.of(ad("Video", "Ad_Loaded", ID), ad("Video", "Ad_Played", ID), ad("Video", "Ad_VideoReward", ID)), sent());
    }

    @Test
    public void destroyDropsTheLoadedVideo()
    {
        initAdmob(CONFIG);
        ADManager.LoadVideo("admob", ID);
        idle();
        ADManager.onDestory();
        ADManager.ShowRewardVideo("admob", ID);

        assertEquals(List.of(ad("Video", "Ad_Loaded", ID), ad("Video", "Ad_Error", ID)), sent());
    }
}
