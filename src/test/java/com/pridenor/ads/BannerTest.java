/*
 * Checks the admob banner from Unity's side: after LoadBanner and one looper pass, the banner view
 * sits last on the activity's content but hidden, ShowBanner and HideBanner switch its visibility,
 * and a click on its strip is reported. A ShowBanner with nothing loaded answers Ad_Error with the
 * config's bannerid.
 */
package com.pridenor.ads;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;

public class BannerTest extends UnityTestBase
{
    static final String ID = "ca-app-pub-3940256099942544/6300978111";

    @Test
    public void loadShowClickAndHide()
    {
        initAdmob(CONFIG);
        ADManager.LoadBanner("admob");
        idle();
        AdView view = lastOnContent();
        assertEquals(View.GONE, view.getVisibility());
        ADManager.ShowBanner("admob");
        assertEquals(View.VISIBLE, view.getVisibility());
        view.getChildAt(0).performClick();
        ADManager.HideBanner("admob");

        assertEquals(View.GONE, view.getVisibility());
        assertEquals(List.of(ad("Banner", "Ad_Loaded", ID), ad("Banner", "Ad_Click", ID)), sent());
    }

    @Test
    public void showBeforeAnyLoadGivesError()
    {
        initAdmob(CONFIG);
        ADManager.ShowBanner("admob");

        assertEquals(List.of(ad("Banner", "Ad_Error", ID)), sent());
    }
}
