/*
 * Builds a banner for the static BannerPosID and manages what the caller's container holds while
 * it loads. The container is cleared before each request, and the SDK hands over the ad view
 * through AdView. onAdReady and onAdShow then put that view in at full screen width. Closing or
 * failure empties the container again, and failure also notifies the optional CallBackListener and
 * destroys the banner. Sizes come from getScreenWidth and dip2px, which read the display through
 * the stored context.
 */
package com.telrevan.www.mycommon.bravonor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bravonor.adsdk.Interface.BannerAdListener;
import com.bravonor.adsdk.Tools.Banner;

/**
 * Wraps one Bravonor Banner at a time and places its view in a caller's container. The context must
 * be an Activity, since it is cast to one when the banner is built.
 */
public class KjBannerActivity {
    private String TAG = "kjDEMO";
    private Context mcontext;
    public KjBannerActivity( Context mcontext) {
        this.mcontext = mcontext;
    }
    //创建获取开加广告函数
    public void getBannerAD_KJ(final ViewGroup container){
        initBannerAD_KJ(container);
    }
    //创建开加广告初始化函数
    public static String BannerPosID;
    /**
     * Filled by the AdView callback and read by onAdReady and onAdShow, so those two rely on
     * AdView having run first.
     */
    private View mAdView;
    private Banner bannerAd;
    private void initBannerAD_KJ(final ViewGroup container) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                getScreenWidth(),
                dip2px(mcontext,7));
        View view = new View(mcontext);
        container.addView(view, layoutParams);
        //创建前先销毁
        container.removeAllViews();
        if (bannerAd!=null){
            bannerAd.destroy();
        }
        bannerAd = new Banner((Activity)mcontext, BannerPosID, new BannerAdListener() {
            @Override
            public void AdView(View adView) {
                Log.i(TAG,"AdView");
                mAdView = adView;
            }

            @Override
            public void onAdClose() {
                Log.i(TAG,"onAdClose");
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        getScreenWidth(),
                        dip2px(mcontext,7));
                View view = new View(mcontext);
                container.addView(view, layoutParams);
                container.removeAllViews();
            }

            @Override
            public void onAdReady() {
                Log.i(TAG,"onAdReady");
                // Clearing first matters because a View can have only one parent, and re-adding
                // mAdView while it is still attached would throw. The height is width / 6.4, e.g.
                // 1080 px wide gives Math.round(168.75) = 169 px.
                container.removeAllViews();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        getScreenWidth(),
                        Math.round(getScreenWidth()/6.4f));
                container.addView(mAdView, params);
            }
            @Override
            public void onAdShow() {
                Log.i(TAG,"show");
                // Same clear-then-add as onAdReady, so whichever of the two runs last leaves a
                // single copy of the ad view in the container.
                container.removeAllViews();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        getScreenWidth(),
                        Math.round(getScreenWidth()/6.4f));
                container.addView(mAdView, params);
            }

            @Override
            public void onAdClick() {
                Log.i(TAG,"click");
            }

            @Override
            public void onFailed(String error) {
                Log.i(TAG,"error:"+error);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        getScreenWidth(),
                        dip2px(mcontext,7));
                View view = new View(mcontext);
                container.addView(view, layoutParams);
                container.removeAllViews();
                // The listener is optional and is told only about failures, not about a shown or
                // closed banner.
                if(callBackListener!=null) {
                    callBackListener.huidiao_Banner_bravonor();
                }
                if (bannerAd != null){
                    //加载错误，销毁广告
                    bannerAd.destroy();
                }
            }
        });

        bannerAd.loadAd();
    }

    public interface CallBackListener {
        void huidiao_Banner_bravonor();
    }
    CallBackListener callBackListener;//定义回调
    public void setCallBackListener(
            CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
    //获取手机屏幕宽度
    private int getScreenWidth() {
        // Returns the width of the default display in pixels; the height it also reads is not
        // used.
        WindowManager wm = (WindowManager) mcontext.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        return screenWidth;
    }
    private int getScreenHight() {
        WindowManager wm = (WindowManager) mcontext.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        return screenHeight;
    }
    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 7 dp at density 3.0 gives
     * (int) 21.5 = 21.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
