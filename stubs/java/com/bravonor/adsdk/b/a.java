// Stand-in for the Bravonor SDK's ad server request (no network: answers from the request itself).
package com.bravonor.adsdk.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bravonor.adsdk.R;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class a {
    public static void d(Context context, String request, final ReqCallBack<String> callBack) {
        String zoneId = (String) new Gson().fromJson(request, Map.class).get("adZoneId");
        Map<String, Object> answer = new HashMap<>();
        if (TextUtils.isEmpty(zoneId)) {
            answer.put("code", "204");
            answer.put("msg", "暂无广告");
        } else {
            Map<String, String> ad = new HashMap<>();
            ad.put("adName", "Bravonor");
            ad.put("clickUrl", "https://www.example.com/");
            ad.put("picUrl", "android.resource://" + context.getPackageName() + "/" + R.drawable.bravonor_ad_picture);
            answer.put("code", "200");
            answer.put("id", "ad_" + zoneId);
            answer.put("adms", Collections.singletonList(ad));
        }
        final String json = new Gson().toJson(answer);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onReqSuccess(13, json);
            }
        });
    }
}
