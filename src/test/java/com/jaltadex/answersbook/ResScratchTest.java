package com.jaltadex.answersbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.jaltadex.answersbook.Tools.ExcelUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ResScratchTest {
    @Test
    public void all() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = m.findViewById(R.id.bartitleText);
        System.out.println("TITLE " + title.getText() + " vis=" + title.getVisibility());
        TextView t = m.findViewById(R.id.tabbtn_truth), a = m.findViewById(R.id.tabbtn_answer);
        System.out.println("TAB colors sel=" + Integer.toHexString(t.getCurrentTextColor()) + " unsel=" + Integer.toHexString(a.getCurrentTextColor()));
        a.performClick(); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TITLE " + title.getText() + " marquee=" + ((TextView) m.findViewById(R.id.marqueeView)).getText());
        m.findViewById(R.id.tabbtn_dare).performClick(); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TITLE " + title.getText() + " prompt=" + ((TextView) m.findViewById(R.id.prompt_TextView)).getText());
        Robolectric.buildActivity(FinderActivity.class).setup();
        for (int tag = 1; tag <= 3; tag++) {
            AnswerActivity ans = Robolectric.buildActivity(AnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class).putExtra("Tag", tag)).setup().get();
            System.out.println("ANSWER " + tag + ": " + ((TextView) ans.findViewById(R.id.AnswersTextView)).getText());
        }
        Robolectric.buildActivity(YinsiActivity.class).setup();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        List<Map<String, String>> l = ExcelUtils.readExcel(RuntimeEnvironment.getApplication(), "AnsersBook.xlsx", new String[]{"中文", "英文"});
        assertEquals(12, l.size());
        System.out.println("SHEET " + l.get(0));
        System.out.println("STR " + RuntimeEnvironment.getApplication().getString(com.telrevan.www.mycommon.R.string.ads_removed_successfully));
    }
}
