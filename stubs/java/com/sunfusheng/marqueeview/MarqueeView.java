// Stand-in for com.sunfusheng.marqueeview.MarqueeView: shows the items one at a time, the next every 3 s, round and round.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

public class MarqueeView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> items;
    private int index;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % items.size();
            setText(items.get(index));
            handler.postDelayed(this, 3000);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void startWithList(List<String> list) {
        items = list;
        index = 0;
        setText(list.get(0));
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(step);
        // Steps only while on screen, so a view that is gone leaves no timer behind.
        if (items != null && items.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(step, 3000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
