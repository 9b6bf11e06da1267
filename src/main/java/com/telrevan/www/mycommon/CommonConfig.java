package com.telrevan.www.mycommon;

/**
 * The app's package name and its ad position ids. The ids are placeholders; the SDK stand-ins load an
 * ad for any non-empty id.
 */
public class CommonConfig {
    // 防小人 ： 包名不符时 WelcomeActivity 关闭
    public static String fangxiaoren = "com.jaltadex.answersbook";

    // ----  开加 Bravonor ----
    public static String bannerAdID_bravonor = "bravonor_banner_placeholder";
    public static String interAdID_bravonor = "bravonor_inter_placeholder";
    public static String nativeAdID_bravonor = "bravonor_native_placeholder";
    public static String rewardVideoAdID_bravonor = "bravonor_reward_placeholder";
    public static String splashAdID_bravonor = "bravonor_splash_placeholder";

    // ----  腾讯 Tencent ----
    public static String bannerAdID_tencent = "tencent_banner_placeholder";
    public static String interAdID_tencent = "tencent_inter_placeholder";
    public static String rewardVideoAdID_tencent = "tencent_reward_placeholder";
    public static String splashAdID_tencent = "tencent_splash_placeholder";

    // ----  小米 Xiaomi ----
    public static String bannerAdID_xiaomi = "xiaomi_banner_placeholder";

    // ----  AdMob ----
    public static String rewardVideoAdID_admob = "admob_reward_placeholder";
}
