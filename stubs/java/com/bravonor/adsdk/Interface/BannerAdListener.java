// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.Interface.BannerAdListener.
package com.bravonor.adsdk.Interface;

import android.view.View;

public interface BannerAdListener {
    void AdView(View adView);
    void onAdClose();
    void onAdReady();
    void onAdShow();
    void onAdClick();
    void onFailed(String error);
}
