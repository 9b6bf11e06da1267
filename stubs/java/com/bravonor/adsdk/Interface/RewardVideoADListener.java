// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.Interface.RewardVideoADListener.
package com.bravonor.adsdk.Interface;

public interface RewardVideoADListener {
    void videoAdFailed(String error);
    void videoLoadSuccess();
    void videoCached();
    void videoADShow();
    void videoADClick();
    void videoAdClose();
    void videoPlayComplete();
    void videoRewardVerify();
}
