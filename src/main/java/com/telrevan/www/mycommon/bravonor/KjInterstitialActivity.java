/*
 * Each call to getInterstitialAD_KJ builds a new KjInterstitialAd, replaces the field with it and
 * calls loadAd. The listener's other callbacks only log, and no result or failure reaches the
 * caller.
 */
package com.telrevan.www.mycommon.bravonor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telrevan.www.mycommon.CommonConfig;
import com.bravonor.adsdk.Interface.KjInterstitialADListener;
import com.bravonor.adsdk.Tools.KjInterstitialAd;

/**
 * Loads the interstitial for CommonConfig.interAdID_bravonor and shows it as soon as loading
 * completes. The context must be an Activity.
 */
public class KjInterstitialActivity {
    private String TAG = "kjDEMO_InterstitialAd";
    private Context mcontext;
    public KjInterstitialActivity(Context mcontext) {
        this.mcontext = mcontext;
    }
    //创建获取开加广告函数
    public void getInterstitialAD_KJ(){
        initInterstitialAD_KJ();
    }
    //创建开加广告初始化函数
    private KjInterstitialAd kjInterstitialAd;
    private void initInterstitialAD_KJ() {
        kjInterstitialAd = new KjInterstitialAd((Activity)mcontext, CommonConfig.interAdID_bravonor, new KjInterstitialADListener() {
            @Override
            public void onFailed(String error) {
                Log.v(TAG,"onFailed:"+error);
            }

            @Override
            public void onAdShow() {
                Log.v(TAG,"onAdShow");
            }

            @Override
            public void onAdClick() {
                Log.v(TAG,"onAdClick");
            }

            @Override
            public void onAdDismiss() {
                Log.v(TAG,"onAdDismiss");
            }

            @Override
            public void onAdLoadComplete() {
                Log.v(TAG,"onAdLoadComplete");
                // Showing right here means the caller needs no step between load and display; a
                // failed load only logs and shows nothing.
                kjInterstitialAd.showAd();
            }
        });
        kjInterstitialAd.loadAd();
    }

}
