// Stand-in for the Xiaomi MiMo ad SDK's com.miui.zeus.mimo.sdk.BannerAd: a banner showing a placeholder ad.
package com.miui.zeus.mimo.sdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerAd {
    public interface BannerLoadListener {
        void onAdLoadFailed(int code, String msg);
        void onBannerAdLoadSuccess();
    }

    public interface BannerInteractionListener {
        void onAdClick();
        void onAdShow();
        void onAdDismiss();
        void onRenderSuccess();
        void onRenderFail(int code, String msg);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Any non-empty position ID reports success on the next main-thread pass without fetching
     * anything, unlike the MiMo SDK, which requests an ad from its server.
     */
    public void loadAd(final String posId, final BannerLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onAdLoadFailed(4001, "广告位ID为空，没有广告");
                } else {
                    listener.onBannerAdLoadSuccess();
                }
            }
        });
    }

    public void showAd(ViewGroup container, final BannerInteractionListener listener) {
        TextView adView = new TextView(container.getContext());
        adView.setText("广告");
        adView.setTextColor(Color.WHITE);
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(0xFFFF6900);
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess();
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
