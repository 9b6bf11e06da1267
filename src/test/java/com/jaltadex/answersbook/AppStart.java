/*
 * Runs the app with no device as a single Robolectric test, which can also be run as a plain Java
 * program through main. start follows the chain of activity launches that begins with the launcher
 * intent, for at most ten hops. After each hop it idles the main looper so that timers and posted
 * work can fire. It then prints what the last activity and any showing dialog display.
 */
package com.jaltadex.answersbook;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: launches the app in Robolectric, its host here, as Android's launcher does. It
 * resolves the manifest's launcher activity, starts each activity the app asks for, lets the main
 * looper run, and prints the activity in front, its visible texts and any dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Runs the test through JUnitCore, prints each failure's stack trace, then exits with 0 on
     * success or 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity front = null;
        // Ten hops cap a chain that keeps starting activities; the loop also ends as soon as an
        // activity starts nothing.
        for (int i = 0; intent != null && i < 10; i++) {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, post-create and resume and makes it
            // visible, so starts made in onCreate are recorded before the looper runs.
            front = Robolectric.buildActivity(activityClass, intent).setup().get();
            // Ten seconds of fake time lets delayed starts, such as one at the end of a splash,
            // fire before the check.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
            // This takes one recorded start, so if an activity started several, only one of them
            // is followed.
            intent = shadowOf(front).getNextStartedActivity();
        }
        System.out.println("Activity in front: " + front.getClass().getName());
        printTexts(front.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void printTexts(View view, String indent) {
        // isShown also checks ancestors, so a hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are left out; buttons extend TextView, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The walk is depth-first in child order, and indent is passed on unchanged, so
                // every printed line shares it.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
