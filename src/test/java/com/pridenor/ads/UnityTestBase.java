/*
 * Shared Robolectric setup for the plug-in's tests. startApp runs before each test: it resets
 * ADManager's registry and activity and Admob's static objects, then builds a fresh Activity.
 * initAdmob inits and clears the log, so sent() then holds only later answers. The other helpers
 * build expected OnADMessage lines, run the main looper and act on the latest dialog. AdServer
 * answers loads on the main looper, never inside the call, so tests idle after a load before
 * checking.
 */
package com.pridenor.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: each test starts like a freshly started app, and reads what reached Unity
 * from the UnityPlayer stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityTestBase
{
    /**
     * One admob entry with appid, bannerid and nativeid; BannerTest.ID and NativeTest.ID equal its
     * two ids.
     */
    static final String CONFIG = "[{\"sdk\":\"admob\",\"appid\":\"ca-app-pub-3940256099942544~3347511713\","
            + "\"bannerid\":\"ca-app-pub-3940256099942544/6300978111\",\"nativeid\":\"ca-app-pub-3940256099942544/2247696110\"}]";

    Activity activity;

    @Before
    public void startApp() throws Exception
    {
        ADManager.m_activity = null;
        ADManager.m_adsList.clear();
        // Nulls every static non-primitive field of Admob so that ads and views from an earlier
        // test don't carry over; primitive statics keep their values.
        for (Field field : Admob.class.getDeclaredFields())
        {
            if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive())
            {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Inits as Unity does, and forgets the answers so far. */
    void initAdmob(String config)
    {
        ADManager.Init(activity, config);
        ShadowLog.clear();
    }

    /** The view added last to the activity's content. */
    @SuppressWarnings("unchecked")
    <T> T lastOnContent()
    {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With nothing on the content the index is -1 and getChildAt gives null.
        return (T) content.getChildAt(content.getChildCount() - 1);
    }

    static List<String> sent()
    {
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** An answer as Android's JSONObject writes it, escaping each '/'. */
    static String ad(String type, String msg, String id)
    {
        return "PrideNorADS OnADMessage {\"sdk\":\"admob\",\"type\":\"" + type + "\",\"msg\":\"" + msg + "\",\"id\":\""
                + id.replace("/", "\\/") + "\"}";
    }

    static void idle()
    {
        // Runs only tasks due now; delayed ones such as the reward wait for
        // RewardedVideoTest.play.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the first child of the latest dialog's content, the ad's placeholder; with no dialog
     * shown this throws.
     */
    static void clickShownAd()
    {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    static void closeShownAd()
    {
        // Dialog delivers its dismiss listener through a posted message, so the close reaches the
        // ad only when idle runs it.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }
}
