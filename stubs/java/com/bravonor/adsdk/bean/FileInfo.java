// Stand-in for the Bravonor SDK's FileInfo (an app download).
package com.bravonor.adsdk.bean;

public class FileInfo {
    private String fileName;
    private String url;
    private String appName;
    private AdKjApiData.AdKjApiItemData adKjApiItemData;

    public FileInfo(String fileName, String url, String appName, int length, int finished, String packageName) {
        this.fileName = fileName;
        this.url = url;
        this.appName = appName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getAppName() {
        return appName;
    }

    public void setAdKjApiItemData(AdKjApiData.AdKjApiItemData adKjApiItemData) {
        this.adKjApiItemData = adKjApiItemData;
    }
}
