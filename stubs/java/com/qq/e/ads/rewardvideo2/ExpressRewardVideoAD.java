// Stand-in for the Tencent ad SDK's com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD: "plays" the placeholder ad for 3 s, rewards, closes.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.PlaceholderAd;

import java.util.HashMap;

public class ExpressRewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final ExpressRewardVideoAdListener listener;

    public ExpressRewardVideoAD(Activity activity, String posId, ExpressRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * This stub ignores the flag. In the Tencent SDK, it sets whether the video plays with sound.
     */
    public void setVolumeOn(boolean volumeOn) {
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onError(PlaceholderAd.noAd());
                    return;
                }
                listener.onAdLoaded();
                listener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        final Dialog dialog = PlaceholderAd.show(activity, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onClose();
            }
        });
        dialog.setCancelable(false);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShow();
                listener.onExpose();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onReward(new HashMap<String, Object>());
                dialog.dismiss();
            }
        }, 3000);
    }
}
