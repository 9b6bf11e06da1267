// Stand-in for the Bravonor SDK's KjApiListener (API ad steps).
package com.bravonor.adsdk.Interface;

import android.view.ViewGroup;

import com.bravonor.adsdk.bean.AdKjApiData;

public interface KjApiListener {
    void onAdLoadSucessApi(AdKjApiData adKjApiData);

    void onAdShowApi(ViewGroup adContainer, Object data);

    void onAdClickApi(Object data);

    void onAdErrorApi(String errorCode, String errorMsg);

    void onAdTimeoutApi(String errorMsg);
}
