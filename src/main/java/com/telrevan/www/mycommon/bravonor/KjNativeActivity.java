/*
 * Builds a DrawSlot for the configured ad zone with match-parent width and wrap-content height,
 * then requests native ads with a listener bound to the caller's container. On success each
 * returned ad view is appended to the container in list order, and the whole list goes to the
 * optional CallBackListener. Closing any ad empties the container, and errors are only logged.
 */
package com.telrevan.www.mycommon.bravonor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.www.mycommon.CommonConfig;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.Tools.BravonorNativeModelAd;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.ModelAdResponse;
import com.bravonor.adsdk.global.KJADSize;

import java.util.List;

/**
 * Requests a Bravonor native ad for CommonConfig.nativeAdID_bravonor. The context must be an Activity.
 */
public class KjNativeActivity {
    private String TAG = "kjDEMO_NativeAd";
    private Context mcontext;
    public KjNativeActivity( Context mcontext) {
        this.mcontext = mcontext;
    }
    //创建获取开加广告函数
    public void getNativeAD_KJ(final ViewGroup container){
        KJADSize kjadSize = new KJADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DrawSlot slot = new DrawSlot.Builder()
                .setAdZoneId( CommonConfig.nativeAdID_bravonor)
                .setKjadSize(kjadSize)
                .build();
        final BravonorNativeModelAd ad = new BravonorNativeModelAd((Activity)mcontext,
                slot,
                new NativeModelListener() {
                    @Override
                    public void reqSuccess(List<ModelAdResponse> ads) {
                        Log.i(TAG,"信息流广告成功");
                        // Views are appended without clearing first, so a second successful
                        // request adds to whatever the container already holds.
                        for (ModelAdResponse modelAd : ads) container.addView(modelAd.getView());
                        // The listener has to be set before the response arrives to receive the
                        // list.
                        if (callBackListener != null) callBackListener.huidiao_NativeAd_bravonor(ads);
                    }

                    @Override
                    public void reqError(String error) {
                        Log.i(TAG,"信息流广告错误："+error);
                    }

                    @Override
                    public void onAdShow(View aView) {}

                    @Override
                    public void onAdClick(View aView) {
                    }

                    @Override
                    public void onAdClose(View aView) {
                        // Clears the whole container, including any other ads or views in it, not
                        // only the closed one.
                        container.removeAllViews();
                    }
                });
        ad.requestAd();

    }
    public interface CallBackListener {
        void huidiao_NativeAd_bravonor(List<ModelAdResponse> ads);
    }
    CallBackListener callBackListener;//定义回调
    public void setCallBackListener(
            CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

}
