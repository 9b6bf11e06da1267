package com.jaltadex.answersbook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;

import com.jaltadex.answersbook.Tools.ExcelUtils;
import com.jaltadex.answersbook.Tools.MyTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void isgoProIsFalseWithNothingSavedAndWithTheDateWelcomeSaves() {
        assertFalse(MyTools.getMyTools().isgoPro());
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(app.getSharedPreferences("save", Context.MODE_PRIVATE).contains("goPro_lastTime"));
        assertFalse(MyTools.getMyTools().isgoPro());
    }

    @Test
    public void readExcelKeepsAColumnOnlyWhereItsHeaderMatchesAtThatIndex() {
        List<Map<String, String>> swapped = ExcelUtils.readExcel(app, "AnsersBook.xlsx", new String[]{"英文", "中文"});
        assertEquals(12, swapped.size());
        assertTrue(swapped.get(0).isEmpty());
        List<Map<String, String>> first = ExcelUtils.readExcel(app, "AnsersBook.xlsx", new String[]{"中文", "English"});
        assertEquals("[中文]", first.get(0).keySet().toString());
    }

    @Test
    public void getMD5WithAnotherSignatureFinishesTheActivity() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102")};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(MyTools.getMyTools().getMD5(activity));
        assertTrue(activity.isFinishing());
    }
}
