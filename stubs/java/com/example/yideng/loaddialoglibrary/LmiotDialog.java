// Stand-in for com.example.yideng.loaddialoglibrary.LmiotDialog: a loading dialog that can't be cancelled.
package com.example.yideng.loaddialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class LmiotDialog {
    private static Dialog dialog;

    public static void show(Context context) {
        hidden();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hidden() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
