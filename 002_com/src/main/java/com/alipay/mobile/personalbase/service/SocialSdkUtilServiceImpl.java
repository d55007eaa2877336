package com.alipay.mobile.personalbase.service;

import android.content.Context;

import com.alipay.mobile.personalbase.util.DateTimeUtil;

public class SocialSdkUtilServiceImpl extends SocialSdkUtilService
{

    /**
     * 
     * @param context applicationContext
     * @param styleType  时间格式化的方式
     * @param isShort 简写时间还是全写
     * @param baseTime 待转换的时间，以当前时间为参照
     * @param roundTime 时间格式参数
     * @return 转换后的时间字符串
     */
    @Override
    public String convertTimeString(Context context, int styleType, boolean isShort, long baseTime, int roundTime)
    {
        // The clock is read on every call and passed as the reference time, so the same baseTime
        // can give different text as time passes.
        return DateTimeUtil.customTime2String(context, styleType, isShort, System.currentTimeMillis(), baseTime, roundTime);
    }

}
