// Stand-in for the Bravonor SDK's splash timing helpers (skip countdown, click debounce).
package com.bravonor.adsdk.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.view.roundView;

public class o {
    private static Handler handler;
    private static Runnable countdown;
    private static long clickTime = -1000;

    public static void a(final int seconds, final KjSplashAdListener listener, Context context, final roundView skip) {
        handler = new Handler(Looper.getMainLooper());
        final Runnable tick = new Runnable() {
            int left = seconds;

            @Override
            public void run() {
                if (left > 0) {
                    skip.setText("跳过 " + left);
                    left--;
                    handler.postDelayed(this, 1000);
                } else {
                    end(this, listener);
                }
            }
        };
        countdown = tick;
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(tick, listener);
            }
        });
        tick.run();
    }

    // Dismisses once: only while this countdown is still the running one.
    private static void end(Runnable tick, KjSplashAdListener listener) {
        if (countdown == tick) {
            handler.removeCallbacks(tick);
            countdown = null;
            listener.onAdDismiss();
        }
    }

    // A click dismisses the splash itself, so the countdown stops here.
    public static void c() {
        clickTime = SystemClock.elapsedRealtime();
        if (countdown != null) {
            handler.removeCallbacks(countdown);
            countdown = null;
        }
    }

    public static boolean d() {
        return SystemClock.elapsedRealtime() - clickTime < 1000;
    }
}
