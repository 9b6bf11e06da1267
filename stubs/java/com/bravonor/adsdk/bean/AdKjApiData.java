// Stand-in for the Bravonor SDK's AdKjApiData (the ad server's answer, read with Gson).
package com.bravonor.adsdk.bean;

import java.util.List;

public class AdKjApiData {
    private String id;
    private String code;
    private String msg;
    private List<AdKjApiItemData> adms;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AdKjApiItemData> getAdms() {
        return adms;
    }

    public static class AdKjApiItemData {
        private String adName;
        private String picUrl;
        private String clickUrl;
        private String alliedLogo;
        private String isDownApp;
        private String appName;
        private String targetPack;
        private List<String> callbackNoticeUrls;
        private List<String> clickNoticeUrls;

        public String getAdName() {
            return adName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String getAlliedLogo() {
            return alliedLogo;
        }

        public String getIsDownApp() {
            return isDownApp;
        }

        public String getAppName() {
            return appName;
        }

        public String getTargetPack() {
            return targetPack;
        }

        public List<String> getCallbackNoticeUrls() {
            return callbackNoticeUrls;
        }

        public List<String> getClickNoticeUrls() {
            return clickNoticeUrls;
        }
    }
}
