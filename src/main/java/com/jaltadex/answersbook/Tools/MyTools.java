/*
 * Gathers helpers used by activities: status-bar setup, a check of today against a stored pro
 * date, screen size and dp conversion, an install-day count, and a check of the app's signing
 * digest. getMyTools hands out a new instance on each call, so the only state, the activity in
 * mcontext, lives just as long as that instance. initSystemBarClear must set mcontext before
 * setTranslucentStatus reads it. The inner AppSigning class fetches the package's signatures and
 * turns each one into a lowercase hex digest, which getMD5 compares.
 */
package com.jaltadex.answersbook.Tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jaltadex.answersbook.MyApplication;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyTools {

    /**
     * Set only by initSystemBarClear and read by setTranslucentStatus; it is null on a fresh
     * instance.
     */
    private  Activity mcontext;
    public static MyTools getMyTools()
    {
        // Returns a new object on each call, so no state is shared between callers.
        return new MyTools();
    }
    public void initSystemBarClear(Activity context)
    {
        mcontext=context;
        // Below API 19 the window is left untouched.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){//19以上有效
            // The translucent flag is set on the window before the tint manager is built for the
            // same activity.
            setTranslucentStatus(true);
            SystemBarTintManager mTintManager = new SystemBarTintManager(mcontext);
            mTintManager.setStatusBarTintEnabled(true);
            // Both branches set a transparent tint; only API 23 and later also change the system
            // UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 透明状态栏
                mTintManager.setStatusBarTintColor(Color.TRANSPARENT);
                // 这是使黑色字体能在白色或浅色的状态栏上显示
                mcontext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                mTintManager.setStatusBarTintColor(Color.TRANSPARENT);
            }
        }
    }
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = mcontext.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Setting ORs the flag in, and clearing ANDs with its complement, so all other window
        // flags are kept.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed params take effect only once they are written back to the window.
        win.setAttributes(winParams);
    }

    /**
     * Both today and the stored date are cut to yyyy-MM-dd, so time of day drops out. The method
     * returns true while the stored date is today or later: a date two days ahead gives -2 and
     * true, one day past gives 1 and false. A missing or unparsable stored value throws inside the
     * try and yields false.
     */
    public boolean isgoPro()//超过一定时间后就关闭pro功能
    {
        Date d1 = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        String time1 = format.format(d1);
        long timei = 0;
        try {
            String goPro_lastTime = MyApplication.getSharedApplication().getGoPro_lastTime();
            Log.v("AD_DEMO-时间差", "goPro_lastTime=" + goPro_lastTime + "  time1=" + time1);
            Date mydate = format.parse(goPro_lastTime);
            Date d2 = format.parse(time1);

            long diff = d2.getTime() - mydate.getTime();
            // Integer division by the milliseconds in a day; both values are local midnights, so
            // this is the gap in whole days.
            timei = diff / (1000 * 60 * 60 * 24);
            Log.v("AD_DEMO-时间差", "" + timei);
            if (timei <= 0) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /** 获取屏幕宽和高
     * @param context   传入的是Context的实现类对象
     * @return
     */
    public int[] getScreenSize(Context context) {
        // Index 0 holds the width and index 1 the height, in pixels.
        int[] screenSize = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenSize[0] = dm.widthPixels;
        screenSize[1] = dm.heightPixels;
        return screenSize;
    }

    /** 根据手机的分辨率将dp(设备独立像素)的单位转成为px
     * @param context
     * @param dpValue 要转换的dp值
     * @return
     */
    public  int dip2px(Context context, float dpValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float scale = displayMetrics.density;
        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating; for
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int)(dpValue * scale + 0.5f);
    }

    /**
     * 获取md5值用来认证
     *
     * @param activity
     * @return
     */
    public boolean getMD5(Activity activity) {
        AppSigning appSigning = new AppSigning();
        // get(0) uses only the first signature's digest and throws if the list is empty.
        String MD5 = appSigning.getSingInfo(activity, activity.getPackageName(), AppSigning.MD5).get(0);
        String SHA1 = appSigning.getSingInfo(activity, activity.getPackageName(), AppSigning.SHA1).get(0);
        String SHA256 = appSigning.getSingInfo(activity, activity.getPackageName(), AppSigning.SHA256).get(0);
        Log.v("打印00:md5", MD5);
        Log.v("打印00:sha1", SHA1);

        // On a match the method returns true. Otherwise it finishes the calling activity and
        // returns false.
        if (MD5.equals("63ed30108c143f98379c82b6ed2a8db3"))
        {
            Log.v("打印00", "yiyang");

            return true;
        } else {
            Log.v("打印00", "buyiyamg");
            activity.finish();
            return false;
        }
    }

    /**
     * 获取应用使用的天数
     * @param context 上下文
     * @return 返回天
     */
    public String getAppUseDays(Context context)
    {
        String day;
        try
        {
            PackageInfo packageInfo = context.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;//在手机上初次安装的时间
            long lastUpdateTime = packageInfo.lastUpdateTime;//最后一次更新时间

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            Date d1 = new Date(System.currentTimeMillis());
            String time1 = format.format(d1);

            // Local midnight today minus local midnight of the install day, in whole days. The +1
            // then makes the install day day 1.
            long diff = format.parse(time1).getTime()-format.parse(format.format(new Date(firstInstallTime))).getTime();
            // For example, an app installed yesterday gives a diff of one day, so 1 + 1 = 2; an
            // app installed today gives 1.
            long  days = diff / (1000 * 60 * 60 * 24) + 1;
            day= days +"";

            return day;
        } catch (Exception e){
            e.printStackTrace();
            // Null signals failure; AnswerFragment checks for it before adding its anniversary
            // line.
            return null;
        }

    }


    /**
     * 获取sinature
     */
    public class AppSigning {
        /**
         * 签名算法
         */

        public static final String MD5 = "MD5";
        public static final String SHA1 = "SHA1";
        public static final String SHA256 = "SHA256";

        /**
         * 获取签名数组
         *
         * @param context     上下文
         * @param packageName 包名
         * @return 签名数组
         */
        public Signature[] getSignatures(Context context, String packageName) {
            // Returns null when the package is not found. getSingInfo's loop then throws, and its
            // catch leaves the list empty.
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(
                        packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            }
            return packageInfo.signatures;
        }

        /**
         * Returns one digest string per signature, in array order. Any exception keeps whatever
         * has been gathered so far, which may be an empty list.
         */
        public ArrayList<String> getSingInfo(Context context, String packageName, String type) {
            ArrayList<String> resultList = new ArrayList<>();
            try {
                Signature[] signatures = getSignatures(context, packageName);
                for (Signature signature : signatures) {
                    // A type other than the three constants leaves this placeholder as the list
                    // entry.
                    String resultStr = "error!";
                    if (MD5.equals(type)) {
                        resultStr = getSignatureString(signature, MD5);
                    } else if (SHA1.equals(type)) {
                        resultStr = getSignatureString(signature, SHA1);
                    } else if (SHA256.equals(type)) {
                        resultStr = getSignatureString(signature, SHA256);
                    }
                    resultList.add(resultStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultList;
        }

        /**
         * 获取签名字符串
         *
         * @param sig 签名
         * @param key 签名算法
         * @return 签名字符串
         */
        public String getSignatureString(Signature sig, String key) {
            byte[] hexBytes = sig.toByteArray();
            String fingerprint = "error!";
            try {
                MessageDigest digest = MessageDigest.getInstance(key);
                if (digest != null) {
                    byte[] digestBytes = digest.digest(hexBytes);
                    StringBuilder sb = new StringBuilder();
                    for (byte digestByte : digestBytes) {
                        // ORing with 0x100 forces a three-digit hex string, and substring(1, 3)
                        // keeps the last two digits. Each byte therefore gives exactly two
                        // lowercase digits; for example, 0x0A becomes 10a, then 0a.
                        sb.append(Integer.toHexString((digestByte & 0xFF) | 0x100).substring(1, 3));
                    }
                    fingerprint = sb.toString();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return fingerprint;
        }
    }

}
