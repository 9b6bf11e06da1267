// Stand-in for the Bravonor SDK's KjSplashAd (starts the API splash ad).
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.KJAdApi.KjApiSplashAd;
import com.bravonor.adsdk.view.roundView;

public class KjSplashAd {
    private static final String TAG = "bravonor";

    public KjSplashAd(Activity activity, String posId, ViewGroup container, KjSplashAdListener listener) {
        roundView skip = new roundView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skip.setLayoutParams(params);
        new KjApiSplashAd(activity, container, skip, new AdStateListener() {
            @Override
            public void error(String source, String errorInfo, String spareType, String codeZoneID, String errorCode, int errorTime) {
                Log.i(TAG, "error " + source + " " + codeZoneID + " " + errorCode + " " + errorInfo);
            }

            @Override
            public void show(String source, String codeZoneID, String adType) {
                Log.i(TAG, "show " + source + " " + codeZoneID + " " + adType);
            }

            @Override
            public void click(String source, String codeZoneID, String adType) {
                Log.i(TAG, "click " + source + " " + codeZoneID + " " + adType);
            }
        }, listener, posId, posId, "", "api", 0);
    }
}
