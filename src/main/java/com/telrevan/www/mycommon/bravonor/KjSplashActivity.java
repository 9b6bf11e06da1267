/*
 * Starts a 3-second timer on a Handler before creating the splash ad, and the ad's callbacks race
 * that timer to end the splash through next(). Showing the ad cancels the timer, so a displayed
 * splash then ends by dismissal or failure. Failure also cancels the timer and ends the splash at
 * once. The CallBackListener must be set before the splash ends to be called.
 */
package com.telrevan.www.mycommon.bravonor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Tools.KjSplashAd;
import com.qq.e.ads.splash.SplashAD;

/**
 * Shows a Bravonor splash ad in the given container and calls the listener once when the splash ends: on
 * failure, on dismissal, or if nothing shows within 3 seconds.
 */
public class KjSplashActivity {
    private String TAG = "kjDEMO_splah";
    private Context mcontext;
    public KjSplashActivity( Context mcontext) {
        this.mcontext = mcontext;
    }
    /**
     * Static and read when the ad is built, so it must be set before getSplashAD_KJ.
     */
    public static String SplashPosID;

    //创建获取开加广告函数
    public void getSplashAD_KJ(final ViewGroup container){
        initSplashAD(container);
    }
    private SplashAD splashAD;
    private ViewGroup container;

    /**
     * 开加开屏广告SDK
     */
    private void initSplashAD(ViewGroup container) {
        networkSoBad_star();
        KjSplashAd kjSplashAd = new KjSplashAd((Activity)mcontext, SplashPosID, container, new KjSplashAdListener() {
            @Override
            public void onFailed(String error) {
                Log.i(TAG,error);
                networkSoBad_end();
                next();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onAdShow() {
                Log.i(TAG,"show");
                networkSoBad_end();
            }

            @Override
            public void onAdDismiss() {
                Log.i(TAG,"dismiss");
                next();
            }

            @Override
            public void onAdClick() {
                Log.i(TAG,"click");
            }

            @Override
            public void onAdReWard(int islook) {
                Log.i(TAG,"AdReWard"+islook);
            }
        });
    }
    /**
     * Created along with the instance, so it posts to the Looper of the constructing thread, which
     * must have one.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run()
        { //超时未展示，直接流转
            Log.i(TAG,"网络差next");
            next();
        }
    };
    private boolean isNext;
    //开屏结束，程序流转
    private void next() {
        // Runs once: the 3 s timer may already have ended the splash before the ad fails or closes.
        if (isNext) return;
        isNext = true;
        if(callBackListener!=null)
        {callBackListener.huidiao_Splash_bravonor();}
    }
    private void networkSoBad_star() {
        Log.i(TAG,"网络差star");
        // Posts the timeout 3000 ms ahead; unless onAdShow or onFailed removes it first, runnable
        // calls next().
        handler.postDelayed(runnable, 1000 * 3);
    }
    private void networkSoBad_end() {
        Log.i(TAG,"网络差end");
        handler.removeCallbacks(runnable);
    }
    public interface CallBackListener {
        void huidiao_Splash_bravonor();
    }
    CallBackListener callBackListener;//定义回调
    public void setCallBackListener(
         CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

}
