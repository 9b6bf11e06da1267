// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.Tools.BravonorNativeModelAd: answers with one placeholder ad.
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.ModelAdResponse;

import java.util.Collections;

public class BravonorNativeModelAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final DrawSlot slot;
    private final NativeModelListener listener;

    public BravonorNativeModelAd(Activity activity, DrawSlot slot, NativeModelListener listener) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
    }

    public void requestAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(slot.getAdZoneId())) {
                    listener.reqError(PlaceholderAd.NO_AD);
                    return;
                }
                TextView view = PlaceholderAd.view(activity);
                view.setLayoutParams(new ViewGroup.LayoutParams(slot.getKjadSize().getWidth(), slot.getKjadSize().getHeight()));
                listener.reqSuccess(Collections.singletonList(new ModelAdResponse(view)));
            }
        });
    }
}
