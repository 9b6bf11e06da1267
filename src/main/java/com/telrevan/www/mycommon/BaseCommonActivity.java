package com.telrevan.www.mycommon;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.telrevan.www.mycommon.bravonor.KjBannerActivity;
import com.telrevan.www.mycommon.bravonor.KjInterstitialActivity;
import com.telrevan.www.mycommon.bravonor.KjRewardVideoActivity;
import com.telrevan.www.mycommon.tencent.TxBannerActivity;
import com.telrevan.www.mycommon.xiaomi.xiaomiBannerActivity;

/**
 * Base of the screens with ads. Once the subclass's onCreate has set its layout, it fills the banner
 * container (Bravonor, on failure Tencent, on failure Xiaomi) and may show one interstitial; neither
 * while a reward video's ad-free time is on.
 */
public abstract class BaseCommonActivity extends AppCompatActivity {

    /* ---- 获得 广告视图父容器 , null 时不显示 Banner    ---- */
    protected abstract ViewGroup getBannerViewContainer();

    /* ---- 由界面控制插屏的出现 , 默认不显示 ---- */
    protected Boolean getInterADViewBool() {
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 观看激励视频后的免广告时间内 ， 不显示广告
        if (new KjRewardVideoActivity(this).isgoPro_RewardVideo()) {
            return;
        }
        ViewGroup container = getBannerViewContainer();
        if (container != null) {
            getBannerAD(container);
        }
        if (getInterADViewBool()) {
            new KjInterstitialActivity(this).getInterstitialAD_KJ();
        }
    }

    // Banner ： 开加失败 -> 腾讯 ， 腾讯失败 -> 小米
    private void getBannerAD(final ViewGroup container) {
        KjBannerActivity.BannerPosID = CommonConfig.bannerAdID_bravonor;
        KjBannerActivity kjBannerActivity = new KjBannerActivity(this);
        kjBannerActivity.setCallBackListener(new KjBannerActivity.CallBackListener() {
            @Override
            public void huidiao_Banner_bravonor() {
                TxBannerActivity.BannerPosID = CommonConfig.bannerAdID_tencent;
                TxBannerActivity txBannerActivity = new TxBannerActivity(BaseCommonActivity.this);
                txBannerActivity.setCallBackListener(new TxBannerActivity.CallBackListener() {
                    @Override
                    public void huidiao_Banner_tencent() {
                        xiaomiBannerActivity.BannerPosID = CommonConfig.bannerAdID_xiaomi;
                        new xiaomiBannerActivity(BaseCommonActivity.this).getBannerAD_xiaomi(container);
                    }
                });
                txBannerActivity.getBannerAD_TX(container);
            }
        });
        kjBannerActivity.getBannerAD_KJ(container);
    }
}
