// Stand-in for com.spark.submitbutton.SubmitButton: a tap calls onResultClick, shows a short working state, then onResultEnd.
package com.spark.submitbutton;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class SubmitButton extends Button {
    public interface OnResultListener {
        void onResultClick();
        void onResultEnd();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnResultListener listener;
    private CharSequence startText;
    private boolean started;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            setText("✓");
            listener.onResultEnd();
        }
    };

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps after the first are ignored until returnToInitialState().
                if (started) {
                    return;
                }
                started = true;
                startText = getText();
                setText("···");
                listener.onResultClick();
                handler.postDelayed(end, 1000);
            }
        });
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void returnToInitialState() {
        handler.removeCallbacks(end);
        if (started) {
            started = false;
            setText(startText);
        }
    }
}
