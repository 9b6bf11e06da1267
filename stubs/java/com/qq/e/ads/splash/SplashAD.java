// Stand-in for the Tencent ad SDK's com.qq.e.ads.splash.SplashAD: shows the placeholder ad in the container for 3 s.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.util.PlaceholderAd;

public class SplashAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private long left = 3000;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left > 0) {
                listener.onADTick(left);
                left -= 1000;
                handler.postDelayed(this, 1000);
            } else {
                listener.onADDismissed();
            }
        }
    };

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(PlaceholderAd.noAd());
                    return;
                }
                container.addView(PlaceholderAd.view(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
                listener.onADPresent();
                listener.onADExposure();
                tick.run();
            }
        });
    }

    /**
     * This stub always returns an empty string. The Tencent SDK reports the loaded ad's eCPM
     * level.
     */
    public String getECPMLevel() {
        return "";
    }
}
