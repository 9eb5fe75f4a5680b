/*
 * Checks the admob interstitial. A load answers Ad_Loaded after a looper pass, while a repeat load
 * of a loaded ad answers at once. Show reports Ad_Played, a click on the dialog Ad_Click, and its
 * dismissal Ad_Cancel. Show with nothing loaded and a malformed unit id both give Ad_Error.
 */
package com.pridenor.ads;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class InterstitialTest extends UnityTestBase
{
    static final String ID = "ca-app-pub-3940256099942544/1033173712";

    @Test
    public void loadShowClickAndClose()
    {
        initAdmob(CONFIG);
        ADManager.LoadInterstitial("admob", ID);
        idle();
        // A load of a loaded ad answers at once.
        ADManager.LoadInterstitial("admob", ID);
        ADManager.ShowInterstitial("admob", ID);
        clickShownAd();
        closeShownAd();

        assertEquals(List.of(ad("Insert", "Ad_Loaded", ID), ad("Insert", "Ad_Loaded", ID), ad("Insert", "Ad_Played", ID),
                ad("Insert", "Ad_Click", ID), ad("Insert", "Ad_Cancel", ID)), sent());
    }

    @Test
    public void showWithNothingLoadedAndMalformedIdGiveError()
    {
        initAdmob(CONFIG);
        ADManager.ShowInterstitial("admob", ID);
        // This id fails AdServer's ca-app-pub-digits/digits check, so the load errs after idle and
        // the later show finds nothing loaded.
        ADManager.LoadInterstitial("admob", "not-a-unit-id");
        idle();
        ADManager.ShowInterstitial("admob", "not-a-unit-id");

        assertEquals(List.of(ad("Insert", "Ad_Error", ID), ad("Insert", "Ad_Error", "not-a-unit-id"),
                ad("Insert", "Ad_Error", "not-a-unit-id")), sent());
    }
}
