/*
 * Drives MainActivity and its three tabs in Robolectric. It checks the start tab and that each tab
 * shows its fragment and title. It checks that the Finder, Truth and Dare buttons open
 * AnswerActivity with the right Tag, and that each shown text comes from its spreadsheet deck. The
 * marquee tips are checked last. Helpers idle the fake main-looper clock past each screen's
 * delays.
 */
package com.jaltadex.answersbook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaltadex.answersbook.Fragment.AnswerFragment;
import com.jaltadex.answersbook.Fragment.DareFragment;
import com.jaltadex.answersbook.Fragment.TruthFragment;
import com.jaltadex.answersbook.Tools.ExcelUtils;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        // ShadowMediaPlayer plays only sources it knows; alert1 is the default sound, registered
        // as 300 ms long with no prepare delay, so it ends well inside a 2 s idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.jaltadex.answersbook/" + R.raw.alert1),
                new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The short idle lets work posted during setup run before any check.
        idle(100);
    }

    // Taps a tab, checks the bar title and returns the fragment it shows.
    private Fragment tab(int id, String title) {
        main.findViewById(id).performClick();
        idle(100);
        // The tapped tab must now be selected, and the bar title must change with it.
        assertTrue(main.findViewById(id).isSelected());
        assertEquals(title, ((TextView) main.findViewById(R.id.bartitleText)).getText().toString());
        // fragment_context holds the current tab's fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_context);
    }

    // Taps the button, waits past its 1 s working state and returns the activity it opened.
    private static Intent press(Activity activity, Fragment fragment) {
        (fragment == null ? activity.findViewById(R.id.submitBtn) : fragment.getView().findViewById(R.id.submitBtn)).performClick();
        // With a null fragment the button is looked up in the activity itself, as FinderActivity
        // has it.
        idle(2000);
        // This returns null if nothing was started, and callers then fail on getComponent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String answer(Intent intent) {
        // Builds a fresh AnswerActivity from the intent and reads the text it shows.
        return ((TextView) Robolectric.buildActivity(AnswerActivity.class, intent).setup().get()
                .findViewById(R.id.AnswersTextView)).getText().toString();
    }

    /**
     * Gathers every text a deck can show. With shown null, a text is the first column, a newline,
     * then the second column, which is the two-language answer form. Otherwise it is the shown
     * column plus a trailing newline, as a question or dare is displayed.
     */
    private Set<String> deck(String file, String[] columns, String shown) {
        Set<String> texts = new HashSet<>();
        for (Map<String, String> row : ExcelUtils.readExcel(app, file, columns)) {
            texts.add(shown == null ? row.get(columns[0]) + "\n" + row.get(columns[1]) : row.get(shown) + "\n");
        }
        // Each deck is expected to give 12 distinct texts; duplicate rows would lower the count.
        assertEquals(12, texts.size());
        return texts;
    }

    @Test
    public void startsOnTruthTabAndEachTabShowsItsFragment() {
        start();
        // The truth tab is the start tab before any tap.
        assertEquals("真心话", ((TextView) main.findViewById(R.id.bartitleText)).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_context) instanceof TruthFragment);
        assertTrue(main.findViewById(R.id.tabbtn_truth).isSelected());
        // Tapping answer, then dare, then truth also checks switching back to the first tab.
        assertTrue(tab(R.id.tabbtn_answer, "答案之书") instanceof AnswerFragment);
        assertTrue(tab(R.id.tabbtn_dare, "大冒险") instanceof DareFragment);
        assertTrue(tab(R.id.tabbtn_truth, "真心话") instanceof TruthFragment);
    }

    @Test
    public void finderPlaysSoundThenShowsAnAnswerInChineseAndEnglish() {
        start();
        // The answer tab's start button opens FinderActivity rather than an answer.
        tab(R.id.tabbtn_answer, "答案之书").getView().findViewById(R.id.btn_start_mainActivity).performClick();
        Intent finderIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(FinderActivity.class.getName(), finderIntent.getComponent().getClassName());

        FinderActivity finder = Robolectric.buildActivity(FinderActivity.class, finderIntent).setup().get();
        assertEquals("  答案  ", ((TextView) finder.findViewById(R.id.submitBtn)).getText().toString());
        finder.findViewById(R.id.submitBtn).performClick();
        // The sound starts on the tap itself, before the answer screen opens.
        assertTrue(finder.player.isPlaying());
        idle(2000);
        // After 2 s the 300 ms sound has ended and the delayed start of AnswerActivity has been
        // recorded.
        assertFalse(finder.player.isPlaying());
        Intent answer = shadowOf(finder).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
        // Tag 1 marks the answer book; the truth and dare tests expect 2 and 3.
        assertEquals(1, answer.getIntExtra("Tag", 0));

        String text = answer(answer);
        // The text is a non-ASCII line, a newline, then a printable-ASCII line: the Chinese answer
        // above the English one.
        assertTrue(text, text.matches("[^\\x00-\\x7F]+\\n[ -~]+"));
        assertTrue(deck("AnsersBook.xlsx", new String[]{"中文", "英文"}, null).contains(text));
    }

    @Test
    public void truthAndDareButtonsShowAQuestionAndADare() {
        start();
        String[] columns = {"真心话", "大冒险"};
        Intent truth = press(main, tab(R.id.tabbtn_truth, "真心话"));
        assertEquals(AnswerActivity.class.getName(), truth.getComponent().getClassName());
        assertEquals(2, truth.getIntExtra("Tag", 0));
        // Truth shows only its own column, so the deck is built with shown set to 真心话.
        assertTrue(deck("TruthDare.xlsx", columns, "真心话").contains(answer(truth)));

        Intent dare = press(main, tab(R.id.tabbtn_dare, "大冒险"));
        assertEquals(3, dare.getIntExtra("Tag", 0));
        assertTrue(deck("TruthDare.xlsx", columns, "大冒险").contains(answer(dare)));
    }

    @Test
    public void answerWithoutTagShowsAnAnswer() {
        // With no Tag extra, the screen still shows a text from the answer deck.
        assertTrue(deck("AnsersBook.xlsx", new String[]{"中文", "英文"}, null)
                .contains(answer(new Intent(app, AnswerActivity.class))));
    }

    @Test
    public void marqueeShowsTipsWithTheDayCount() {
        // Installed the day before yesterday at noon: today is day 3.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                LocalDate.now().minusDays(2).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Noon two days back keeps the install instant inside that calendar day, so the expected
        // count of 3 holds whatever the time of the run.
        start();
        MarqueeView marquee = tab(R.id.tabbtn_answer, "答案之书").getView().findViewById(R.id.marqueeView);
        // The first tip shows at once; each later one follows after 3 s.
        assertEquals("💡 内容仅供娱乐参考...", marquee.getText().toString());
        idle(3000);
        // The second tip's day number is worked out from firstInstallTime.
        assertEquals("🐖 今天是我们在一起第3天纪念日哦！", marquee.getText().toString());
        idle(3000);
        // The third tip is the contact line.
        assertEquals("🦌 联系我们：support@mail.example", marquee.getText().toString());
    }
}
