package com.alipay.mobile.personalbase.service;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * @ClassName: SocialSdkUtilService
 * @Description: 社交SDK工具 Service
 */
public abstract class SocialSdkUtilService extends ExternalService {


    /**
     * 时间转为社交标准的类型
     *
     * @param context
     * @param style   时间格式类型
     * @param isShowSerTimeAgo   是否显示为"多久以前"的形式
     * @param millis  时间戳
     * @param mode    显示模式
     * @return
     */
    public abstract String convertTimeString(Context context, int style, boolean isShowSerTimeAgo, long millis, int mode);

    /**
     * The lifecycle hooks only log under the "pb" tag. This base holds no state to set up or
     * release.
     */
    @Override
    public void onCreate(Bundle bundle) {
        SocialLogger.info("pb", "SocialSdkUtilService onCreate");
    }

    @Override
    public void onDestroy(Bundle bundle) {
        SocialLogger.info("pb", "SocialSdkUtilService onDestroy");
    }
}
