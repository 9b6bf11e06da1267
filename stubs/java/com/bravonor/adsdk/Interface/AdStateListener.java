// Stand-in for the Bravonor SDK's AdStateListener (ad state reports).
package com.bravonor.adsdk.Interface;

public interface AdStateListener {
    void error(String source, String errorInfo, String spareType, String codeZoneID, String errorCode, int errorTime);

    void show(String source, String codeZoneID, String adType);

    void click(String source, String codeZoneID, String adType);
}
