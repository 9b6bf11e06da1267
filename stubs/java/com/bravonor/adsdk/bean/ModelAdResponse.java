// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.bean.ModelAdResponse: one native ad and its view.
package com.bravonor.adsdk.bean;

import android.view.View;

public class ModelAdResponse {
    private final View view;

    public ModelAdResponse(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
