/*
 * Runs the shared ad code under Robolectric through the answersbook activities: unlocking with
 * reward videos in a zh and an en locale, the order in which banner sources are tried as their IDs
 * are blanked, showing an interstitial, and what happens when a reward video fails. It also checks
 * that native, splash and interstitial requests reach their callbacks. Tests change static
 * CommonConfig IDs, and restoreIds puts them back after each test. Ad callbacks are posted to the
 * main looper, so they run only while a test calls idle.
 */
package com.telrevan.www.mycommon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jaltadex.answersbook.AnswerActivity;
import com.jaltadex.answersbook.FinderActivity;
import com.jaltadex.answersbook.MainActivity;
import com.telrevan.www.mycommon.admob.admobRewardVideoActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.telrevan.www.mycommon.bravonor.KjNativeActivity;
import com.telrevan.www.mycommon.bravonor.KjRewardVideoActivity;
import com.telrevan.www.mycommon.tencent.TxInterstitialActivity;
import com.telrevan.www.mycommon.tencent.TxSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCommonTest {
    /**
     * Robolectric's application, used for string lookups, shared preferences and the reward
     * activity in the checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Copies the configured IDs when the test instance is built, before any test body blanks them.
     * The order must match the indexes that restoreIds reads.
     */
    private final String[] ids = {CommonConfig.bannerAdID_bravonor, CommonConfig.bannerAdID_tencent,
            CommonConfig.rewardVideoAdID_bravonor, CommonConfig.rewardVideoAdID_admob};

    /**
     * Runs after every test so that an ID blanked in one test does not reach a later test through
     * the static fields.
     */
    @After
    public void restoreIds() {
        CommonConfig.bannerAdID_bravonor = ids[0];
        CommonConfig.bannerAdID_tencent = ids[1];
        CommonConfig.rewardVideoAdID_bravonor = ids[2];
        CommonConfig.rewardVideoAdID_admob = ids[3];
    }

    /**
     * Advances the main looper's virtual clock and runs every task that falls due in that span,
     * including ones posted with a delay, such as the 3000 ms reward-video close in
     * KjRewardVideoAD.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Builds a new FinderActivity on each call, so the banner it loads reflects the CommonConfig
     * IDs as they are at that moment.
     */
    private ViewGroup finderBanner() {
        FinderActivity finder = Robolectric.buildActivity(FinderActivity.class).setup().get();
        // Two seconds give the banner's posted load and callbacks time to add their view before
        // the container is read.
        idle(2);
        return finder.findViewById(com.jaltadex.answersbook.R.id.Banner_fainderActivity);
    }

    // MainActivity's unlock button -> Carry on; returns the reward count afterwards
    private int unlock(String qualifiers) {
        // The locale qualifier decides which reward-video sources play. In these tests, zh gives
        // two plays and en gives one.
        RuntimeEnvironment.setQualifiers(qualifiers);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        main.findViewById(com.jaltadex.answersbook.R.id.barLeftButton).performClick();
        // Taps the positive button of the dialog that the unlock button opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Thirty seconds of virtual time cover loading, showing and the delayed close of each
        // reward video, one after another.
        idle(30);
        // A new KjRewardVideoActivity reads the stored state, so this checks that the unlock was
        // saved, not only held in memory.
        assertTrue(new KjRewardVideoActivity(app).isgoPro_RewardVideo());
        // After unlocking, a new finder screen gets no banner view.
        assertEquals(0, finderBanner().getChildCount());
        // Reads the play counter from the "save" preferences. It gives 0 if the key was never
        // written.
        return app.getSharedPreferences("save", Context.MODE_PRIVATE).getInt("RewardVideoPlayJiShu", 0);
    }

    @Test
    public void carryOnUnderZhPlaysBravonorAndTencentRewardVideos() {
        // The expected toast is the removal text, then the count, then the hour text. With two
        // plays it reads as that text plus "2" plus the hour text.
        assertEquals(2, unlock("zh"));
        assertEquals(app.getString(R.string.ads_removed_successfully) + 2 + app.getString(R.string.hour),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carryOnOutsideZhPlaysAdmobRewardVideo() {
        assertEquals(1, unlock("en"));
        assertEquals(app.getString(R.string.ads_removed_successfully) + 1 + app.getString(R.string.hour),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerChainFallsBackFromBravonorToTencentToXiaomi() {
        // With every ID set, exactly one banner view appears, and it is not Tencent's
        // UnifiedBannerView, so the Bravonor banner is tried first.
        ViewGroup banner = finderBanner();
        assertEquals(1, banner.getChildCount());
        assertFalse(banner.getChildAt(0) instanceof UnifiedBannerView);

        // With a blank ID, Banner.loadAd reports onFailed instead of a view, so the next source
        // fills the container.
        CommonConfig.bannerAdID_bravonor = "";
        banner = finderBanner();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof UnifiedBannerView);

        CommonConfig.bannerAdID_tencent = "";
        banner = finderBanner();
        // Only checks for at least one child that is not Tencent's view. It does not check which
        // view type the third source adds.
        assertTrue(banner.getChildCount() > 0);
        assertFalse(banner.getChildAt(0) instanceof UnifiedBannerView);
    }

    /**
     * Forces getInterADViewBool to true, so AnswerActivity takes its interstitial path whatever
     * its own decision would be.
     */
    public static class InterAnswerActivity extends AnswerActivity {
        @Override
        protected Boolean getInterADViewBool() {
            return true;
        }
    }

    @Test
    public void answerActivityShowsInterstitialWhenAsked() {
        Robolectric.buildActivity(InterAnswerActivity.class).setup();
        idle(2);
        // The interstitial shows in a dialog, as KjInterstitialAd.showAd does through
        // PlaceholderAd.show.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The start action must open a loading dialog at once, because the dialog is captured before
     * any idling. The failure callback, posted to the looper, must then close it and show the
     * failed-ads toast within 2 s.
     */
    private void assertRewardFails(Runnable start) {
        start.run();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(2);
        assertFalse(loading.isShowing());
        assertEquals(app.getString(R.string.failed_to_get_ads), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRewardVideoToastsAndClosesDialog() {
        // Blank reward IDs make KjRewardVideoAD.load report videoAdFailed. Both reward paths are
        // expected to fail here.
        CommonConfig.rewardVideoAdID_bravonor = "";
        CommonConfig.rewardVideoAdID_admob = "";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertRewardFails(() -> new RewardCommonActivity(activity).getRewardAD());
        assertRewardFails(() -> new admobRewardVideoActivity(activity).getRewardVideoAD_admob());
    }

    @Test
    public void libraryCallsRunToTheirCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // A one-element array lets the lambda store the delivered list, since a lambda can only
        // capture effectively final locals. splashEnded below works the same way.
        List<?>[] ads = new List<?>[1];
        KjNativeActivity nativeAd = new KjNativeActivity(activity);
        nativeAd.setCallBackListener(list -> ads[0] = list);
        FrameLayout nativeContainer = new FrameLayout(activity);
        nativeAd.getNativeAD_KJ(nativeContainer);
        boolean[] splashEnded = {false};
        TxSplashActivity splash = new TxSplashActivity(activity);
        splash.setCallBackListener(() -> splashEnded[0] = true);
        splash.getSplashAD_Tx(container);
        // A single 10 s idle runs the native request and the splash to completion together.
        idle(10);
        // If the native callback never ran, ads[0] is still null and this line throws. Otherwise
        // each delivered ad must add exactly one view to the container.
        assertEquals(ads[0].size(), nativeContainer.getChildCount());
        // Rules out a pass where both counts are 0.
        assertFalse(ads[0].isEmpty());
        assertTrue(splashEnded[0]);

        // Only the interstitial's dialog is checked, after 2 s of idling.
        new TxInterstitialActivity(activity).getInterstitialAD_TX();
        idle(2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
