// Stand-in for the Facebook Audience Network SDK (an ad service): no real ads, so test devices change nothing.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
