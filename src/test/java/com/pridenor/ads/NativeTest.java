/*
 * Checks the admob native ad. After LoadNative and a looper pass, ShowNative puts a visible
 * UnifiedNativeAdView last on the content, holding the loaded headline in its first child. A
 * headline click reports Ad_Click and HideNative hides the view. A malformed nativeid makes a show
 * with nothing loaded and the load both answer Ad_Error with that id.
 */
package com.pridenor.ads;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import org.junit.Test;

public class NativeTest extends UnityTestBase
{
    static final String ID = "ca-app-pub-3940256099942544/2247696110";

    @Test
    public void loadShowClickAndHide()
    {
        initAdmob(CONFIG);
        ADManager.LoadNative("admob");
        idle();
        ADManager.ShowNative("admob");
        UnifiedNativeAdView view = lastOnContent();
        TextView headline = (TextView) view.getChildAt(0);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Test ad: a stand-in native ad", headline.getText().toString());
        headline.performClick();
        ADManager.HideNative("admob");

        assertEquals(View.GONE, view.getVisibility());
        assertEquals(List.of(ad("Native", "Ad_Loaded", ID), ad("Native", "Ad_Click", ID)), sent());
    }

    @Test
    public void showWithNothingLoadedAndMalformedIdGiveError()
    {
        // Only the nativeid in CONFIG equals ID, so only that id changes.
        initAdmob(CONFIG.replace(ID, "not-a-unit-id"));
        ADManager.ShowNative("admob");
        ADManager.LoadNative("admob");
        idle();

        assertEquals(List.of(ad("Native", "Ad_Error", "not-a-unit-id"), ad("Native", "Ad_Error", "not-a-unit-id")), sent());
    }
}
