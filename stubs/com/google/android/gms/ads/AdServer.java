// Stand-in, not part of the Google Mobile Ads SDK: plays the ad server that can't be reached here,
// for the stand-in ad classes beside it.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.IntConsumer;

public final class AdServer
{
    /**
     * Answers a load later on the main looper, never inside the call: a unit id of the form
     * ca-app-pub-digits/digits loads, any other fails with AdRequest.ERROR_CODE_INVALID_REQUEST.
     */
    public static void load(final String adUnitId, final Runnable loaded, final IntConsumer failed)
    {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+"))
                loaded.run();
            else
                failed.accept(AdRequest.ERROR_CODE_INVALID_REQUEST);
        });
    }

    /** A solid strip with a word on it, standing in for the ad's creative. */
    public static TextView placeholder(Context context, String word)
    {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 110, 60));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Shows a full-screen ad as a plain Dialog on the activity: a click on its content is a click
     * that leaves the app, dismissing it is the close.
     */
    public static void showFullScreen(Context context, String word, final Runnable clicked, final Runnable closed)
    {
        Dialog dialog = new Dialog(context);
        TextView content = placeholder(context, word);
        content.setOnClickListener(v -> clicked.run());
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }
}
