/*
 * Shows the privacy policy in a WebView, loading a local HTML asset in Chinese or English
 * depending on CommonActivity.isZh. Before loading, it makes the status bar translucent and
 * transparent. It also sets up a title bar that shows a black close button and the policy title,
 * and finishes the screen when that button is pressed.
 */
package com.jaltadex.answersbook;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrevan.www.mycommon.CommonActivity;
import com.jaltadex.answersbook.Tools.SetImageColorTool;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 *  隐私政策
 */
public class YinsiActivity extends AppCompatActivity {

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initNavigationBar looks up title-bar views from this layout, so it must come after
        // setContentView or findViewById returns null.
        setContentView(R.layout.activity_yinsi);
        initNavigationBar();


        webview = (WebView) findViewById(R.id.web_yinsi);
        // Any locale that isZh rejects falls back to the English page.
        if (CommonActivity.isZh(YinsiActivity.this)) {
            webview.loadUrl("file:///android_asset/yinsiHtml.html");
        }else{
            webview.loadUrl("file:///android_asset/yinsiHtml_en.html");
        }
    }


    private void initNavigationBar() {
        // SystemBarTintManager with a transparent tint is applied only on API 19 and later; older
        // versions keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23以上 6以上 白底黑字
                tintManager.setStatusBarTintColor(Color.TRANSPARENT);
                // LAYOUT_FULLSCREEN lets content draw under the transparent bar, and
                // LIGHT_STATUS_BAR turns its icons dark for a light background; both flags need
                // API 23.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else {
                tintManager.setStatusBarTintColor(Color.TRANSPARENT);
            }
        }

        ImageButton backBtn = (ImageButton) findViewById(R.id.barLeftButton);
        //标题栏左边文字
        TextView backTxt = (TextView) findViewById(R.id.barLeftTextView);
        ImageButton homeBtn = (ImageButton) findViewById(R.id.barRightButton);
        ImageButton refreshBtn = (ImageButton) findViewById(R.id.barRightButton2);
        TextView finish = (TextView) findViewById(R.id.barRightTextView);
        //标题文字
        TextView titleTxt = (TextView) findViewById(R.id.bartitleText);
        titleTxt.setTextSize(20);//重新设置字体大小
        // Of the title-bar controls, only the back button stays visible.
        backBtn.setVisibility(View.VISIBLE);//显示回退按钮
        backTxt.setVisibility(View.GONE);//隐藏回退文字
        finish.setVisibility(View.GONE);//隐藏完成文字
        homeBtn.setVisibility(View.GONE);
        refreshBtn.setVisibility(View.GONE);

        titleTxt.setText(getString(R.string.Privacy_Policy));
        titleTxt.setTextColor(Color.BLACK);

        backTxt.setText(getString(R.string.back));
        backTxt.setTextColor(Color.BLACK);

        // The close icon is tinted black to match the black title on the light bar.
        backBtn.setImageDrawable(SetImageColorTool.tintDrawable(getResources().getDrawable(R.drawable.nav_icon_close), Color.BLACK));

        //监听左上角按钮，回退

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        //监听左上角文字，回退
        backTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Setting or clearing the single FLAG_TRANSLUCENT_STATUS bit leaves the other window flags
        // untouched; the change takes effect through setAttributes.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
