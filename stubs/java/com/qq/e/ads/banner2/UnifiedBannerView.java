// Stand-in for the Tencent ad SDK's com.qq.e.ads.banner2.UnifiedBannerView: a banner holding the placeholder ad.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.PlaceholderAd;

public class UnifiedBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(PlaceholderAd.noAd());
                    return;
                }
                removeAllViews();
                addView(PlaceholderAd.view(getContext()), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }

    /**
     * This stub ignores the policy. In the Tencent SDK, it decides whether the user is asked
     * before an app download starts.
     */
    public void setDownConfirmPolicy(DownAPPConfirmPolicy policy) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
