/*
 * Drives ADManager from system properties the way Unity would, printing the log to stdout so the
 * UnityPlayer lines show what reached Unity. For example -Dads.calls="LoadVideo admob
 * id;ShowRewardVideo admob id" makes two calls. Each piece is split on whitespace, and its first
 * word picks the first public ADManager method of that name with as many parameters as the words
 * left. Those words are passed as Strings to a static call.
 */
package com.pridenor.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Unity's part. Inits with system property ads.config, makes each call of ads.calls,
 * found by name and argument count as Unity's CallStatic does, and runs the main looper after each.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
    @Test
    public void run() throws Exception
    {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADManager.Init(activity, System.getProperty("ads.config", UnityTestBase.CONFIG));
        // Drains what Init posted before the first call.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        for (String call : System.getProperty("ads.calls", "").split(";"))
        {
            String[] words = call.trim().split("\\s+");
            // An empty ads.calls, or an empty piece between two ';', splits to one empty word and
            // is skipped.
            if (words[0].isEmpty())
                continue;
            Object[] args = Arrays.copyOfRange(words, 1, words.length);
            // Only the name and count are compared, so a matching method whose parameters aren't
            // all Strings fails at invoke; no match throws NoSuchMethodException with the call's
            // text.
            Method method = Arrays.stream(ADManager.class.getMethods())
                    .filter(m -> m.getName().equals(words[0]) && m.getParameterCount() == args.length)
                    .findFirst().orElseThrow(() -> new NoSuchMethodException(call.trim()));
            System.out.println("Unity calls " + call.trim());
            method.invoke(null, args);
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
    }
}
