/*
 * Runs the launch screen: the layout fades in, then on first launch a privacy-policy consent
 * dialog appears, and otherwise the app moves on to MainActivity, possibly through a splash ad.
 * Control goes from the animation-end callback in onCreate either to ShowDialog_Yinsi or to
 * nextActivity. Agreeing in the dialog stores the isHaveYinsi flag in shared preferences, so later
 * launches take the nextActivity path. nextActivity runs the package-name check in fangxiaoren. It
 * then requests a splash ad from the SplashCommonActivity base when a network is connected and
 * MyTools reports isgoPro false, and otherwise opens MainActivity directly.
 */
package com.jaltadex.answersbook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevan.www.mycommon.CommonConfig;
import com.telrevan.www.mycommon.SplashCommonActivity;
import com.telrevan.www.mycommon.bravonor.KjSplashActivity;
import com.jaltadex.answersbook.Tools.MyTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WelcomeActivity extends SplashCommonActivity {

    private KjSplashActivity splashVC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示开屏图片

        View view = View.inflate(this, R.layout.activity_welcome, null);
        setContentView(view);

        // Alpha rises from 0.1 to 1.0 over 800 ms, and all further navigation waits for
        // onAnimationEnd.
        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        aa.setDuration(800);
        view.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // 首次启动先显示隐私政策对话框
                if (!MyApplication.getSharedApplication().readDataFromSharedPreferences_Bool("isHaveYinsi", false)) {
                    // On first launch only the dialog runs and nextActivity is never called, so
                    // the splash ad and the fangxiaoren check are skipped; the Agree button opens
                    // MainActivity itself.
                    ShowDialog_Yinsi();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    sdf.format(new Date(System.currentTimeMillis()));
                    MyApplication.getSharedApplication().saveDataToSharedPreferences_String("goPro_lastTime", "2021-05-11");
                } else {
                    nextActivity();
                }

            }
        });
    }


    private void nextActivity() {
        fangxiaoren();
        // A Handler created here posts to the main looper with a 2 ms delay, so the runnable runs
        // after onAnimationEnd has returned.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                //Custom 自定义跳转
                if (isNetworkAvalible(WelcomeActivity.this) & !MyTools.getMyTools().isgoPro()) {
                    // The ad is placed into the splash_splashActivity container, and MainActivity
                    // opens only when the base class calls huidiao_Splash.
                    RelativeLayout splash_container = (RelativeLayout) findViewById(R.id.splash_splashActivity);
                    /**
                     * 开屏广告的回调方法
                     */
                    setCallBackListener(new CallBackListener() {

                        @Override
                        public void huidiao_Splash() {
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });

                    getSplashAD(splash_container);
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2);// 2毫秒后跳转

    }


    /**
     * Returns true as soon as any entry from getAllNetworkInfo is CONNECTED; a missing
     * ConnectivityManager, a null array or an empty array gives false. It is static and needs only
     * a Context.
     */
    public static boolean isNetworkAvalible(Context context) {
        //得到网络连接信息
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //去进行判断网络是否连接
        if (cm == null) {
            return false;
        }
        NetworkInfo[] netWorkInfo = cm.getAllNetworkInfo();
        if (netWorkInfo == null) return false;
        for (int i = 0; i < netWorkInfo.length; i++) {
            if (netWorkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }


    /**
     * finish() only requests closing, so after a package-name mismatch getMD5 still runs and the
     * caller's delayed runnable is still posted.
     */
    private void fangxiaoren() {
        //包名不符时关闭页面
        if (!getPackageName().equals(CommonConfig.fangxiaoren)) {
            finish();
        }
        MyTools.getMyTools().getMD5(this);
    }

    private void ShowDialog_Yinsi() {

        TextView msgTv = new TextView(this);
        msgTv.setPadding(40, 10, 40, 10);
        // The message contains the marker 《隐私政策》 exactly once, so get(0) below always finds an
        // index.
        String message = "欢迎使用我们的APP！我们非常重视您的隐私和个人信息保护。在您使用前，请认真阅读《隐私政策》，您同意并接受全部条款后方可开始使用本应用。\n\n另外，您可以在系统设置中找到本应用查看或修改授权，但可能会影响部分功能的使用";
        SpannableStringBuilder s = new SpannableStringBuilder(message);
//使用SpannableStringBuilder来设置String的某一部分样式(设置部分文字颜色)
        s.setSpan(new ForegroundColorSpan(0xff1E90FF), getChildIndexFromString(message, "《隐私政策》").get(0), getChildIndexFromString(message, "《隐私政策》").get(0) + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 这个一定要设置！！！

//可点击文字:要设置TextView(或者EditView)的movementMethod，否则点击不响应
        msgTv.setMovementMethod(LinkMovementMethod.getInstance());
        s.setSpan(new TextClick(), getChildIndexFromString(message, "《隐私政策》").get(0), getChildIndexFromString(message, "《隐私政策》").get(0) + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 这个一定要设置！！！

        msgTv.setText(s);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.Tips));
        // Because the dialog is not cancelable, back presses and outside touches do nothing and
        // the user must press Agree or Disagree.
        dialog.setCancelable(false);
        dialog.setView(msgTv);
        dialog.setNegativeButton(getString(R.string.Disagree), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        dialog.setPositiveButton(getString(R.string.Agree), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is saved before leaving, so the next launch's onAnimationEnd goes to
                // nextActivity instead of this dialog.
                MyApplication.getSharedApplication().saveDataToSharedPreferences_Bool("isHaveYinsi", true);

                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }


    // 返回子串在字符串中所有不重叠出现的位置
    private List<Integer> getChildIndexFromString(String str, String childStr) {
        List<Integer> indexList = new ArrayList<Integer>();
        int x;
        // Each match resumes the search just past itself, so matches never overlap: for "abab" and
        // "ab", the loop finds 0, then 2, and from 4 finds -1, giving [0, 2]. childStr must be
        // non-empty, because a zero length would never advance from.
        for (int from = 0; str.indexOf(childStr, from) != -1; from = x + childStr.length()) {
            x = str.indexOf(childStr, from);
            indexList.add(x);
        }
        return indexList;
    }


    /**
     * Opens YinsiActivity on top without finishing this one, so going back returns to the
     * still-open dialog.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View view) {
            Intent intent2 = new Intent(WelcomeActivity.this, YinsiActivity.class);
            startActivity(intent2);
        }

        /**
         * The empty override replaces ClickableSpan's default link colour and underline, so the
         * text keeps the blue from the ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }


    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    private int[] getScreenSize(Context context) {
        // Returns {widthPixels, heightPixels} from the default display's metrics.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int[] a = new int[2];
        a[0] = outMetrics.widthPixels; //宽度
        a[1] = outMetrics.heightPixels;//高度
        return a;
    }


    /**
     * 禁用返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key presses bypass the superclass handler and report the event as not handled;
        // every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
