/*
 * Builds the truth screen: a prompt asking for honest answers in the custom font, an image loaded
 * through Glide and an animated submit button. A click on the button plays the alert sound stored
 * under SoundID, through a RecordPlayer created on the first click. When the button's animation
 * ends, it opens AnswerActivity with Tag 2 and resets itself 500 ms later. onDestroy stops the
 * player and resets the button, but only if both fields have been set.
 */
package com.jaltadex.answersbook.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jaltadex.answersbook.AnswerActivity;
import com.jaltadex.answersbook.MyApplication;
import com.jaltadex.answersbook.R;
import com.jaltadex.answersbook.Tools.RecordPlayer;
import com.spark.submitbutton.SubmitButton;

public class TruthFragment extends Fragment{
    private View mySuperView;
    private Typeface typeface;
    /**
     * A field rather than a local, because the delayed Runnable and onDestroy both use it after
     * initUI has finished.
     */
    SubmitButton submitButton;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TruthFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_truth,
                container, false);
        // Must be loaded before initUI, since the prompt and the button both take this Typeface.
        typeface = ResourcesCompat.getFont(getActivity(),R.font.hukangwawa);
        mySuperView = view;
        initUI();
        return view;
    }

    private void initUI() {

        //文字部分
        {
            AutoCompleteTextView promptTextView = (AutoCompleteTextView) mySuperView.findViewById(R.id.prompt_TextView);
            String mstring = "要如实的回答随机出的问题哦！";
            promptTextView.setText(mstring);
            promptTextView.setTypeface(typeface);

        }

        //图片部分
        {
            ImageView imageView = (ImageView) mySuperView.findViewById(R.id.imgeView_zxh);
            // The load follows this fragment's lifecycle through Glide.with(this).
            Glide.with(this).load(R.drawable.xindong).into(imageView);
        }

        {
            //======================底部按钮

            submitButton = (SubmitButton) mySuperView.findViewById(R.id.submitBtn);
            submitButton.setText("  开始  ");
            submitButton.setTypeface(typeface);

            submitButton.setOnResultListener(new SubmitButton.OnResultListener() {
                @Override
                public void onResultClick() {
                    // Lazily built on the first click; later clicks reuse the same instance and
                    // its playing state.
                    if (player == null) {
                        player = new RecordPlayer(getActivity());
                    }
                    // Ignores clicks while a sound is still playing, instead of restarting it.
                    if (player.isPlaying()) {
                        return;
                    }
                    //读取声音效果
                    int alertId = MyApplication.getSharedApplication().readDataFromSharedPreferences_int("SoundID", R.raw.alert1);
                    player.playRecordId(alertId);
                }

                @Override
                public void onResultEnd() {
                    Intent intent = new Intent();
                    // Tag 2 identifies this screen; the dare screen sends 3 under the same key.
                    intent.putExtra("Tag",2);
                    intent.setClass(getActivity(), AnswerActivity.class);
                    startActivity(intent);
                    // Delaying the reset by half a second leaves the finished state visible during
                    // the switch to AnswerActivity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitButton.returnToInitialState();
                        }
                    }, 500);
                }
            });
        }
    }

    /**
     * Stays null until the first click on the submit button.
     */
    public RecordPlayer player;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both sides of & are always evaluated. The body runs only when the player and the button
        // both exist.
        if (player != null & submitButton!=null) {
            player.stopPalyer();
            submitButton.returnToInitialState();
        }

    }
}
