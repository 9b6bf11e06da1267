/*
 * Hosts a three-tab screen whose tabs swap AnswerFragment, TruthFragment or DareFragment into one
 * container, starting on the truth tab. Each tab click replaces the fragment if it is not already
 * attached, marks exactly one tab as selected, and rebuilds the navigation bar with the matching
 * title. The bar's left button opens a dialog; on confirm, it requests a reward video through the
 * Tencent helpers when CommonActivity.isZh is true, and through AdMob otherwise. That button is
 * hidden after the pro purchase. The right button opens SettingActivity, and the banner container
 * is cached and withheld for pro users.
 */
package com.jaltadex.answersbook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrevan.www.mycommon.BaseCommonActivity;
import com.telrevan.www.mycommon.CommonActivity;
import com.telrevan.www.mycommon.RewardCommonActivity;
import com.telrevan.www.mycommon.admob.admobRewardVideoActivity;
import com.telrevan.www.mycommon.tencent.TxRewardVideoActivity;
import com.jaltadex.answersbook.Fragment.AnswerFragment;
import com.jaltadex.answersbook.Fragment.DareFragment;
import com.jaltadex.answersbook.Fragment.TruthFragment;
import com.jaltadex.answersbook.Tools.MyTools;

public class MainActivity extends BaseCommonActivity {

    /**
     * The three tab views; at any time exactly one is selected, and it matches the fragment in the
     * container.
     */
    View tabbtn_answer ;          // 答案之书
    View tabbtn_truth ;           // 真心话
    View tabbtn_dare ;            // 大冒险

    /**
     * Each fragment is created on first use and then kept, so switching back to a tab reuses the
     * same instance.
     */
    Fragment fragment_answer ;           // 答案之书fragment
    Fragment fragment_truth ;            // 真心话
    Fragment fragment_dare ;             // 大冒险

    /**
     * Loaded in onCreate before initNavigationBar runs, because that method applies it to the
     * title.
     */
    private Typeface typeface ;

    private LinearLayout  bannerViewContainer;     // Banner广告

    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        typeface = ResourcesCompat.getFont(this,R.font.hukangwawa) ;

        MyTools.getMyTools().initSystemBarClear(this);      // 沉浸式

        // Number 2 gives the truth title, matching the truth fragment that initFragment places and
        // the truth tab that initTabBarBtn selects.
        initNavigationBar(2) ;                         // 导航栏

        initFragment() ;

        initTabBarBtn() ;
    }
    
    /* ---------------  导航栏 -------------------------------------- */
    private void initNavigationBar(int SelectedNumber){
        // 用到的控件 ，default时候可见
        ImageButton leftButton = (ImageButton) findViewById(R.id.barLeftButton) ;       // 默认可见
        TextView leftTextView = (TextView) findViewById(R.id.barLeftTextView) ;         // 默认隐藏
        ImageButton rightButton = (ImageButton) findViewById(R.id.barRightButton) ;     // 默认可见
        ImageButton rightButton2 = (ImageButton) findViewById(R.id.barRightButton2) ;   // 默认隐藏
        TextView rightTextView = (TextView) findViewById(R.id.barRightTextView) ;       // 默认隐藏
        TextView titleText = (TextView) findViewById(R.id.bartitleText) ;               // 默认隐藏
        titleText.setTextSize(22);
        // The left button shows the pro icon and opens the reward-ad dialog below.
        leftButton.setImageResource(R.drawable.img_pro);
        leftButton.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        rightButton2.setVisibility(View.GONE);

        // After the pro purchase the left button is hidden, so the reward dialog can no longer be
        // opened from here.
        if (MyTools.getMyTools().isgoPro()){
            leftButton.setVisibility(View.GONE);
        }

                         // ----  控件点击事件  ----------
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog_jiliAD();
            }
        });

        // This title is a default; the switch below replaces it for 1 to 3, and any other number
        // leaves it in place.
        titleText.setText("答案之书");
        titleText.setTypeface(typeface);

        // Each call of this method sets fresh click listeners, replacing those set by the previous
        // call from a tab click.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent() ;
                intent.setClass(MainActivity.this, SettingActivity.class);
                startActivity(intent);
                
            }
        });

        switch (SelectedNumber) {
            case 1:
                titleText.setText("答案之书");
                break;
            case 2:
                titleText.setText("真心话");
                break;
            case 3:
                titleText.setText("大冒险");
                break;

            default:
                break;
        }
        return;
    }

    private void initFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager() ;     // 获得fragment管理器
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction() ;  // fragment事务 ， 用于增加或者删除一个fragment
        if (fragment_truth == null){
            fragment_truth = new TruthFragment() ;
        }
        // isAdded is false for a newly created fragment, so on first creation the replace is
        // always queued.
        if (!fragment_truth.isAdded()){
            fragmentTransaction.replace(R.id.fragment_context,fragment_truth) ;
        }
        fragmentTransaction.commit() ;
    }

    private void initTabBarBtn(){
        tabbtn_answer = findViewById(R.id.tabbtn_answer) ;
        tabbtn_truth = findViewById(R.id.tabbtn_truth) ;
        tabbtn_dare = findViewById(R.id.tabbtn_dare) ;

        // The truth tab starts selected, to match the fragment placed by initFragment.
        tabbtn_answer.setSelected(false);
        tabbtn_truth.setSelected(true);
        tabbtn_dare.setSelected(false) ;

         // Each button gets its own listener instance; the shared onClick tells them apart by view
         // id.
         tabbtn_answer.setOnClickListener(new myOnclick_tabBar());
         tabbtn_truth.setOnClickListener(new myOnclick_tabBar());
         tabbtn_dare.setOnClickListener(new myOnclick_tabBar());
    }

    /**
     * Handles all three tabs: it opens a fresh transaction for each click, replaces the fragment
     * only when the chosen one is not attached, updates tab selection and the bar title, then
     * commits.
     */
    private class myOnclick_tabBar implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            FragmentManager fragmentManager = getSupportFragmentManager();//通过getSupportFragmentManager()获取到FragmentManager
            //用于执行Fragment的相关事务，如add（），remove（）等等
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            switch (view.getId()) {
                case R.id.tabbtn_answer:
                    if (fragment_answer == null){
                        fragment_answer = new AnswerFragment() ;
                    }
                    // Tapping the tab already shown queues nothing in the transaction, but still
                    // refreshes the tab selection and the bar.
                    if (!fragment_answer.isAdded()){
                        // 使用replace()方法加载一个fragment
                        fragmentTransaction.replace(R.id.fragment_context,fragment_answer) ;
                    }
                    tabbtn_answer.setSelected(true);
                    tabbtn_truth.setSelected(false);
                    tabbtn_dare.setSelected(false) ;
                    // 1 maps to the 答案之书 title in initNavigationBar; the truth and dare branches
                    // pass 2 and 3 the same way.
                    initNavigationBar(1);
                    break;
                case R.id.tabbtn_truth:
                    if (fragment_truth == null){
                        fragment_truth = new TruthFragment() ;
                    }
                    if (!fragment_truth.isAdded()){
                        fragmentTransaction.replace(R.id.fragment_context,fragment_truth) ;
                    }
                    tabbtn_answer.setSelected(false);
                    tabbtn_truth.setSelected(true);
                    tabbtn_dare.setSelected(false) ;
                    initNavigationBar(2);
                    break;
                case R.id.tabbtn_dare:
                    if (fragment_dare == null){
                        fragment_dare = new DareFragment() ;
                    }
                    if (!fragment_dare.isAdded()){
                        fragmentTransaction.replace(R.id.fragment_context,fragment_dare) ;
                    }
                    tabbtn_answer.setSelected(false);
                    tabbtn_truth.setSelected(false);
                    tabbtn_dare.setSelected(true) ;
                    initNavigationBar(3);
                    break;
                default:
                    break;
            }
            // The commit runs on every click, including ids that fall to default and leave the
            // transaction empty.
            fragmentTransaction.commit();//提交事务
        }
    }

    /* ---------- 获取 激励广告位2次 dialog ----------------------------- */
    //  提示信息框，用于解锁付费功能
    private void ShowDialog_jiliAD(){
        String message =   getString(R.string.JiliTipsText) ;
        AlertDialog.Builder builder = new AlertDialog.Builder(this) ;
        builder.setTitle(getString(R.string.Tips));
        // Touching outside the dialog or pressing back does not close it; only the two buttons do.
        builder.setCancelable(false);                      // 设置为空白处，false，无法取消dailog触发
        builder.setMessage(message);
        // The negative button's handler is empty, so it only closes the dialog.
        builder.setNegativeButton(getString(R.string.Drop_out), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(getString(R.string.Carry_on), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When isZh is true, both RewardCommonActivity and TxRewardVideoActivity are
                // created and asked for ads, one after the other; otherwise only the AdMob helper
                // is used.
                if (CommonActivity.isZh(MainActivity.this)){

                    // --------------------  腾讯平台  ---------------

                    RewardCommonActivity rewardCommonActivity = new RewardCommonActivity(MainActivity.this) ;
                    rewardCommonActivity.getRewardAD();

                    TxRewardVideoActivity txRewardVideoActivity = new TxRewardVideoActivity(MainActivity.this) ;
                    txRewardVideoActivity.getRewardVideoAD_TX();

                } else {

                    // --------------------  admob 平台  ---------------

                    admobRewardVideoActivity admobRewardVideoActivity = new admobRewardVideoActivity(MainActivity.this) ;
                    admobRewardVideoActivity.getRewardVideoAD_admob();
                }
            }
        }) ;
        builder.show();
    }


    /* -- 自行配置部分 start ------------**/

    /* ---- 获得 广告视图父容器     ---- */
    @Override
    protected ViewGroup getBannerViewContainer() {
        // 如果内购项目 ， 则返回null
        if (MyTools.getMyTools().isgoPro()){
            return null ;
        }
        if (bannerViewContainer == null){
            // Looked up once and cached for later calls.
            bannerViewContainer = (LinearLayout) findViewById(R.id.Banner_mainActivity) ;
        }
        return bannerViewContainer ;
    }

                    // --------- 变量及方法 end ------------------------------
}
