/*
 * Names the ad kind sent in each ad answer's type field.
 */
package com.pridenor.ads;

/**
 * Kinds of ads, sent back to Unity by name.
 */
public enum AdType
{
    Insert,
    Video,
    Banner,
    Native
}
