/*
 * Shows a splash ad that is fetched over the network, reporting each outcome to two listeners. The
 * constructor calls loadAd, which sends the request with this object as the callback. onReqSuccess
 * and onReqFailed turn the reply into calls on the kjApiListener field. That listener's success
 * path takes the first ad item and builds the view tree inside the caller's container. After Glide
 * delivers the picture, it reports the show, and later clicks either start a download or open
 * AppActivity. Each failure path ends in loadAdFail.
 */
package com.bravonor.adsdk.KJAdApi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjApiListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.R;
import com.bravonor.adsdk.Utils.download;
import com.bravonor.adsdk.Utils.i;
import com.bravonor.adsdk.Utils.l;
import com.bravonor.adsdk.Utils.m;
import com.bravonor.adsdk.Utils.o;
import com.bravonor.adsdk.activity.AppActivity;
import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.adsdk.b.a;
import com.bravonor.adsdk.bean.AdKjApiData;
import com.bravonor.adsdk.bean.FileInfo;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.view.roundView;

/**
 * The views and the parsed ad data are shared fields. onAdShowApi and onAdClickApi read
 * adKjApiItemData, so both depend on onAdLoadSucessApi having set it first.
 */
public class KjApiSplashAd implements ReqCallBack<String> {
    private Context mContext;
    private AdStateListener stateListener;
    private KjSplashAdListener splachAdListener;
    private RelativeLayout layout;
    private ImageView ivSplash;
    private ImageView bravonor_logo;
    private ImageView api_logo;
    private roundView skip;
    private ViewGroup viewGroup;
    private String codeZoneID, adZoneId, spareType, source;
    private int errorTime;
    private AdKjApiData adKjApiData;
    private AdKjApiData.AdKjApiItemData adKjApiItemData;

    public KjApiSplashAd(Context context, ViewGroup adContainer, roundView skip, AdStateListener listener, KjSplashAdListener splachAdListener, String adZoneId, String codeZoneID, String spareType, String source, int errorTime) {
        // Only the application context is kept, so starting an activity later needs
        // FLAG_ACTIVITY_NEW_TASK.
        this.mContext = context.getApplicationContext();
        this.skip = skip;
        this.viewGroup = adContainer;
        stateListener = listener;
        this.splachAdListener = splachAdListener;
        this.adZoneId = adZoneId;
        this.codeZoneID = codeZoneID;

        this.spareType = spareType;
        this.source = source;
        this.errorTime = errorTime;

        loadAd();
    }

    private void loadAd() {


        // Builds the bottom-left logo as a 10dp square with 12dp left and bottom margins.
        // onAdShowApi reuses this view, so loadAd must run before any show.
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()));
        logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        logoLayoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), 0,
                0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()));
        bravonor_logo = new ImageView(mContext);
        bravonor_logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bravonor_sdk_logo));
        bravonor_logo.setLayoutParams(logoLayoutParams);

        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams logoTextLayoutParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()));
        textView.setLayoutParams(logoTextLayoutParams);


        layout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        // The string from m.b, passed through l.b, goes to a.d with this object as the callback.
        // Both callback methods act only on request code 13.
        final String adJson = m.b(mContext, "apiAd", adZoneId, codeZoneID);
        a.d(mContext, l.b(adJson), this);


    }

    /**
     * The caller's onFailed fires only when spareType is exactly the empty string; a null or
     * non-empty spareType skips it. stateListener.error is called in every case.
     */
    private void loadAdFail(String errorCode,String errorInfo) {
        if ("".equals(spareType)) {
            splachAdListener.onFailed(errorInfo);
        }
        stateListener.error(source,errorInfo, spareType,codeZoneID,errorCode, errorTime);
    }

    @Override
    public void onReqFailed(int requestCode, String errorMsg) {
        // A failed request becomes a timeout, and onAdTimeoutApi reports it under error code
        // "500".
        if (requestCode == 13) {
            kjApiListener.onAdTimeoutApi(errorMsg);

        }
    }

    @Override
    public void onReqSuccess(int requestCode, String msg) {
        if (requestCode == 13) {
            // The body goes through l.a before Gson parses it. A code of "200" means success. Any
            // other code is passed on as the error, falling back to "0" and the default "unknown
            // error" text for fields that are null.
            AdKjApiData adKjApiData = new Gson().fromJson(l.a(msg), AdKjApiData.class);
            String errorCode ="0";
            String errorMsg ="未知错误";
            if (adKjApiData != null) {
                if ("200".equals(adKjApiData.getCode())) {
                    kjApiListener.onAdLoadSucessApi(adKjApiData);
                } else {
                    if (adKjApiData.getCode() != null){
                        errorCode = adKjApiData.getCode();
                    }
                    if (adKjApiData.getMsg() !=null){
                        errorMsg = adKjApiData.getMsg();
                    }
                    kjApiListener.onAdErrorApi(errorCode,errorMsg);

                }
            } else {
                // A null parse result is reported with code "0" and a message saying the Gson
                // parse failed.
                kjApiListener.onAdErrorApi("0","返回的数据Gson解析不出");
            }
        }
    }

    /**
     * Routes parse results, clicks and failures back into this class. It is public, so outside
     * code can also call it.
     */
    public KjApiListener kjApiListener = new KjApiListener() {
        @Override
        public void onAdLoadSucessApi(AdKjApiData adKjApiData) {
            KjApiSplashAd.this.adKjApiData = adKjApiData;


            // Only the first entry of adms is used. A null list, an empty list or a null first
            // entry ends in loadAdFail with an empty error code.
            if (KjApiSplashAd.this.adKjApiData.getAdms()!=null && KjApiSplashAd.this.adKjApiData.getAdms().size()>0 && KjApiSplashAd.this.adKjApiData.getAdms().get(0) != null ) {
                KjApiSplashAd.this.adKjApiItemData = KjApiSplashAd.this.adKjApiData.getAdms().get(0);
                // Both arguments are null because onAdShowApi reads only the fields.
                KjApiSplashAd.this.kjApiListener.onAdShowApi(null,null);
            }else {
                loadAdFail("","暂无广告数据");
            }




        }

        @Override
        public void onAdShowApi(ViewGroup adContainer, Object data) {
            // Clears the container and adds a fresh layout sized GlobalConstants.Width by the
            // container's measured height.
            viewGroup.removeAllViews();
            layout = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(GlobalConstants.Width, viewGroup.getMeasuredHeight());
            layout.setLayoutParams(layoutParams);
            // A newly created layout has no parent, so this branch cannot run.
            if (layout.getParent()!=null){
                ((ViewGroup)layout.getParent()).removeAllViews();
            }
            viewGroup.addView(layout);


            // A height under 20px, such as 0 before layout, falls back to GlobalConstants.Height.
            int imgHeight = viewGroup.getHeight();
            if (imgHeight < 20) {
                imgHeight = GlobalConstants.Height;
            }


            ivSplash = new ImageView(mContext);
            RelativeLayout.LayoutParams slashlayoutParams = new RelativeLayout.LayoutParams(GlobalConstants.Width, imgHeight);
            ivSplash.setLayoutParams(slashlayoutParams);
            // A view that still has a parent would throw on addView. Calling removeAllViews on the
            // old parent also drops that parent's other children.
            if (ivSplash.getParent()!=null){
                ((ViewGroup)ivSplash.getParent()).removeAllViews();
            }
            if (bravonor_logo.getParent()!=null){
                ((ViewGroup)bravonor_logo.getParent()).removeAllViews();
            }
            // 有联盟 logo 时显示在右下角
            if (!TextUtils.isEmpty(adKjApiItemData.getAlliedLogo())){
                // The allied logo is a 10dp square at the bottom right with 12dp right and bottom
                // margins. It is added to the layout only after the picture loads.
                RelativeLayout.LayoutParams apiLogoLayoutParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()));
                apiLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                apiLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                apiLogoLayoutParams.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()));

                api_logo = new ImageView(mContext);
                Glide.with(mContext)
                        .load(adKjApiItemData.getAlliedLogo())
                        .into(api_logo);
                api_logo.setLayoutParams(apiLogoLayoutParams);
                if (api_logo.getParent() != null) {
                    ((ViewGroup) api_logo.getParent()).removeAllViews();
                }

            }


            if (KjApiSplashAd.this.adKjApiItemData!=null && !TextUtils.isEmpty(KjApiSplashAd.this.adKjApiItemData.getPicUrl())){
                final String urlImgUrl = KjApiSplashAd.this.adKjApiItemData.getPicUrl();
                // Loading as a Bitmap gives the real pixel size for the scale choice below. Any
                // Glide failure is reported as an image load failure.
                Glide.with(mContext)
                        .asBitmap()
                        .load(urlImgUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                loadAdFail("0","图片加载失败");
                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                                    int w = bitmap.getWidth();
                                    int h = bitmap.getHeight();

                                    // The test holds when the width is under about two-thirds of
                                    // the height, with integer division. A 720x1280 image gives
                                    // 720 + 426 = 1146 < 1280, so it is cropped to fill. A
                                    // 1080x1080 image gives 1440 ≥ 1080, so it is fitted whole.
                                    if (w + h / 3 < h) {
                                        ivSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    } else {
                                        ivSplash.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    }
                                    ivSplash.setImageBitmap(bitmap);


                                    // RelativeLayout draws children in the order they are added.
                                    // The picture goes first, so both logos and then the skip
                                    // control sit on top of it.
                                    layout.addView(ivSplash);
                                    if (api_logo != null) {
                                        layout.addView(api_logo);
                                    }
                                    layout.addView(bravonor_logo);

                                    if (skip != null) {
                                        // The outer check already ensures skip is non-null. Its
                                        // old parent is cleared so that it can be added here.
                                        if (skip != null && skip.getParent() != null) {
                                            ((ViewGroup) skip.getParent()).removeAllViews();
                                        }
                                        layout.addView(skip);
                                        o.a(5, splachAdListener, mContext, skip);

                                    }
                                    // The show is reported only after the picture is on screen.
                                    // When the item has callback notice URLs, they go to i.a with
                                    // code 14.
                                    splachAdListener.onAdShow();
                                    splachAdListener.onADExposure();

                                    stateListener.show(source, codeZoneID,"splash");
                                    if (adKjApiItemData.getCallbackNoticeUrls() != null) {
                                        i.a(mContext, adKjApiItemData.getCallbackNoticeUrls(), 14);
                                    }

                                    // The whole container becomes clickable only once the ad has
                                    // been shown.
                                    viewGroup.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            kjApiListener.onAdClickApi(null);
                                        }
                                    });

                            }
                        });
            }else {
                loadAdFail("0","图片地址为空");
            }



        }

        @Override
        public void onAdClickApi(Object data) {
            // The click report and the click notice URLs are gated by o.d(). onAdDismiss and the
            // navigation below run on every click either way.
            if (!o.d()) {
                o.c();

                splachAdListener.onAdClick();
                stateListener.click(source, codeZoneID,"splash");
                if (adKjApiItemData.getClickNoticeUrls() != null) {
                    i.a(mContext, adKjApiItemData.getClickNoticeUrls(), 14);
                }


            }
            splachAdListener.onAdDismiss();

            // An isDownApp value of "1" starts a download. If the app name is empty, the target
            // package name is used as the download's name.
            if ("1".equals(adKjApiItemData.getIsDownApp())) {

                String appName = "";
                if (TextUtils.isEmpty(adKjApiItemData.getAppName())) {
                    appName = adKjApiItemData.getTargetPack();
                } else {
                    appName = adKjApiItemData.getAppName();
                }
                // The download id comes from m.c applied to the response id, and the click URL is
                // used as the download source.
                FileInfo fileInfo = new FileInfo(m.c(adKjApiData.getId()), adKjApiItemData.getClickUrl(), appName, 0, 0, adKjApiItemData.getTargetPack());
                fileInfo.setAdKjApiItemData(adKjApiItemData);
                download.down(mContext, fileInfo);

            } else {

                // Any other value opens AppActivity on the click URL, passing the ad name as the
                // title. The new-task flag is required because mContext is not an activity.
                Intent intent = new Intent(mContext, AppActivity.class);
                intent.putExtra("bravonor_adUrl", adKjApiItemData.getClickUrl());
                intent.putExtra("bravonor_adTitle", adKjApiItemData.getAdName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

        }

        @Override
        public void onAdErrorApi(String errorCode, String errorMsg) {
            loadAdFail(errorCode,errorMsg);
        }

        @Override
        public void onAdTimeoutApi(String errorMsg) {
            // Timeouts always use error code "500", which keeps them apart from parse errors that
            // use "0".
            loadAdFail("500",errorMsg);
        }


    };
}
