// Stand-in for the Tencent ad SDK's com.qq.e.ads.interstitial3.ExpressInterstitialAD: shows the placeholder ad in a dialog.
package com.qq.e.ads.interstitial3;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.PlaceholderAd;

public class ExpressInterstitialAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final ExpressInterstitialAdListener listener;

    public ExpressInterstitialAD(Activity activity, String posId, ExpressInterstitialAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * An empty position ID fails and any other ID succeeds on the next main-thread pass with no
     * network request, unlike the Tencent SDK, which fetches the ad.
     */
    public void loadHalfScreenAD() {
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

    public void showHalfScreenAD(Activity activity) {
        PlaceholderAd.show(activity, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onClose();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShow();
                listener.onExpose();
            }
        });
    }
}
