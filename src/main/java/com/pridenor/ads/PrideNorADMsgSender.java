/*
 * Packs each answer to Unity as a JSON string and hands it to UnitySendMessage for game object
 * PrideNorADS. Init results go to OnInitMessage with sdk, msg and info; ad events go to
 * OnADMessage with sdk, type, msg and id, with the enums given by name.
 */
package com.pridenor.ads;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends every answer to Unity's game object "PrideNorADS" as a JSON message.
 */
public class PrideNorADMsgSender
{
    /**
     * 发送SDK初始化消息
     */
    public static void SendInitMessageToUnity(String sdk, ADMessage msg, String info)
    {
        try
        {
            // A null info or id makes put drop that key instead of storing null, while a null msg
            // throws before anything is sent.
            UnityPlayer.UnitySendMessage("PrideNorADS", "OnInitMessage",
                    new JSONObject().put("sdk", sdk).put("msg", msg.name()).put("info", info).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广告消息
     */
    public static void SendADMessageToUnity(String sdk, AdType type, ADMessage msg, String id)
    {
        try
        {
            UnityPlayer.UnitySendMessage("PrideNorADS", "OnADMessage",
                    new JSONObject().put("sdk", sdk).put("type", type.name()).put("msg", msg.name()).put("id", id).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
