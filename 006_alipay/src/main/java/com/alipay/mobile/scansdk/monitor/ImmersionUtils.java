/*
 * Tracks whether immersion is switched on and supplies the status bar height in pixels. supported
 * stays false until initImmersionSupport runs, which sets it true on API 21 and up and false
 * below.
 */
package com.alipay.mobile.scansdk.monitor;

import android.content.Context;
import android.os.Build;

import com.alipay.mobile.bqcscanservice.Logger;

/**
 * 沉浸式对外提供的工具类
 * 
 */
public class ImmersionUtils {
    public static final String  TAG                 = "ImmersionUtils";

    /**
     * 配置沉浸式选项的项名称
     */
    public static final String  SUPPORT_IMMERSION_KEY ="scan_support_immersion";
    /**
     * 沉浸式
     */
    private static boolean   supported = false;
    
    /**
     * 返回是否是沉浸式开启
     * @return true, 开启， false， 不开启
     */
    public static boolean isImmersionSupported(){
        return supported;
    }
    /**
     * 获得系统状态栏的高度
     * 
     * @param context Context object 上下文对象
     * @return 系统状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the dimension up by name among the platform's own resources. A missing entry gives
        // id 0, which leaves result at 0 and goes straight to the fallback.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
            Logger.d(TAG, "getStatusBarHeight1 ",result);
        }
        // Any value below 3 px, including the 0 from a failed lookup, is replaced by 30dp
        // converted to pixels for this context.
        if(result < 3){
            //高度异常时使用默认值 30dp
            result = DensityUtil.dipToPx(context, 30);
            Logger.d(TAG, "getStatusBarHeight2 ",result);
        }
        return result;
    }
    
    public static boolean initImmersionSupport(){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){//沉浸式
            supported = false;
            return false;
        } else {
            supported = true;
            return true;
        }
    }
}
