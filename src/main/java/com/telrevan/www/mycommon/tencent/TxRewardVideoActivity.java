/*
 * Plays a muted express reward video ad and, each time a reward is granted, records how many
 * rewards were earned today in the private "save" SharedPreferences. getRewardVideoAD_TX shows a
 * loading dialog, loads the ad and shows it once loaded. The dialog is hidden when the ad shows or
 * fails, and a failure also shows a toast. On reward, playFinish_jili updates the last play time
 * and the daily count and shows a message chosen by that count. isgoPro_RewardVideo reads the same
 * two keys to decide whether ads should be skipped right now.
 */
package com.telrevan.www.mycommon.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.telrevan.www.mycommon.CommonConfig;
import com.telrevan.www.mycommon.R;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class TxRewardVideoActivity {
    /**
     * Holds the keys RewardVideoLastPlayLastTime and RewardVideoPlayJiShu, which playFinish_jili,
     * isToday and isgoPro_RewardVideo all share.
     */
    private SharedPreferences sPref;
    private Context mcontext;
    private String TAG = "TxDEMO_RewardVideo";
    private ExpressRewardVideoAD mRewardVideoAD;

    public TxRewardVideoActivity(Context mcontext) {
        this.mcontext = mcontext;
        sPref = mcontext.getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    public void getRewardVideoAD_TX() {
        initRewardVideoAD();
    }


    private void initRewardVideoAD() {
        mRewardVideoAD = new ExpressRewardVideoAD((Activity) mcontext, CommonConfig.rewardVideoAdID_tencent, new ExpressRewardVideoAdListener() {

            @Override
            public void onAdLoaded() {
                Log.v(TAG, "onAdLoaded");
                mRewardVideoAD.showAD((Activity)mcontext);
            }

            @Override
            public void onVideoCached() {
                Log.v(TAG, "onVideoCached");
            }

            @Override
            public void onShow() {
                Log.v(TAG, "onShow");
                LmiotDialog.hidden();
            }

            @Override
            public void onExpose() {
                Log.v(TAG, "onExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Log.v(TAG, "onReward");
                playFinish_jili();
            }

            @Override
            public void onClick() {
                Log.v(TAG, "onClick");
            }

            @Override
            public void onVideoComplete() {
                Log.v(TAG, "onVideoComplete");

            }

            @Override
            public void onClose() {
                Log.v(TAG, "onClose");
            }

            @Override
            public void onError(AdError adError) {
                Log.v(TAG, "onError" + adError.getErrorCode() + adError.getErrorMsg());
                LmiotDialog.hidden();
                Toast.makeText(mcontext,mcontext.getString(R.string.failed_to_get_ads),Toast.LENGTH_LONG).show();
            }
        });
        mRewardVideoAD.setVolumeOn(false);
        mRewardVideoAD.loadAD();
        // The dialog is shown after loadAD is called and stays up until onShow or onError hides
        // it.
        LmiotDialog.show(mcontext);

    }

    /**
     * If the last stored play is a full day or more in the past, the count restarts at 1;
     * otherwise it goes up by one. The time is stored in both cases. Counts 1 and 2 show a message
     * with the count and an hour unit, 3 shows the today message, and 4 or more shows a thanks
     * message.
     */
    public void playFinish_jili() {
        if (!isToday()) {
            saveDataToSharedPreferences_String("RewardVideoLastPlayLastTime", getNowTime());
            saveDataToSharedPreferences_int("RewardVideoPlayJiShu", 1);
        } else {
            saveDataToSharedPreferences_String("RewardVideoLastPlayLastTime", getNowTime());
            saveDataToSharedPreferences_int("RewardVideoPlayJiShu",
                    readDataFromSharedPreferences_int("RewardVideoPlayJiShu", 0) + 1);
        }
        // The count is read again from preferences after the commit, so the message reflects the
        // value just saved.
        if (readDataFromSharedPreferences_int("RewardVideoPlayJiShu", 0) < 3) {
            Toast.makeText(mcontext,mcontext.getString(R.string.ads_removed_successfully) + readDataFromSharedPreferences_int("RewardVideoPlayJiShu", 0) + mcontext.getString(R.string.hour),
                    Toast.LENGTH_LONG).show();
        } else if (readDataFromSharedPreferences_int("RewardVideoPlayJiShu", 0) == 3)
            Toast.makeText(mcontext,mcontext.getString(R.string.ads_free_today),
                    Toast.LENGTH_LONG).show();
        else
            Toast.makeText(mcontext,mcontext.getString(R.string.thank_you_for_your_support),
                    Toast.LENGTH_LONG).show();

    }

    private String getNowTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        return simpleDateFormat.format(new Date(currentTime));
    }

    /**
     * Counts whole 24-hour periods, not calendar dates. A play at 23:00 and a check at 01:00 the
     * next day are 2 hours apart, so d = 0 and the method returns true. A missing key falls back
     * to an old default timestamp, and a parse failure returns false, which restarts the count.
     */
    private Boolean isToday() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        String time1 = simpleDateFormat.format(new Date(currentTime));
        try {
            String goPro_lastTime = readDataFromSharedPreferences_String("RewardVideoLastPlayLastTime",
                    "2008-08-08 00:00:00");
            Log.v(TAG, "goPro_lastTime=" + goPro_lastTime + "  time1=" + time1);
            Date date1 = simpleDateFormat.parse(goPro_lastTime);
            Date date2 = simpleDateFormat.parse(time1);
            long s = date2.getTime() - date1.getTime();
            long d = s / (24 * 60 * 60 * 1000);
            Log.v(TAG, d + "");
            if (d > 0)
                return false;
            else
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false once 24 hours or more have passed since the last reward. Otherwise, ads are
     * skipped while the count is 3 or more, or while the whole hours elapsed are fewer than the
     * count. For example, with count 2, 1h30m elapsed gives h = 1 < 2, so true, while 2h10m gives
     * h = 2, so false.
     */
    public Boolean isgoPro_RewardVideo() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        String time1 = simpleDateFormat.format(new Date(currentTime));
        Log.v(TAG, "判断是否去广告开始");
        try {
            String goPro_lastTime = readDataFromSharedPreferences_String("RewardVideoLastPlayLastTime",
                    "2008-08-08 00:00:00");
            Log.v("TAG", "goPro_lastTime=" + goPro_lastTime + "  time1=" + time1);
            Date date1 = simpleDateFormat.parse(goPro_lastTime);
            Date date2 = simpleDateFormat.parse(time1);
            long s = date2.getTime() - date1.getTime();
            long d = s / (24 * 60 * 60 * 1000);
            // h, m and u are the hours, minutes and seconds left after removing whole days; only d
            // and h affect the result.
            long h = (s / (60 * 60 * 1000)) - d * 24;
            long m = (s / (60 * 1000)) - d * 24 * 60 - h * 60;
            long u = (s / (1000)) - ((d * 24 * 60 + h * 60 + m) * 60);
            Log.v(TAG, "" + d + "天" + h + "小时" + m + "分" + u + "秒");
            if (d > 0)
                return false;
            else {
                if (readDataFromSharedPreferences_int("RewardVideoPlayJiShu", 0) >= 3)
                    return true;

                else if (h < readDataFromSharedPreferences_int("RewardVideoPlayJiShu", 0))
                    return true;
                else return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.v(TAG, "判断是否去广告error");
        Log.v(TAG, "判断是否去广告end");
        return false;
    }

    public void saveDataToSharedPreferences_int(String key, int i) {
        // commit blocks until the write reaches disk and returns whether it succeeded; that result
        // is ignored here.
        sPref.edit().putInt(key, i).commit();
    }

    public void saveDataToSharedPreferences_String(String key, String string) {
        sPref.edit().putString(key, string).commit();
    }

    public void saveDataToSharedPreferences_Bool(String key, boolean string) {
        sPref.edit().putBoolean(key, string).commit();
    }

    public int readDataFromSharedPreferences_int(String key, int defvalue) {
        return sPref.getInt(key, defvalue);
    }

    public String readDataFromSharedPreferences_String(String key, String defvalue) {
        return sPref.getString(key, defvalue);
    }

    public boolean readDataFromSharedPreferences_Bool(String key, boolean defvalue) {
        return sPref.getBoolean(key, defvalue);
    }

    public void removeDataFromSharedPreferences() {
    }
}
