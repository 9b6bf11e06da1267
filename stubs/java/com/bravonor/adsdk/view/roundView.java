// Stand-in for the Bravonor SDK's roundView (the splash's skip button).
package com.bravonor.adsdk.view;

import android.content.Context;
import android.widget.TextView;

public class roundView extends TextView {
    public roundView(Context context) {
        super(context);
    }
}
