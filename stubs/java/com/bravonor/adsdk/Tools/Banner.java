// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.Tools.Banner: a banner showing a placeholder ad.
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bravonor.adsdk.Interface.BannerAdListener;

public class Banner {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final BannerAdListener listener;

    public Banner(Activity activity, String posId, BannerAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onFailed(PlaceholderAd.NO_AD);
                    return;
                }
                // The view comes first: the ready and show callbacks place it.
                listener.AdView(PlaceholderAd.view(activity));
                listener.onAdReady();
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
