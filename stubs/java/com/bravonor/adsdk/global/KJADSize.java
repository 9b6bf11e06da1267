// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.global.KJADSize: the size an ad view is asked for.
package com.bravonor.adsdk.global;

public class KJADSize {
    private final int width;
    private final int height;

    public KJADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
