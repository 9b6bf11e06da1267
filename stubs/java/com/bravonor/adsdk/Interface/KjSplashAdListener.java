// Stand-in for the Bravonor SDK's KjSplashAdListener (splash ad callbacks).
package com.bravonor.adsdk.Interface;

public interface KjSplashAdListener {
    void onFailed(String error);

    void onADExposure();

    void onAdShow();

    void onAdDismiss();

    void onAdClick();

    void onAdReWard(int islook);
}
