// Stand-in for Unity's UnityPlayer: the Unity engine is not rebuilt here. It only logs each message
// that the plug-in sends to Unity, under tag "UnityPlayer".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer
{
    /**
     * Unity delivers message to gameObject's method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        Log.d("UnityPlayer", gameObject + " " + method + " " + message);
    }
}
