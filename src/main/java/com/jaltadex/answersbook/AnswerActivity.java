/*
 * Shows one randomly drawn entry from a bundled spreadsheet, chosen by the integer "Tag" extra of
 * the launching intent. With 2 or 3 it reads TruthDare.xlsx and shows the 真心话 or 大冒险 column; with
 * any other value it reads AnsersBook.xlsx and shows the 中文 and 英文 columns on two lines.
 * ExcelUtils.readExcel supplies the rows as maps keyed by the given column names, and a null
 * result shows "404" instead. The base activity asks this class for its banner container and
 * whether to show an interstitial; once MyTools reports the pro purchase, neither is given.
 */
package com.jaltadex.answersbook;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.telrevan.www.mycommon.BaseCommonActivity;
import com.jaltadex.answersbook.Tools.ExcelUtils;
import com.jaltadex.answersbook.Tools.MyTools;

import java.util.List;
import java.util.Map;
import java.util.Random;

//  答案页

public class AnswerActivity extends BaseCommonActivity  {

    /**
     * Spreadsheet rows, each a map keyed by column name; null until initUI reads a sheet, and
     * still null if the read returns null.
     */
    private List<Map<String, String>> list ;

    private LinearLayout  bannerViewContainer;     // Banner广告

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);

        MyTools.getMyTools().initSystemBarClear(this);      // 沉浸式

        initUI() ;
    }
                                    // -----    ui部分   ------------------------

    private void initUI(){
        AutoCompleteTextView AnswersTextView = (AutoCompleteTextView) findViewById(R.id.AnswersTextView) ;
        Intent intent = getIntent() ;
        // A missing extra defaults to 1, so any launch without it lands in the answer-book case,
        // the same as an explicit 1.
        int TagValue = intent.getIntExtra("Tag",1) ;
        switch (TagValue){

            case 3:
                if (list == null){
                    list = ExcelUtils.readExcel(this,"TruthDare.xlsx",new String[]{"真心话","大冒险"}) ;
                }
                if (list != null){
                    Random random = new Random();
                    // nextInt(size) returns 0 to size-1, so with 5 rows i is one of 0 to 4; the
                    // sheet must give at least one row, because a bound of zero throws.
                    int i = random.nextInt(list.size()) ;
                    Map<String, String> map1 = list.get(i);
                    Log.v("打印：",map1.get("大冒险")) ;
                    // Only the 大冒险 column of the drawn row is shown; the 真心话 value in the same row
                    // is ignored here.
                    AnswersTextView.setText(map1.get("大冒险") + "\n");
                }else {
                    AnswersTextView.setText("404");
                }
                break;

            case 2:
                if (list == null){
                    list = ExcelUtils.readExcel(this,"TruthDare.xlsx",new String[]{"真心话","大冒险"}) ;
                }
                if (list != null){
                    Random random = new Random();
                    int i = random.nextInt(list.size()) ;
                    Map<String, String> map1 = list.get(i);
                    Log.v("打印：",map1.get("真心话")) ;
                    AnswersTextView.setText(map1.get("真心话") + "\n");
                }else {
                    AnswersTextView.setText("404");
                }
                break;

            case 1:
            default:
                if (list == null){
                    list = ExcelUtils.readExcel(this,"AnsersBook.xlsx",new String[]{"中文","英文"}) ;
                }
                if (list != null){
                    Random random = new Random();
                    int i = random.nextInt(list.size()) ;
                    Map<String, String> map = list.get(i);
                    Log.v("打印：",map.get("中文") + map.get("英文"));
                    // Chinese text first, English on the next line; a missing key is appended as
                    // the text "null" by string concatenation.
                    AnswersTextView.setText(map.get("中文") + "\n" + map.get("英文"));
                }else {
                    AnswersTextView.setText("404");
                }
                break;
        }

        // The font is applied after the switch, so it covers every branch, including the "404"
        // fallback.
        Typeface typeface = ResourcesCompat.getFont(this,R.font.hukangwawa);
        AnswersTextView.setTypeface(typeface);
    }
                            /* -- 自行配置部分 start ------------**/
    /* ---- 获得 广告视图父容器     ---- */
    @Override
    protected ViewGroup getBannerViewContainer() {
        // 如果购买了App内购项目，则返回null
        if (MyTools.getMyTools().isgoPro()){
            // Pro users get no container, so this screen hands out nothing to place a banner in.
            return null ;
        }
        // The layout lookup runs only on the first call; later calls reuse the cached view.
        if (bannerViewContainer == null){
            bannerViewContainer = (LinearLayout) findViewById(R.id.Banner_answerActivity);
        }
        return bannerViewContainer ;
    }

    /* --------   由该界面控制插屏的出现頻率 ------ */
    @Override
    protected Boolean getInterADViewBool() {
        if (MyTools.getMyTools().isgoPro()){
            return false ;
        }
        Random type = new Random() ;
        // nextInt(3) returns 0, 1 or 2, so true comes back on about one call in three for non-pro
        // users.
        if (type.nextInt(3) == 1){
            return true ;
        }else{
            return false ;
        }
    }

                        // --------- 变量及方法 end ------------------------------
}
