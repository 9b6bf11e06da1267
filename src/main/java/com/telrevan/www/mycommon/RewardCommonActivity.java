package com.telrevan.www.mycommon;

import android.app.Activity;

import com.telrevan.www.mycommon.bravonor.KjRewardVideoActivity;

/**
 * Plays the Bravonor reward video for an Activity; the wrapper counts the reward.
 */
public class RewardCommonActivity {
    private Activity mactivity;

    public RewardCommonActivity(Activity activity) {
        this.mactivity = activity;
    }

    public void getRewardAD() {
        new KjRewardVideoActivity(mactivity).getRewardVideoAD_KJ();
    }
}
