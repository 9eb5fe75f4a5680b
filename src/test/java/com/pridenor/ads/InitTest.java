/*
 * Checks ADManager.Init. A second Init naming another sdk sends nothing and registers nothing
 * more. Lists that are unknown, empty, not JSON or lack an sdk register nothing, and together send
 * exactly two init Ad_Error answers with an empty sdk.
 */
package com.pridenor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class InitTest extends UnityTestBase
{
    @Test
    public void initRegistersAdmobOnce()
    {
        ADManager.Init(activity, CONFIG);
        ADManager.Init(activity, CONFIG.replace("admob", "other"));

        assertEquals(List.of("PrideNorADS OnInitMessage {\"sdk\":\"admob\",\"msg\":\"InitSDK_Success\",\"info\":\"\"}"), sent());
        assertEquals(1, ADManager.m_adsList.size());
        assertTrue(ADManager.m_adsList.get("admob") instanceof Admob);
    }

    @Test
    public void badListsRegisterNothingAndOnlyErrorsReachGame()
    {
        for (String config : new String[] {"[{\"sdk\":\"unknown\"}]", "[]", "not json", "[{}]"})
        {
            // Cleared before each try so each bad list runs as a first Init; the first test shows
            // that a repeated Init sends nothing.
            ADManager.m_activity = null;
            ADManager.Init(activity, config);
        }
        // With no sdk registered this load must send nothing, so the count stays at the two init
        // errors.
        ADManager.LoadInterstitial("unknown", InterstitialTest.ID);
        idle();

        assertEquals(2, sent().size());
        for (String message : sent())
        {
            assertTrue(message, message.startsWith("PrideNorADS OnInitMessage {\"sdk\":\"\",\"msg\":\"Ad_Error\""));
        }
        assertTrue(ADManager.m_adsList.isEmpty());
    }
}
