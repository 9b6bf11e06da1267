// Stand-in for the Bravonor SDK's request helpers (request JSON, download file name).
package com.bravonor.adsdk.Utils;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class m {
    public static String b(Context context, String type, String adZoneId, String codeZoneID) {
        Map<String, String> request = new HashMap<>();
        request.put("type", type);
        request.put("adZoneId", adZoneId);
        request.put("codeZoneId", codeZoneID);
        return new Gson().toJson(request);
    }

    public static String c(String id) {
        return id + ".apk";
    }
}
