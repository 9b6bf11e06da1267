/*
 * Lets a splash screen show the Bravonor splash ad in a given container and hear when it ends.
 * getSplashAD sets the splash position id, wraps the wrapper's own callback and forwards it to the
 * listener set here.
 */
package com.telrevan.www.mycommon;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.telrevan.www.mycommon.bravonor.KjSplashActivity;

/**
 * Base of the splash screen: shows the Bravonor splash ad and tells the listener once when it ends.
 */
public class SplashCommonActivity extends AppCompatActivity {

    public interface CallBackListener {
        void huidiao_Splash();
    }

    private CallBackListener callBackListener;

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void getSplashAD(ViewGroup container) {
        KjSplashActivity.SplashPosID = CommonConfig.splashAdID_bravonor;
        KjSplashActivity kjSplashActivity = new KjSplashActivity(this);
        kjSplashActivity.setCallBackListener(new KjSplashActivity.CallBackListener() {
            @Override
            public void huidiao_Splash_bravonor() {
                // With no listener set, the end is ignored, so set the listener before calling
                // getSplashAD.
                if (callBackListener != null) {
                    callBackListener.huidiao_Splash();
                }
            }
        });
        kjSplashActivity.getSplashAD_KJ(container);
    }
}
