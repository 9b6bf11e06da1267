/*
 * Fetches a splash ad with the ID from CommonConfig, shows it in the given container, then hands
 * control back through CallBackListener. The caller sets the listener before calling
 * getSplashAD_Tx. Both dismissal and a no-ad result call next, so the app moves on whether or not
 * an ad was shown. All other listener events only log.
 */
package com.telrevan.www.mycommon.tencent;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.telrevan.www.mycommon.CommonConfig;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class TxSplashActivity {
    public static String SplashPosID;
    private SplashAD splashAD;
    private String TAG = "TxDEMO_splah";
    private Context mcontext;

    CallBackListener callBackListener;

    public TxSplashActivity(Context mcontext) {
        this.mcontext = mcontext;
    }

    public void getSplashAD_Tx(ViewGroup container) {
        initSplashAD(container);
    }

    private void initSplashAD(ViewGroup container) {
        splashAD = new SplashAD(mcontext, CommonConfig.splashAdID_tencent, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.v(TAG, "");
                next();
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.v(TAG, "adError:" + adError.getErrorCode() + adError.getErrorMsg());
                next();
            }

            @Override
            public void onADPresent() {
                Log.v(TAG, "onADPresent");
            }

            @Override
            public void onADClicked() {
                Log.v(TAG, "onADClicked");
            }

            @Override
            public void onADTick(long l) {
                Log.v(TAG, "onADTick");
            }

            @Override
            public void onADExposure() {
                Log.v(TAG, "onADExposure");
            }

            @Override
            public void onADLoaded(long l) {
                // getECPMLevel is read only for logging once the ad has loaded.
                Log.v(TAG, "onADLoaded"+ splashAD.getECPMLevel());
            }
        });
        splashAD.fetchAndShowIn(container);
    }

    /**
     * With no listener set, dismissal and no-ad results stop here and nothing moves the flow on.
     */
    private void next() {
        if (callBackListener != null)
            callBackListener.huidiao_Splash_tencen();
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Implemented by the caller to move on after the splash finishes or fails to load.
     */
    public interface CallBackListener {
        void huidiao_Splash_tencen();
    }
}
