package com.telrevan.www.mycommon;

import android.content.Context;

/**
 * Locale helper shared by the screens.
 */
public class CommonActivity {

    /**
     * True when the context's locale language is Chinese (zh, any region).
     */
    public static boolean isZh(Context context) {
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
    }
}
