/*
 * Loads an AdMob rewarded ad for the configured id and shows it as soon as it loads, with a
 * loading dialog covering the wait. Earning the reward calls playFinish_jili on a new
 * KjRewardVideoActivity. A failed load only hides the dialog and shows a toast.
 */
package com.telrevan.www.mycommon.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.telrevan.www.mycommon.CommonConfig;
import com.telrevan.www.mycommon.R;
import com.telrevan.www.mycommon.bravonor.KjRewardVideoActivity;

/**
 * Loads and shows an AdMob rewarded ad. The context must be an Activity. A reward is counted by
 * KjRewardVideoActivity.playFinish_jili, like the other reward videos.
 */
public class admobRewardVideoActivity {
    private String TAG = "admobDEMO_RewardVideo";
    private Context mcontext;

    public admobRewardVideoActivity(Context mcontext) {
        this.mcontext = mcontext;
    }

    public void getRewardVideoAD_admob() {
        // The loading dialog is up until the ad has loaded or failed.
        LmiotDialog.show(mcontext);
        // Each call builds a new request and keeps no ad, so every call pays for a full load.
        RewardedAd.load(mcontext, CommonConfig.rewardVideoAdID_admob, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Log.v(TAG, "onAdLoaded");
                // The dialog is hidden before show, so it does not sit over the ad.
                LmiotDialog.hidden();
                // This cast throws ClassCastException if the wrapper was built with an Application
                // or other non-Activity context.
                rewardedAd.show((Activity) mcontext, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        Log.v(TAG, "onUserEarnedReward");
                        new KjRewardVideoActivity(mcontext).playFinish_jili();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.v(TAG, "onAdFailedToLoad" + loadAdError.getCode() + loadAdError.getMessage());
                // On failure the dialog is hidden as well, and there is no retry or other network
                // to fall back on.
                LmiotDialog.hidden();
                Toast.makeText(mcontext, mcontext.getString(R.string.failed_to_get_ads), Toast.LENGTH_LONG).show();
            }
        });
    }
}
