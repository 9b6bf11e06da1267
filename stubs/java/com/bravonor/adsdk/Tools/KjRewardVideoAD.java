// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.Tools.KjRewardVideoAD: "plays" the placeholder ad for 3 s, rewards, closes.
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bravonor.adsdk.Interface.RewardVideoADListener;

public class KjRewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final RewardVideoADListener listener;

    public KjRewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.videoAdFailed(PlaceholderAd.NO_AD);
                    return;
                }
                listener.videoLoadSuccess();
                listener.videoCached();
            }
        });
    }

    public void show() {
        final Dialog dialog = PlaceholderAd.show(activity, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.videoAdClose();
            }
        });
        dialog.setCancelable(false);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.videoADShow();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.videoPlayComplete();
                listener.videoRewardVerify();
                dialog.dismiss();
            }
        }, 3000);
    }
}
