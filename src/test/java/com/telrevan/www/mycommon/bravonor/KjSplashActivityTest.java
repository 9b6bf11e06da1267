/*
 * Drives the Bravonor splash under Robolectric and checks its views, logs, click handling and end
 * callback. The first test launches WelcomeActivity with the privacy flag already set, waits until
 * the ad layout has three children, then clicks and checks that MainActivity and AppActivity were
 * started with the landing URL. The second test calls KjSplashActivity directly and checks that
 * its end callback fires exactly once, both when the ad fails and when the timer ends the splash
 * before the ad appears. Callbacks are confirmed through ShadowLog entries. Waits poll the main
 * looper between real sleeps, giving work off the main thread time to finish.
 */
package com.telrevan.www.mycommon.bravonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravonor.adsdk.activity.AppActivity;
import com.jaltadex.answersbook.MainActivity;
import com.jaltadex.answersbook.MyApplication;
import com.jaltadex.answersbook.R;
import com.jaltadex.answersbook.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KjSplashActivityTest {

    /**
     * Matches on a prefix because each log line goes on with IDs and types after its leading
     * words. For example, KjSplashAd logs "show " followed by the source, zone and type.
     */
    private boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(msg)) return true;
        }
        return false;
    }

    @Test
    public void laterLaunchShowsSplashAndClickOpensLandingPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stores the privacy flag as true before WelcomeActivity starts.
        MyApplication.getSharedApplication().saveDataToSharedPreferences_Bool("isHaveYinsi", true);
        // Gives the app's package info a signature before the activity is built.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102")};

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        RelativeLayout container = activity.findViewById(R.id.splash_splashActivity);
        // Polls up to 500 times, sleeping 20 ms each time (about 10 s of real time), until the
        // container's first child holds exactly three views. The bound makes a missing ad fail at
        // the assertions below instead of hanging.
        for (int i = 0; i < 500 && !(container.getChildCount() > 0 && ((ViewGroup) container.getChildAt(0)).getChildCount() == 3); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        assertEquals(3, ad.getChildCount());
        // Both images need a drawable, so the picture URL that a.d puts in its answer must have
        // loaded.
        assertNotNull(((ImageView) ad.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) ad.getChildAt(1)).getDrawable());
        // o.a sets the label to the remaining seconds before counting down, so "跳过 5" means the
        // countdown started at 5 and no tick has passed yet.
        assertEquals("跳过 5", ((TextView) ad.getChildAt(2)).getText().toString());
        assertTrue(logged("kjDEMO_splah", "show"));
        assertTrue(logged("bravonor", "show api"));

        // The click goes to the container, not to the skip label, so it is handled as an ad click.
        container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Intent> started = new HashMap<>();
        // Drains every intent started so far, keyed by target class. A later intent for the same
        // class replaces an earlier one.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.put(intent.getComponent().getClassName(), intent);
        }
        assertTrue(started.containsKey(MainActivity.class.getName()));
        // Must equal the clickUrl in a.d's answer, passed on as the bravonor_adUrl extra.
        assertEquals("https://www.example.com/", started.get(AppActivity.class.getName()).getStringExtra("bravonor_adUrl"));
        assertTrue(logged("kjDEMO_splah", "click"));
    }

    @Test
    public void splashEndsOnceThroughOnFailedOrThroughTheTimeout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] ends = {0};
        // With a blank ID, a.d answers code 204 with msg "暂无广告". That message is the log line
        // checked below.
        KjSplashActivity.SplashPosID = "";
        KjSplashActivity failed = new KjSplashActivity(activity);
        failed.setCallBackListener(() -> ends[0]++);
        failed.getSplashAD_KJ(new RelativeLayout(activity));
        // One idle delivers the posted answer, and the resulting onFailed ends the splash once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ends[0]);
        assertTrue(logged("kjDEMO_splah", "暂无广告"));
        // Four more seconds pass the splash timer, and the count must stay at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, ends[0]);

        // The 3 s timer ends the splash before the ad shows; closing the ad must not end it again.
        KjSplashActivity.SplashPosID = "splash";
        KjSplashActivity late = new KjSplashActivity(activity);
        late.setCallBackListener(() -> ends[0]++);
        RelativeLayout container = new RelativeLayout(activity);
        late.getSplashAD_KJ(container);
        // Runs the timer's runnable directly instead of waiting, so the splash ends before the ad
        // has loaded.
        late.runnable.run();
        assertEquals(2, ends[0]);
        // Polls with the same bound as the first test, until the ad logs "show".
        for (int i = 0; i < 500 && !logged("kjDEMO_splah", "show"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A click after the timer has already ended the splash must log "dismiss" without calling
        // the end listener a second time.
        container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("kjDEMO_splah", "dismiss"));
        assertEquals(2, ends[0]);
    }
}
