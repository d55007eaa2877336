package com.alipay.mobile.personalbase.service;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 工具类服务接口声明
 */
public abstract class SocialSdkUtilService extends ExternalService
{
    /**
     * The lifecycle hooks only write a log line under the "pb" tag. convertTimeString is the one
     * method an implementation must supply.
     */
    @Override
    public void onCreate(Bundle arg0)
    {
        SocialLogger.info("pb", "SocialSdkUtilService onCreate");
    }
    @Override
    public void onDestroy(Bundle arg0)
    {
        SocialLogger.info("pb", "SocialSdkUtilService onDestroy");
    }
    
    /**
     * 
     * @param context applicationContext
     * @param styleType  时间格式化的方式
     * @param isShort 简写时间还是全写
     * @param baseTime 待转换的时间
     * @param roundTime 时间格式参数
     * @return 转换后的时间字符串
     */
    public abstract String convertTimeString(Context context, int styleType, boolean isShort, long baseTime, int roundTime);


}
