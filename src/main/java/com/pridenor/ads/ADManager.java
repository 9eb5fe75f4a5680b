/*
 * Dispatches ad calls from the game to per-network ad handlers, looked up by network name. Init
 * parses a JSON array once, creates a handler for each recognised "sdk" entry and registers it.
 * Every other method posts its work to the UI thread of the stored activity, looks up the handler
 * by name and forwards the call. Init must run before any other method, because each one uses the
 * stored activity. Calls return before the posted work runs, so results reach the game only
 * through the messages the handlers send.
 */
package com.pridenor.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ADManager
{
    /**
     * Set by the first Init and never cleared, so it also serves as the "already initialised"
     * flag.
     */
    static Activity m_activity = null;
    /**
     * Maps each network name to its handler. It is written by Init and read by every other method,
     * all inside runnables posted to the UI thread, so it has no locking.
     */
    static HashMap<String, BaseADS> m_adsList = new HashMap<>();

    /**
     * 初始化广告SDK
     * @param _activity
     * @param datas sdk的json数组
     */
    public static void Init(final Activity _activity, final String datas)
    {
        // A second Init, even with a different activity or list, only logs a warning; the first
        // activity and handler set stay in use.
        if(m_activity!=null)
        {
            Log.w("Unity", "PrideNorADS has inited!");
            return;
        }
        m_activity = _activity;
        // When Init is called off the UI thread, it returns before any handler exists. Calls made
        // later from that same thread are queued behind this work.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    // Invalid JSON, or a bad element, ends the whole loop in the catch below, which
                    // reports Ad_Error to the game. Elements already handled stay registered.
                    JSONArray sdkList = new JSONArray(datas);
                    Log.d("PrideNorADS", " sdk count:" + sdkList.length());
                    // An empty array "[]" only logs an error and sends no message to the game,
                    // unlike invalid JSON.
                    if(sdkList.length() > 0)
                    {
                        // 循环创建JSON对象
                        for (int i = 0; i < sdkList.length(); i++)
                        {
                            BaseADS ads = null;
                            // 得到每个对象
                            JSONObject objectData = sdkList.getJSONObject(i);
                            // Each element needs a string "sdk" key. Only "admob" creates a
                            // handler, and any other name is skipped without a message; for
                            // example [{"sdk":"admob",...},{"sdk":"x"}] registers one handler
                            // under "admob".
                            switch (objectData.getString("sdk"))
                            {
                                case "admob":
                                    ads = new Admob();
                                    break;
                            }
                            if(ads!=null)
                            {
                                // The handler is registered before its own Init runs. A repeated
                                // "admob" entry replaces the earlier handler in the map and
                                // initialises again, and both share the ad objects Admob keeps in
                                // static fields.
                                m_adsList.put(objectData.getString("sdk"), ads);
                                ads.Init(m_activity, objectData);
                            }
                        }
                    }else{
                        Log.e("PrideNorADS", "sdklist is null or 0 elements!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reported once for the whole list, with the exception's message as the
                    // detail.
                    PrideNorADMsgSender.SendInitMessageToUnity("", ADMessage.Ad_Error, e.getMessage());
                }
            }
        });
    }

    /**
     * 根据名称获取广告类
     * @param _sdk
     * @return
     */
    private static BaseADS GetADS(String _sdk)
    {
        // Returns null for an unregistered name, or before Init's posted work has run; callers
        // then do nothing and the game gets no message.
        if(m_adsList.containsKey(_sdk))
        {
            return m_adsList.get(_sdk);
        }
        return null;
    }

    /**
     * 加载插屏广告
     * @param _sdk 广告商，如admob
     * @param _insertId 广告ID
     */
    public static void LoadInterstitial(final String _sdk, final String _insertId)
    {
        // The unit id is passed through unchanged; the handler decides whether to create, reload
        // or just report an ad that is already loaded.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.LoadInterstitial(m_activity, _insertId);
                }
            }
        });

    }

    /**
     * 加载Banner广告
     * @param _sdk 广告商，如admob
     */
    public static void LoadBanner(final String _sdk)
    {
        // No unit id is taken here; the handler uses the banner id it already holds.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.LoadBanner(m_activity);
                }
            }
        });

    }

    /**
     * 加载原生广告
     * @param _sdk 广告商，如admob
     */
    public static void LoadNative(final String _sdk)
    {
        // As with LoadBanner, no id is passed; the handler's own native id is used.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.LoadNative(m_activity);
                }
            }
        });

    }

    /**
     * 加载激励视频
     * @param _sdk 广告商，如admob
     * @param _videoId 广告ID
     */
    public static void LoadVideo(final String _sdk, final String _videoId)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.LoadVideo(m_activity, _videoId);
                }
            }
        });
    }

    /**
     * 显示插屏广告
     * @param _sdk 广告商，如admob
     * @param _insertId 广告ID
     */
    public static void ShowInterstitial(final String _sdk, final String _insertId)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.ShowInterstitial(m_activity, _insertId);
                }
            }
        });
    }

    /**
     * 显示Banner广告
     * @param _sdk 广告商，如admob
     */
    public static void ShowBanner(final String _sdk)
    {
        // For the admob handler, LoadBanner must have run first, or the game gets Ad_Error.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.ShowBanner(m_activity);
                }
            }
        });
    }

    /**
     * 隐藏Banner广告
     * @param _sdk 广告商，如admob
     */
    public static void HideBanner(final String _sdk)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.HideBanner(m_activity);
                }
            }
        });
    }

    /**
     * 显示原生广告
     * @param _sdk 广告商，如admob
     */
    public static void ShowNative(final String _sdk)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.ShowNative(m_activity);
                }
            }
        });
    }

    /**
     * 隐藏原生广告
     * @param _sdk 广告商，如admob
     */
    public static void HideNative(final String _sdk)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.HideNative(m_activity);
                }
            }
        });
    }

    /**
     * 显示激励视频
     * @param _sdk 广告商，如admob
     * @param _videoId 广告ID
     */
    public static void ShowRewardVideo(final String _sdk, final String _videoId)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseADS ads = GetADS(_sdk);
                if(ads!=null)
                {
                    ads.ShowRewardVideo(m_activity, _videoId);
                }
            }
        });
    }

    /**
     * 同步onPause至每个广告实例
     */
    public static void onPause()
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Forwards to every registered handler in map order, which need not match the JSON
                // order; with no handlers this does nothing. The get inside the loop never returns
                // null, because Init only stores non-null handlers.
                for(String sdk : m_adsList.keySet())
                {
                    m_adsList.get(sdk).onPause(m_activity);
                }
            }
        });
    }

    /**
     * 同步onResume至每个广告实例
     */
    public static void onResume()
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for(String sdk : m_adsList.keySet())
                {
                    m_adsList.get(sdk).onResume(m_activity);
                }
            }
        });
    }

    /**
     * 同步onDestory至每个广告实例
     */
    public static void onDestory()
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Handlers stay in the map after this, so later calls still reach them.
                for(String sdk : m_adsList.keySet())
                {
                    m_adsList.get(sdk).onDestory(m_activity);
                }
            }
        });
    }
}
