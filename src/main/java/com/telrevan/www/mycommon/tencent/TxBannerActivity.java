/*
 * Loads one banner ad from the ad SDK into a container passed in by the caller and sizes it to the
 * screen width. The caller sets the static BannerPosID, and optionally a CallBackListener, before
 * calling getBannerAD_TX. Each call destroys any earlier banner and starts a new load. The SDK
 * listener fills the container when an ad arrives and empties it on close or when there is no ad;
 * in the no-ad case it also notifies the listener.
 */
package com.telrevan.www.mycommon.tencent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.util.AdError;

public class TxBannerActivity {
    private UnifiedBannerView bannerView;
    private String TAG = "TxDEMO";
    /**
     * Static, so every instance shares it, and it must be set before initBannerAD_TX builds the
     * view.
     */
    public static String BannerPosID;
    /**
     * Cast to Activity when the banner is built, so this must be an Activity context.
     */
    private Context mcontext;
    CallBackListener callBackListener;
    public TxBannerActivity(Context mcontext) {
        this.mcontext = mcontext;
    }

    public void getBannerAD_TX(ViewGroup container) {
        initBannerAD_TX(container);
    }

    private void initBannerAD_TX(final ViewGroup container) {
        // Adding a 7dp placeholder and then removing all views leaves the container empty before
        // the new banner is requested.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getScreenWidth(), dip2px(mcontext, 7));
        container.addView(new View(mcontext), layoutParams);
        container.removeAllViews();

        // Each instance keeps one banner, so the old one is destroyed before the field is
        // reassigned.
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        this.bannerView = new UnifiedBannerView((Activity) mcontext, BannerPosID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i(TAG, "onNoAD" + adError.getErrorCode()+adError.getErrorMsg());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getScreenWidth(), dip2px(mcontext, 7));
                container.addView(new View(mcontext), layoutParams);
                container.removeAllViews();
                // The banner is destroyed only when a listener is set; without one, it stays in
                // the field until the next load replaces it.
                if (callBackListener != null) {
                    callBackListener.huidiao_Banner_tencent();
                    if (bannerView != null) {
                        bannerView.destroy();
                    }
                }

            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
                container.removeAllViews();
                // The height keeps a 6.4:1 ratio to the screen width. For example, 1080px wide
                // gives Math.round(168.75) = 169px.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getScreenWidth(), Math.round(getScreenWidth() / 6.4f));
                container.addView(bannerView, layoutParams);
            }

            @Override
            public void onADExposure() {
                Log.i(TAG, "onADExposure");
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "onADClosed");
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getScreenWidth(), dip2px(mcontext, 7));
                container.addView(new View(mcontext), layoutParams);
                container.removeAllViews();
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Log.i(TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                Log.i(TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                Log.i(TAG, "onADCloseOverlay");
            }

        });
        bannerView.loadAD();
        bannerView.setDownConfirmPolicy(DownAPPConfirmPolicy.Default);
    }


    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Reads the width from the default display on every call; the height it also reads is
     * discarded.
     */
    private int getScreenWidth() {
        int width = 0, hight = 0;
        WindowManager wm = (WindowManager) mcontext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        hight = wm.getDefaultDisplay().getHeight();
        return width;
    }

    private int getScreenHight() {
        int width = 0, hight = 0;
        WindowManager wm = (WindowManager) mcontext.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        hight = wm.getDefaultDisplay().getHeight();
        return hight;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 7dp at density
        // 1.5 gives 10.5 + 0.5 = 11px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Implemented by the caller to react when no banner ad is available.
     */
    public interface CallBackListener {
        void huidiao_Banner_tencent();
    }
}
