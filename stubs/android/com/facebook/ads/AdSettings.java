/*
 * Stand-in for the Audience Network SDK: with no ad network, a test device changes nothing.
 */
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
