/*
 * Builds the answer-book start screen. onCreateView inflates the layout, loads the custom font
 * into a field, stores the root view and then calls initUI, which finds every view through that
 * stored root. initUI sets the description text in the custom font, starts a rolling marquee of
 * tip lines and wires the start button to open FinderActivity. The font and root fields must be
 * set before initUI runs, because each of its blocks reads them.
 */
package com.jaltadex.answersbook.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.jaltadex.answersbook.FinderActivity;
import com.jaltadex.answersbook.R;
import com.jaltadex.answersbook.Tools.MyTools;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class AnswerFragment extends Fragment {
    private View mySuperView;
    private Typeface typeface;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AnswerFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer,
                container, false);
        // Loaded before initUI because both the description text and the button label apply this
        // field.
        typeface = ResourcesCompat.getFont(getActivity(),R.font.hukangwawa);
        // initUI looks views up through this field, not through the local, so it has to be
        // assigned before the call below.
        mySuperView = view;
        initUI();
        return view;
    }

    private void initUI() {
        {
            //======================顶部使用说明
            AutoCompleteTextView useDescriptionTextView =mySuperView.findViewById(R.id.useDescriptionTextView);
            String mstring =
                    "在你充满疑惑，不知该如何是好时\n" +
                            "或许答案就在这本书中\n" +
                            "......";
            useDescriptionTextView.setText(mstring);
            useDescriptionTextView.setTypeface(typeface);
        }

        {
            //======================中间循环播放提示语
            //循环播放
            MarqueeView marqueeView = (MarqueeView) mySuperView.findViewById(R.id.marqueeView);
            List<String> info = new ArrayList<>();
            info.add("💡 内容仅供娱乐参考...");
            // getAppUseDays returns the day count as text, with the install day as day 1, or null
            // when the package lookup or date parsing fails. In that case the anniversary line is
            // skipped, so the marquee gets two lines instead of three.
            String day = MyTools.getMyTools().getAppUseDays(getActivity());
            if (day!=null)
            {
                info.add("🐖 今天是我们在一起第"+day+"天纪念日哦！");
            }
            info.add("🦌 联系我们：support@mail.example");
            // The list is complete before this call, and the lines are passed in the order they
            // were added.
            marqueeView.startWithList(info);
        }


        {
            //===========================底部开始按钮
            ImageButton goToMain = (ImageButton) mySuperView.findViewById(R.id.btn_start_mainActivity);
            TextView goToMain_text=(TextView) mySuperView.findViewById(R.id.btn_startText_mainActivity);
            goToMain_text.setTypeface(typeface);
            goToMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // This intent carries no extras, unlike the intents the truth and dare screens
                    // send to AnswerActivity.
                    intent.setClass(getActivity(), FinderActivity.class);
                    startActivity(intent);
                }
            });


        }
    }


}
