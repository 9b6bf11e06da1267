// Stand-in for the Bravonor SDK's ReqCallBack (answer of an ad server request).
package com.bravonor.adsdk.api.Interface;

public interface ReqCallBack<T> {
    void onReqSuccess(int requestCode, T result);

    void onReqFailed(int requestCode, String errorMsg);
}
