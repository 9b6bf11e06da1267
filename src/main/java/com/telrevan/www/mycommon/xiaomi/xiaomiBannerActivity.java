/*
 * Loads a banner ad through the MiMo SDK's BannerAd into a container supplied by the caller, and
 * shows it once it has loaded. getBannerAD_xiaomi destroys any earlier BannerAd, starts a load for
 * the static BannerPosID, and on success clears the container and shows the ad. When the ad
 * renders, the container is resized to screen width by 64 dp. On load failure, render failure or
 * dismissal the container is emptied, and only a load failure calls the registered
 * CallBackListener.
 */
package com.telrevan.www.mycommon.xiaomi;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.miui.zeus.mimo.sdk.BannerAd;

public class xiaomiBannerActivity {
    //-----  自行设置 变量数据 ----------------------------//
    public static final String TAG = "mimoDEMO";

    /**
     * Static and not assigned here, so it must be set before getBannerAD_xiaomi runs, because
     * loadAd reads it.
     */
    public static String BannerPosID;                              // Banner视图ID

    /**
     * Used to create views, to reach the window service and to read the display density.
     */
    private Context mcontext ;                       // 上下文容器

    /* Banner 广告视图SDK类 变量 */
    public BannerAd bannerAd ;

    public xiaomiBannerActivity(Context context){
        mcontext = context ;
    }
    public void getBannerAD_xiaomi(ViewGroup container){
        initBannerAD(container) ;
    }

    //------  广告加载函数 -----------**
    private void initBannerAD(final ViewGroup container){
        Log.v(TAG,"mimoAD初始化了") ;

        // Adds a view the width of the screen and 7 dp tall, then removes every child, so the
        // container is empty before loading starts.
        ViewGroup.LayoutParams wrapWrapParams = new ViewGroup.LayoutParams(getScreenWidth(),dip2px(mcontext,7));
        View view = new View(mcontext) ;
        container.addView(view,wrapWrapParams) ;
        container.removeAllViews() ;        // 清除视图

        // A banner left over from an earlier call is destroyed before the field is replaced, so
        // this object holds only one BannerAd at a time.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        bannerAd = new BannerAd();
        // 2.加载广告，最好在onCreate或者onResume中提前设置好广告展示容器，点击回调的activity及事件的回调监听
        bannerAd.loadAd(BannerPosID, new BannerAd.BannerLoadListener() {

            //Ad素材加载失败回调
            @Override
            public void onAdLoadFailed(int code, String msg) {
                Log.e(TAG, "onAdLoadFailed" + code + msg);
                //小米实体可能会加载超时或者是广告拉取失败，先清空container
                ViewGroup.LayoutParams wrapWrapParams = new ViewGroup.LayoutParams(getScreenWidth(),dip2px(mcontext,7));
                View view = new View(mcontext) ;
                container.addView(view,wrapWrapParams) ;
                container.removeAllViews() ;        // 清除视图

                // The listener is optional; with none set, a load failure only clears the
                // container.
                if (callBackListener != null){
                    callBackListener.huidiao_Banner_xiaomi();
                }
            }

            // Ad素材加载完成，开发者可以选择在此时调用展示接口
            @Override
            public void onBannerAdLoadSuccess() {
                Log.e(TAG, "onBannerAdLoadSuccess");
                // Clearing before showAd leaves the ad as the container's only child.
                container.removeAllViews();
                showAd(container);
            }
        });


    }

    //---- 展示广告  -----------**
    private void showAd(final ViewGroup container){
        bannerAd.showAd(container, new BannerAd.BannerInteractionListener() {
            // Ad点击时回调
            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            // 广告展示成功，此时会展示广告素材进入曝光状态
            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow");
            }

            // 关闭按钮点击事件，开发者可在此自行进行跳转处理
            @Override
            public void onAdDismiss() {
                Log.e(TAG, "onAdDismiss");

                ViewGroup.LayoutParams wrapWrapParams = new ViewGroup.LayoutParams(getScreenWidth(),dip2px(mcontext,7));
                View view = new View(mcontext) ;
                container.addView(view,wrapWrapParams) ;
                container.removeAllViews() ;        // 清除视图
            }

            // 渲染成功，开发者可以选择在此时调用展示接口
            @Override
            public void onRenderSuccess() {
                Log.e(TAG, "onRenderSuccess");
                // The new params are LinearLayout.LayoutParams, full screen width by 64 dp; at
                // density 2.75 the height is 64*2.75+0.5 = 176.5, cast to 176 px.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getScreenWidth(),dip2px(mcontext,64));
                container.setLayoutParams(layoutParams);
            }

            // 渲染失败，开发者需要在此重新加载广告
            @Override
            public void onRenderFail(int code, String msg) {
                Log.e(TAG, "onRenderFail");

                ViewGroup.LayoutParams wrapWrapParams = new ViewGroup.LayoutParams(getScreenWidth(),dip2px(mcontext,7));
                View view = new View(mcontext) ;
                container.addView(view,wrapWrapParams) ;
                container.removeAllViews() ;        // 清除视图
            }
        });
    }

    //-------------   用于抽取回调信息 ----------------------------------
    xiaomiBannerActivity.CallBackListener callBackListener;

    /**
     * Has a single callback, which is fired only from onAdLoadFailed.
     */
    public interface CallBackListener{       // 回调接口
        void huidiao_Banner_xiaomi() ;
    }

    /**
     * Replaces any earlier listener; passing null stops failure callbacks.
     */
    public void setCallBackListener(xiaomiBannerActivity.CallBackListener callBackListener1){
        this.callBackListener = callBackListener1 ;
    }

    //-------------     各类工具    ------------------------------
    //获得屏幕宽度
    private int getScreenWidth() {
        // Returns the width in pixels of the default display, read through the window service of
        // the stored context.
        WindowManager wm = (WindowManager) mcontext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return width;
    }
    //获得屏幕高度
    private int getScreenHight() {
        WindowManager wm = (WindowManager) mcontext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 7 dp at density 1.5 gives
        // 10.5 + 0.5 = 11.0, so 11 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
