// Stand-in for the Bravonor SDK's notice URL reporter (logs each URL, no network).
package com.bravonor.adsdk.Utils;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class i {
    public static void a(Context context, List<String> urls, int type) {
        for (String url : urls) {
            Log.i("bravonor", "notice " + type + ": " + url);
        }
    }
}
