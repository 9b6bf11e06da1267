// Stand-in for the Bravonor SDK's GlobalConstants (the screen's size).
package com.bravonor.adsdk.global;

import android.content.res.Resources;

public class GlobalConstants {
    public static int Width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int Height = Resources.getSystem().getDisplayMetrics().heightPixels;
}
