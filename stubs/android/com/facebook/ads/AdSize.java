/*
 * Stand-in for the Audience Network SDK: the banner sizes that the app asks for.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50,
    BANNER_320_50
}
