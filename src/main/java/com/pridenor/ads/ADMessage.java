/*
 * Names the events reported to Unity in each answer's msg field, by enum name.
 */
package com.pridenor.ads;

/**
 * Messages sent back to Unity, by name.
 */
public enum ADMessage
{
    InitSDK_Success,
    Ad_Loaded,
    Ad_Error,
    Ad_Played,
    Ad_Click,
    Ad_Cancel,
    Ad_VideoReward
}
