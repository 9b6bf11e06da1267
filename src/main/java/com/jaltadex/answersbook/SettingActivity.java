/*
 * Settings screen for picking the alert sound. It shows the shared navigation bar with only a back
 * button, then lists the sound names as a single-choice list. The saved "SoundID" preference holds
 * a raw resource id and defaults to alert1; it decides which row starts checked. A tap writes the
 * id at that row's position back to the same key.
 */
package com.jaltadex.answersbook;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltadex.answersbook.Tools.MyTools;

//  设置页  ： 选择提示音

public class SettingActivity extends AppCompatActivity {

    /**
     * The raw sounds on offer, in the order of R.array.sound_names.
     */
    private final int[] soundIDs = {R.raw.alert1, R.raw.alert2};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        MyTools.getMyTools().initSystemBarClear(this);      // 沉浸式

        // Both the bar and the list look up views in the layout, so they must run after
        // setContentView.
        initNavigationBar();

        initUI();
    }

    /* ---------------  导航栏 -------------------------------------- */
    private void initNavigationBar() {
        ImageButton leftButton = (ImageButton) findViewById(R.id.barLeftButton);
        TextView leftTextView = (TextView) findViewById(R.id.barLeftTextView);
        ImageButton rightButton = (ImageButton) findViewById(R.id.barRightButton);
        ImageButton rightButton2 = (ImageButton) findViewById(R.id.barRightButton2);
        TextView rightTextView = (TextView) findViewById(R.id.barRightTextView);
        TextView titleText = (TextView) findViewById(R.id.bartitleText);
        titleText.setTextSize(20);
        titleText.setText(getString(R.string.Setting));
        leftButton.setImageResource(R.drawable.fanhui);
        // Only the back button stays visible; the other slots of the shared bar layout are hidden.
        leftButton.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        rightButton2.setVisibility(View.GONE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes the screen; each tap has already saved the choice, so nothing
                // is left to store.
                SettingActivity.this.finish();
            }
        });
    }

    /* ---------------  提示音列表 ： 标出当前的，保存选中的 ---------------- */
    private void initUI() {
        ListView soundListView = (ListView) findViewById(R.id.soundListView);
        // Row positions index soundIDs, so sound_names must list the sounds in the same order and
        // have no more entries than soundIDs, or a tap past its end throws
        // ArrayIndexOutOfBoundsException.
        soundListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.sound_names)));
        soundListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // With nothing saved, the alert1 default checks row 0; a saved id matching no entry leaves
        // every row unchecked.
        int soundID = MyApplication.getSharedApplication().readDataFromSharedPreferences_int("SoundID", R.raw.alert1);
        for (int i = 0; i < soundIDs.length; i++) {
            // For example, with alert2 saved, i = 1 matches and row 1 is checked.
            if (soundIDs[i] == soundID) {
                soundListView.setItemChecked(i, true);
            }
        }

        soundListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap commits at once, so reopening the screen shows the new choice as
                // checked.
                MyApplication.getSharedApplication().saveDataToSharedPreferences_int("SoundID", soundIDs[position]);
            }
        });
    }
}
