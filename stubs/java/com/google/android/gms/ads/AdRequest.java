// Stand-in for Google AdMob's AdRequest (only what the reward wrapper calls).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
