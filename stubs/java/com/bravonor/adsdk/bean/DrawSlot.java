// Stand-in for the Bravonor ad SDK's com.bravonor.adsdk.bean.DrawSlot: what a native ad request asks for.
package com.bravonor.adsdk.bean;

import com.bravonor.adsdk.global.KJADSize;

public class DrawSlot {
    private String adZoneId;
    private KJADSize kjadSize;

    public String getAdZoneId() {
        return adZoneId;
    }

    public KJADSize getKjadSize() {
        return kjadSize;
    }

    public static class Builder {
        private final DrawSlot slot = new DrawSlot();

        public Builder setAdZoneId(String adZoneId) {
            slot.adZoneId = adZoneId;
            return this;
        }

        public Builder setKjadSize(KJADSize kjadSize) {
            slot.kjadSize = kjadSize;
            return this;
        }

        public DrawSlot build() {
            return slot;
        }
    }
}
