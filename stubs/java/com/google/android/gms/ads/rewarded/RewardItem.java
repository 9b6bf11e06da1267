// Stand-in for Google AdMob's RewardItem (the reward wrapper reads none of its members).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
