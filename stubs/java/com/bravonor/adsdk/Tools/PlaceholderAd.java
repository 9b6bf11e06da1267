// Helper of the Bravonor ad SDK stand-ins: the placeholder ad view, the no-ad error and the dialog a full-screen ad shows in.
package com.bravonor.adsdk.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

class PlaceholderAd {
    static final String NO_AD = "4001:广告位ID为空，没有广告";

    static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF43A047);
        return view;
    }

    static Dialog show(Activity activity, DialogInterface.OnDismissListener onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int height = (int) (300 * activity.getResources().getDisplayMetrics().density);
        dialog.setContentView(view(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        dialog.setOnDismissListener(onClose);
        dialog.show();
        return dialog;
    }
}
