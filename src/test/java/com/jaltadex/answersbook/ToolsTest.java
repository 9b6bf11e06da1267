/*
 * Tests helpers in MyTools and ExcelUtils. It covers the pro check before and after
 * WelcomeActivity saves its date, and how readExcel matches header names against column indexes.
 * It also checks that formula cells are read as their stored results, and that a signature
 * mismatch in getMD5 closes the activity.
 */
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

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void isgoProIsFalseWithNothingSavedAndWithTheDateWelcomeSaves() {
        // Before any screen has run, the pro check is false.
        assertFalse(MyTools.getMyTools().isgoPro());
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // 900 ms passes the welcome fade, so the welcome work that saves goPro_lastTime has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(app.getSharedPreferences("save", Context.MODE_PRIVATE).contains("goPro_lastTime"));
        // The date saved by the welcome screen still leaves the pro check false.
        assertFalse(MyTools.getMyTools().isgoPro());
    }

    @Test
    public void readExcelKeepsAColumnOnlyWhereItsHeaderMatchesAtThatIndex() {
        // With the headers in swapped order, a column is kept only if the header at its own index
        // matches, so rows come back as empty maps while the count stays 12.
        List<Map<String, String>> swapped = ExcelUtils.readExcel(app, "AnsersBook.xlsx", new String[]{"英文", "中文"});
        assertEquals(12, swapped.size());
        assertTrue(swapped.get(0).isEmpty());
        // Index 0 matches 中文 but index 1 is not headed English, so only 中文 is kept.
        List<Map<String, String>> first = ExcelUtils.readExcel(app, "AnsersBook.xlsx", new String[]{"中文", "English"});
        assertEquals("[中文]", first.get(0).keySet().toString());
    }

    @Test
    public void readExcelReadsTextAndDateFormulaResults() throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            Row title = wb.createSheet().createRow(0);
            title.createCell(0).setCellValue("真心话");
            title.createCell(1).setCellValue("大冒险");
            Row row = wb.getSheetAt(0).createRow(1);
            row.createCell(0).setCellFormula("\"真\"&\"心\"");
            // The formula cell gets a date style, so its result is read as formatted date text
            // rather than a bare number.
            row.createCell(1).setCellFormula("DATE(2021,5,11)");
            CellStyle date = wb.createCellStyle();
            date.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd"));
            row.getCell(1).setCellStyle(date);
            // evaluateAll stores each formula's result in the file; readExcel reads these stored
            // results back.
            wb.getCreationHelper().createFormulaEvaluator().evaluateAll();
            // Saved under getFilesDir, where readExcel is then asked for formula.xlsx by name.
            try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "formula.xlsx"))) {
                wb.write(out);
            }
        }
        Map<String, String> read = ExcelUtils.readExcel(app, "formula.xlsx", new String[]{"真心话", "大冒险"}).get(0);
        assertEquals("真心", read.get("真心话"));
        // Only part of the date text is checked, which leaves its layout free.
        assertTrue(read.get("大冒险").contains("2021"));
    }

    @Test
    public void getMD5WithAnotherSignatureFinishesTheActivity() {
        // The signature is replaced, so the digest no longer matches the expected one; getMD5 then
        // returns false and finishes the activity.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102")};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(MyTools.getMyTools().getMD5(activity));
        assertTrue(activity.isFinishing());
    }
}
