/*
 * Loads a reward video and shows a loading dialog until the video displays; once loaded the video
 * is shown at once, and a failed load hides the dialog and shows a toast. When playback completes,
 * playFinish_jili stores the time under RewardVideoLastPlayLastTime and updates the count under
 * RewardVideoPlayJiShu. isgoPro_RewardVideo later reads both keys back. The SharedPreferences
 * helpers wrap the preferences opened in the constructor, and writes use commit so a following
 * read sees the new value.
 */
package com.telrevan.www.mycommon.bravonor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.telrevan.www.mycommon.CommonConfig;
import com.telrevan.www.mycommon.R;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a Bravonor reward video and counts completed plays in the private "save" preferences.
 * isgoPro_RewardVideo turns that count into an ad-free period.
 */
public class KjRewardVideoActivity {
    private SharedPreferences sPref;
    private String TAG = "kjDEMO_RewardVideo";
    private Context mcontext;
    public KjRewardVideoActivity( Context mcontext) {
        this.mcontext = mcontext;
        sPref = mcontext.getSharedPreferences("save", Context.MODE_PRIVATE);
    }
    //创建获取开加广告函数
    public void getRewardVideoAD_KJ(){
        initRewardVideoAD();
    }
    //创建开加广告初始化函数
    private KjRewardVideoAD kjRewardVideoAD;
    private void initRewardVideoAD() {
        Log.i(TAG,"激励id："+CommonConfig.rewardVideoAdID_bravonor);
        // Kept in a field because videoLoadSuccess calls show on it once loading finishes.
        kjRewardVideoAD = new KjRewardVideoAD((Activity)mcontext, CommonConfig.rewardVideoAdID_bravonor, rewardVideoADListener,false);
        kjRewardVideoAD.load();
        // The dialog stays up until videoADShow or videoAdFailed hides it.
        LmiotDialog.show(mcontext);
    }
    RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {

        @Override
        public void videoAdFailed(String error) {
            Log.i(TAG, "激励视频错误：" + error);
            LmiotDialog.hidden();
            Toast toast = Toast.makeText(mcontext, mcontext.getString(R.string.failed_to_get_ads), Toast.LENGTH_LONG);
            toast.show();
        }

        @Override
        public void videoLoadSuccess() {
            //广告加载成功
            Log.i(TAG, "激励视频加载成功");
            kjRewardVideoAD.show();
        }

        @Override
        public void videoCached() {
            //视频缓存完成
            Log.i(TAG, "激励视频缓存完成");
        }

        @Override
        public void videoADShow() {
            //广告展示
            Log.i(TAG, "激励视频展示");
            LmiotDialog.hidden();
        }

        @Override
        public void videoADClick() {
            //广告被点击
            Log.i(TAG, "激励视频被点击");
        }

        @Override
        public void videoAdClose() {
            //广告关闭
            Log.i(TAG, "激励视频关闭");
        }

        @Override
        public void videoPlayComplete() {
            //视频播放完成
            Log.i(TAG, "激励视频播放完成");
            // Plays are counted here on completion; videoRewardVerify does nothing.
            playFinish_jili();
        }
        @Override
        public void videoRewardVerify() {
            //奖励验证
        }
    };
    /**
     * A play more than 24 hours after the last recorded one restarts the count at 1; otherwise the
     * count grows by one. Either way the stored time becomes now, so the window is measured from
     * the latest play. Example: plays at 10:00, 11:00 and 12:00 give counts 1, 2 and 3.
     */
    public void playFinish_jili(){
        if (isToday()==false){
            saveDataToSharedPreferences_String("RewardVideoLastPlayLastTime",getNowTime());
            saveDataToSharedPreferences_int("RewardVideoPlayJiShu",1);
        }else{
            saveDataToSharedPreferences_String("RewardVideoLastPlayLastTime",getNowTime());
            saveDataToSharedPreferences_int("RewardVideoPlayJiShu",readDataFromSharedPreferences_int("RewardVideoPlayJiShu",0)+1);
        }
        // Below 3, the toast shows the count followed by the hour string; exactly 3 shows the
        // all-day message, and higher counts show a thank-you.
        if (readDataFromSharedPreferences_int("RewardVideoPlayJiShu",0)<3){
            Toast toast=Toast.makeText(mcontext, mcontext.getString(R.string.ads_removed_successfully)+readDataFromSharedPreferences_int("RewardVideoPlayJiShu",0)+mcontext.getString(R.string.hour), Toast.LENGTH_LONG);
            toast.show();
        }else if (readDataFromSharedPreferences_int("RewardVideoPlayJiShu",0)==3){
            Toast toast=Toast.makeText(mcontext, mcontext.getString(R.string.ads_free_today), Toast.LENGTH_LONG);
            toast.show();
        }else {
            Toast toast=Toast.makeText(mcontext, mcontext.getString(R.string.thank_you_for_your_support), Toast.LENGTH_LONG);
            toast.show();
        }
    }


    /**
     * 根据当前系统时间返回一个String
     * @return 格式为yyyy-MM-dd HH:mm:ss
     */
    private String getNowTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String time = formatter.format(curDate);
        return time;
    }
    /**
     * Returns true only when fewer than 24 full hours have passed since the stored time. Days are
     * whole 86400000 ms periods, not calendar days, so plays 23 hours apart across midnight still
     * count as today. A stored time later than now also gives true. With no stored time the fixed
     * default lies more than a day back, so the result is false, as it is on a parse failure.
     */
    private Boolean isToday(){
        String time0,time1;
        long aa999;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate= new Date(System.currentTimeMillis());//获取当前时间
        time1=formatter.format(curDate);
        try{
            String goPro_lastTime = readDataFromSharedPreferences_String("RewardVideoLastPlayLastTime","2008-08-08 00:00:00");
            time0=goPro_lastTime;
            Log.v(TAG, "goPro_lastTime="+goPro_lastTime+"  time1="+time1);

            Date date0=formatter.parse(time0);//上次记录的时间
            Date date1=formatter.parse(time1);//这次开始的时间
            long aa=date1.getTime() - date0.getTime();
            aa999=aa/86400000;//天
            Log.v(TAG, aa999+"");
            if (aa999>0){
                return false;
            }
            else
            {return true;}
        }catch(Exception ee){ee.printStackTrace();return false;}
    }
    /**
     * 判断是否去广告
     */
    public Boolean isgoPro_RewardVideo(){
        String time0,time1;
        long aa999,bb999,aa9991;
        long cc9991,dd9991,dd9992;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate= new Date(System.currentTimeMillis());//获取当前时间
        time1=formatter.format(curDate);
        Log.v(TAG, "判断是否去广告开始");
        try{
            String goPro_lastTime = readDataFromSharedPreferences_String("RewardVideoLastPlayLastTime","2008-08-08 00:00:00");
            time0=goPro_lastTime;
            Log.v("TAG", "goPro_lastTime="+goPro_lastTime+"  time1="+time1);

            Date date0=formatter.parse(time0);//上次记录的时间
            Date date1=formatter.parse(time1);//这次开始的时间
            long aa=date1.getTime() - date0.getTime();
            // The elapsed milliseconds are split into whole days, hours within the day (cc9991),
            // minutes and seconds. Only days and cc9991 drive the result; the rest is logged.
            aa999=aa/86400000;//天
            bb999=aa/3600000;//小时
            aa9991=aa999*24;
            cc9991=bb999-aa9991;//小时
            dd9991=aa/60000 - aa999*60*24-cc9991*60;//分钟
            dd9992=aa/1000-aa999*60*24*60-cc9991*60*60-dd9991*60;//秒
            Log.v(TAG, aa999+"天"+cc9991+"小时"+dd9991+"分"+dd9992+"秒");
            // A gap of a full day or more ends the ad-free period whatever the count.
            if (aa999>0){
                return false;
            }
            else{
                // Within the day, three or more plays give ad-free status for the rest of the 24
                // hours, and fewer plays give one hour each from the last play. Example: count 2
                // with 1 h 59 m elapsed gives cc9991 = 1 < 2, so true; at 2 h 30 m cc9991 = 2, so
                // false.
                if (readDataFromSharedPreferences_int("RewardVideoPlayJiShu",0)>=3){
                    return true;
                }else{
                    if (cc9991<readDataFromSharedPreferences_int("RewardVideoPlayJiShu",0)){
                        return true;
                    }
                    else {
                        return false;
                    }
                }
            }
        }catch(Exception ee){ee.printStackTrace();Log.v(TAG, "判断是否去广告error");Log.v(TAG, "判断是否去广告end");return false;}
    }
    //将数据保存到sharedpreferences 格式Int
    public void saveDataToSharedPreferences_int(String name ,int neirong){
        // commit writes synchronously, so playFinish_jili can read the count back right after
        // saving it.
        sPref.edit().putInt(name, neirong).commit();
    }

    //将数据保存到sharedpreferences 格式String
    public void saveDataToSharedPreferences_String(String name ,String neirong){
        sPref.edit().putString(name, neirong).commit();
    }
    //将数据保存到sharedpreferences 格式Bool
    public void saveDataToSharedPreferences_Bool(String name ,boolean neirong){
        sPref.edit().putBoolean(name, neirong).commit();
    }
    //读取sharedpreferences数据 格式Int
    public int readDataFromSharedPreferences_int(String name ,int nullcontent) {
        return  sPref.getInt(name, nullcontent);//没有值返回nullcontent
    }

    //读取sharedpreferences数据 格式String
    public String readDataFromSharedPreferences_String(String name , String nullcontent){
        return  sPref.getString(name, nullcontent);//没有值返回nullcontent
    }
    //读取sharedpreferences数据 格式Bool
    public boolean readDataFromSharedPreferences_Bool(String name ,boolean nullcontent){
        return  sPref.getBoolean(name, nullcontent);//没有值返回nullcontent
    }
    public void removeDataFromSharedPreferences(){}
}
