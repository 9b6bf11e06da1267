// Stand-in for the Bravonor SDK's request/answer encoding: not rebuilt, the text passes unchanged.
package com.bravonor.adsdk.Utils;

public class l {
    public static String a(String text) {
        return text;
    }

    public static String b(String text) {
        return text;
    }
}
