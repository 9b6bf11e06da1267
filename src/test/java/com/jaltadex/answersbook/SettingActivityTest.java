/*
 * Checks that the sound picked in SettingActivity is saved and then played by the Finder, Truth
 * and Dare buttons. The pick is made first; each later screen is built fresh, so it reads the
 * saved id. isPlaying can be true only if the player opened the registered source.
 */
package com.jaltadex.answersbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.jaltadex.answersbook.Fragment.DareFragment;
import com.jaltadex.answersbook.Fragment.TruthFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static void idle() {
        // Two seconds covers each button's 1 s working state before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static ListView soundList() {
        // Each call builds a new activity, so a second call shows the row restored from
        // preferences.
        return Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.soundListView);
    }

    @Test
    public void pickedSoundIsSavedAndPlayedByTheButtons() {
        ListView list = soundList();
        // Nothing is saved yet, so the alert1 default puts the check on row 0.
        assertEquals(0, list.getCheckedItemPosition());
        // performItemClick runs the item listener, which saves soundIDs[1].
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(R.raw.alert2, MyApplication.getSharedApplication().readDataFromSharedPreferences_int("SoundID", 0));
        assertEquals(1, soundList().getCheckedItemPosition());

        // Only alert2 is playable, so a button playing alert1 would fail.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.alert2),
                new ShadowMediaPlayer.MediaInfo(300, 0));

        FinderActivity finder = Robolectric.buildActivity(FinderActivity.class).setup().get();
        finder.findViewById(R.id.submitBtn).performClick();
        assertTrue(finder.player.isPlaying());
        idle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // MainActivity opens on the truth tab, so fragment_context holds a TruthFragment.
        TruthFragment truth = (TruthFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_context);
        truth.getView().findViewById(R.id.submitBtn).performClick();
        assertTrue(truth.player.isPlaying());
        idle();

        // The dare tab replaces the fragment, so it is looked up again after the idle.
        main.findViewById(R.id.tabbtn_dare).performClick();
        idle();
        DareFragment dare = (DareFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_context);
        dare.getView().findViewById(R.id.submitBtn).performClick();
        assertTrue(dare.player.isPlaying());
    }
}
