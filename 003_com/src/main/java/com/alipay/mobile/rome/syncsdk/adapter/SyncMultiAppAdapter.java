/*
 * Picks one AppDifference for the running app from its package name and caches it in a static
 * field, so later calls return the same object.
 */
package com.alipay.mobile.rome.syncsdk.adapter;

import android.content.Context;

import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

/**
 * 多app差异统一处理
 * 
 */
public class SyncMultiAppAdapter {

    private static final String tag = SyncMultiAppAdapter.class.getSimpleName();
    /**
     * Filled on the first getAppDifference call and returned unchanged after that.
     */
    private static volatile AppDifference appDifference = null;

    /**
     * 获取差异处理器
     */
    public static AppDifference getAppDifference() {
        if (appDifference != null) {
            return appDifference;
        }

        // HK and HKRC share one implementation, as do JB and JBRC; WALLET and any unmatched
        // package get DefaultAppDifference.
        switch (getCurrentApp()) {
            case HK:
            case HKRC:
                appDifference = new HkAppDifference();
                break;
            case JB:
            case JBRC:
                appDifference = new WealthAppDifference();
                break;
            case KB:
                appDifference = new LorrezoAppDifference();
                break;
            default:
                appDifference = new DefaultAppDifference();
                break;
        }

        return appDifference;
    }

    /**
     * 获取当前app枚举
     */
    public static AppEnum getCurrentApp() {
        AppEnum appEnum = AppEnum.WALLET;
        // If the context or package name cannot be read, the result stays WALLET, which
        // getAppDifference maps to DefaultAppDifference.
        try {
            Context context = AppContextHelper.getApplicationContext();
            String packageName = context.getPackageName();
            appEnum = AppEnum.getAppEnum(packageName);
        } catch (Throwable e) {
            LogUtils.e(tag, "getCurrentApp, e=" + e);
            appDifference = new DefaultAppDifference();
        }
        return appEnum;
    }
}
