/*
 * Requests a half-screen express interstitial ad with the ID from CommonConfig and shows it as
 * soon as it loads. The stored context must be an Activity, because it is cast both when the ad is
 * created and when it is shown. getInterstitialAD_TX builds a new ad object and starts the load.
 * The listener only logs the remaining events, errors included.
 */
package com.telrevan.www.mycommon.tencent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telrevan.www.mycommon.CommonConfig;
import com.qq.e.ads.interstitial3.ExpressInterstitialAD;
import com.qq.e.ads.interstitial3.ExpressInterstitialAdListener;
import com.qq.e.comm.util.AdError;

public class TxInterstitialActivity {
    private  String TAG = "TxDEMO_InterstitialAd";
    /**
     * Replaced on every load. The listener reads this field, so it must be assigned before
     * loadHalfScreenAD can trigger onAdLoaded.
     */
    private  ExpressInterstitialAD mInterstitialAd;
    private Context mcontext;
    public TxInterstitialActivity(Context mcontext) {
        this.mcontext = mcontext;
    }

    public void getInterstitialAD_TX() {
        initInterstitialAD_TX();
    }

    private  void initInterstitialAD_TX() {
        mInterstitialAd = new ExpressInterstitialAD((Activity) mcontext, CommonConfig.interAdID_tencent,
                new ExpressInterstitialAdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.v(TAG, "onAdLoaded");
                        // Showing from onAdLoaded means each request displays the ad without a
                        // separate show call from the caller.
                        mInterstitialAd.showHalfScreenAD((Activity) mcontext);
                    }

                    @Override
                    public void onVideoCached() {
                        Log.v(TAG, "onVideoCached");
                    }

                    @Override
                    public void onShow() {
                        Log.v(TAG, "onShow");
                    }

                    @Override
                    public void onExpose() {
                        Log.v(TAG, "onExpose");
                    }

                    @Override
                    public void onClick() {
                        Log.v(TAG, "onClick");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.v(TAG, "onVideoComplete");
                    }

                    @Override
                    public void onClose() {
                        Log.v(TAG, "onClose");
                    }

                    @Override
                    public void onError(AdError adError) {
                        Log.v(TAG, "onError" + adError.getErrorCode() + adError.getErrorMsg());
                    }
                });
        mInterstitialAd.loadHalfScreenAD();
    }
}
