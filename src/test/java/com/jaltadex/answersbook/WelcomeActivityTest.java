/*
 * Tests the welcome screen. On first launch a privacy dialog appears after the fade. Agreeing
 * saves isHaveYinsi and opens MainActivity; disagreeing closes the screen and saves nothing. The
 * policy link opens YinsiActivity, which loads the page for the current locale. On later launches
 * no dialog appears, and MainActivity is still reached with a foreign signature.
 */
package com.jaltadex.answersbook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Launches the splash and lets the 800 ms fade end.
    private WelcomeActivity launch(long millis) {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // idleFor advances the fake clock, running the fade end and any delayed steps due within
        // millis.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        return welcome;
    }

    // Dialog buttons reach their listeners through a message on the main looper.
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // idle runs the posted click message, so the listener has acted by the time click returns.
        shadowOf(getMainLooper()).idle();
    }

    private static String started(WelcomeActivity welcome) {
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        // This gives null when the screen started nothing, which the disagree test relies on.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String loadedPage(Intent intent) {
        // Each call builds a fresh YinsiActivity, so it picks its page from the qualifiers set at
        // that moment.
        WebView web = Robolectric.buildActivity(YinsiActivity.class, intent).setup().get().findViewById(R.id.web_yinsi);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void firstLaunchAgreeSavesFlagAndOpensMain() {
        WelcomeActivity welcome = launch(900);
        // No isHaveYinsi is saved yet, so the dialog is up once the fade ends.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(MyApplication.getSharedApplication().readDataFromSharedPreferences_Bool("isHaveYinsi", false));
        assertEquals(MainActivity.class.getName(), started(welcome));
        // After agreeing, the welcome screen finishes, so back does not return to it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void firstLaunchDisagreeCloses() {
        WelcomeActivity welcome = launch(900);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(welcome.isFinishing());
        // Disagreeing finishes the screen and starts no activity.
        assertNull(started(welcome));
        assertFalse(MyApplication.getSharedApplication().readDataFromSharedPreferences_Bool("isHaveYinsi", false));
    }

    @Test
    public void policyLinkOpensYinsiInTheLocaleLanguage() {
        // zh qualifiers make the dialog text and the policy page Chinese.
        RuntimeEnvironment.setQualifiers("zh");
        WelcomeActivity welcome = launch(900);
        TextView message = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        Spanned text = (Spanned) message.getText();
        // The dialog's view is a TextView whose text carries a ClickableSpan over the policy
        // title; the first span is that link.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Calling onClick directly runs the link as a tap would.
        link.onClick(message);
        Intent yinsi = shadowOf(welcome).getNextStartedActivity();
        assertEquals(YinsiActivity.class.getName(), yinsi.getComponent().getClassName());

        assertEquals("file:///android_asset/yinsiHtml.html", loadedPage(yinsi));
        // Changing to en before building the next YinsiActivity shows that the page follows the
        // locale, not the intent.
        RuntimeEnvironment.setQualifiers("en");
        assertEquals("file:///android_asset/yinsiHtml_en.html", loadedPage(yinsi));
    }

    @Test
    public void laterLaunchShowsNoDialogAndReachesMain() {
        // Agreement is already saved, so the dialog must not appear.
        MyApplication.getSharedApplication().saveDataToSharedPreferences_Bool("isHaveYinsi", true);
        // A device reports the app's signing certificate; this one is not the makers'.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102")};
        // Ten seconds lets the fade and any later delayed steps finish before the checks.
        WelcomeActivity welcome = launch(10000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Even with the foreign signature, the welcome screen still starts MainActivity.
        assertEquals(MainActivity.class.getName(), started(welcome));
    }
}
