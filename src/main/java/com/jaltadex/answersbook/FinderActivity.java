/*
 * Asks the user to think of a question and then tap an animated answer button. The tap plays a
 * stored sound, and when the button's animation ends it opens AnswerActivity with Tag 1, so an
 * answer-book entry is drawn. The sound player is created on the first tap and reused afterwards;
 * in onDestroy it is stopped and the button is reset. The navigation bar keeps only a back
 * control, and the banner container is withheld after the pro purchase.
 */
package com.jaltadex.answersbook;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.telrevan.www.mycommon.BaseCommonActivity;
import com.jaltadex.answersbook.Tools.MyTools;
import com.jaltadex.answersbook.Tools.RecordPlayer;
import com.spark.submitbutton.SubmitButton;

//  寻找人生答案页  。 由答案之书的内部模块引出

public class FinderActivity extends BaseCommonActivity {

    /**
     * Assigned in initUI; both the delayed reset in onResultEnd and onDestroy read it.
     */
    SubmitButton        submitButton ;              // 旋钮 “按钮”
    /**
     * Created lazily on the first tap, so it stays null if the user never taps the button.
     */
    public RecordPlayer player ;                     // 播放器
    private LinearLayout  bannerViewContainer;     // Banner广告

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder);

        MyTools.getMyTools().initSystemBarClear(this);      // 沉浸式

        initNavigationBar() ;

        initUI() ;
    }

                                                    //--- 导航栏  ， UI界面  ----------

    /* ---------------  导航栏 -------------------------------------- */
    private void initNavigationBar(){
        // 用到的控件 ，default时候可见
        ImageButton leftButton = (ImageButton) findViewById(R.id.barLeftButton) ;       // 默认可见
        TextView leftTextView = (TextView) findViewById(R.id.barLeftTextView) ;         // 默认隐藏
        ImageButton rightButton = (ImageButton) findViewById(R.id.barRightButton) ;     // 默认可见
        ImageButton rightButton2 = (ImageButton) findViewById(R.id.barRightButton2) ;   // 默认隐藏
        TextView rightTextView = (TextView) findViewById(R.id.barRightTextView) ;       // 默认隐藏
        TextView titleText = (TextView) findViewById(R.id.bartitleText) ;               // 默认隐藏
        titleText.setTextSize(20);
        leftTextView.setTextSize(15);
        leftButton.setImageResource(R.drawable.fanhui);
        // Only the back image button stays visible; the title, both text views and both right
        // buttons are hidden whatever their layout defaults are.
        leftButton.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        rightButton2.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinderActivity.this.finish();
            }
        });
        // The hidden text back control gets the same finish action, so making it visible later
        // needs no extra wiring.
        leftTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinderActivity.this.finish();
            }
        });
        return;
    }

                                // -----    ui部分   ------------------------

    private void initUI(){
        AutoCompleteTextView promptTextView = (AutoCompleteTextView) findViewById(R.id.prompt_TextView) ;
        String promptString = "1.在心中默念你想问的问题，例如：\n我应该答应他吗？\n2.闭上眼睛冥想3秒钟；\n3.睁开眼睛点击「答案」按钮；" ;
        promptTextView.setText(promptString);
        Typeface typeface = ResourcesCompat.getFont(this,R.font.hukangwawa);
        promptTextView.setTypeface(typeface);

        ImageView imageView = (ImageView) findViewById(R.id.imgeView_nvwu) ;
        // Glide loads the drawable resource into the image view and ties the request to this
        // activity.
        Glide.with(this).load(R.drawable.nvwu).into(imageView);

        submitButton = (SubmitButton) findViewById(R.id.submitBtn) ;
        submitButton.setText("  答案  ") ;
        // Reuses the font object loaded for the prompt text above.
        submitButton.setTypeface(typeface);

        submitButton.setOnResultListener(new SubmitButton.OnResultListener() {

            @Override
            public void onResultClick() {
                // 1.初始化播放器
                if (player == null) {
                    player = new RecordPlayer(FinderActivity.this);
                }
                // A tap while a sound is still playing returns early, so this button never starts
                // a second sound on top of the first.
                if (player.isPlaying()) {
                    //判断是否正在播放，如果正在播放就不可以开启
                    return;
                }

                MyApplication myApplication = MyApplication.getSharedApplication();
                // The sound id is read from shared preferences under the key "SoundID";
                // R.raw.alert1 is used when nothing has been stored.
                int soundID = myApplication.readDataFromSharedPreferences_int("SoundID",R.raw.alert1);
                player.playRecordId(soundID);
            }

            @Override
            public void onResultEnd() {
                Intent intent1 = new Intent() ;
                // Tag 1 selects the answer-book sheet and its two-language display in
                // AnswerActivity.
                intent1.putExtra("Tag",1) ;
                intent1.setClass(FinderActivity.this, AnswerActivity.class);
                // The next screen is started first, and the reset is scheduled after it, so the
                // button returns to its initial state 500 ms later while this screen is already
                // covered.
                startActivity(intent1);

                // 延时 0.5s 后 按钮动画还原
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // The Handler is bound to the looper of the thread that created it, so
                        // this reset runs on that thread.
                        FinderActivity.this.submitButton.returnToInitialState();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks are needed: the player exists only after a tap, and the button only after
        // initUI has run.
        if (player != null & submitButton != null){
            player.stopPalyer();
            submitButton.returnToInitialState();
        }
    }

                                 /* -- 自行配置部分 start ------------**/
    /* ---- 获得 广告视图父容器     ---- */
    @Override
    protected ViewGroup getBannerViewContainer() {
        // 如果购买了App内购项目，则返回null
        if (MyTools.getMyTools().isgoPro()){
            return null ;
        }
        if (bannerViewContainer == null){
            // Looked up once, then served from the field on later calls.
            bannerViewContainer = (LinearLayout) findViewById(R.id.Banner_fainderActivity);
        }
        return bannerViewContainer ;
    }

                                        // --------- 变量及方法 end ------------------------------

}
