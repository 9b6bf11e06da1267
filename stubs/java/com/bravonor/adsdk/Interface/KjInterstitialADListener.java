// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.Interface.KjInterstitialADListener.
package com.bravonor.adsdk.Interface;

public interface KjInterstitialADListener {
    void onFailed(String error);
    void onAdShow();
    void onAdClick();
    void onAdDismiss();
    void onAdLoadComplete();
}
