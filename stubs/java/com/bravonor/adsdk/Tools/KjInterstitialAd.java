// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.Tools.KjInterstitialAd: shows the placeholder ad in a dialog.
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bravonor.adsdk.Interface.KjInterstitialADListener;

public class KjInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final KjInterstitialADListener listener;

    public KjInterstitialAd(Activity activity, String posId, KjInterstitialADListener listener) {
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
                } else {
                    listener.onAdLoadComplete();
                }
            }
        });
    }

    public void showAd() {
        PlaceholderAd.show(activity, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onAdDismiss();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }
}
