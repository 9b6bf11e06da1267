// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.Interface.NativeModelListener.
package com.bravonor.adsdk.Interface;

import android.view.View;

import com.bravonor.adsdk.bean.ModelAdResponse;

import java.util.List;

public interface NativeModelListener {
    void reqSuccess(List<ModelAdResponse> ads);
    void reqError(String error);
    void onAdShow(View aView);
    void onAdClick(View aView);
    void onAdClose(View aView);
}
