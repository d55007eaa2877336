/*
 * Implements time formatting by passing the caller's arguments straight to
 * DateTimeUtil.customTime2String, adding the current clock time as the reference time.
 */
package com.alipay.mobile.personalbase.service;

import android.content.Context;

import com.alipay.mobile.personalbase.util.DateTimeUtil;

/**
 * @ClassName: SocialSdkUtilServiceImpl
 */

public class SocialSdkUtilServiceImpl extends SocialSdkUtilService {


    @Override
    public String convertTimeString(Context context, int FORMAT_TYPE, boolean isShowSerTimeAgo, long millis, int mode) {
        return DateTimeUtil.customTime2String(context, FORMAT_TYPE, isShowSerTimeAgo, System.currentTimeMillis(), millis, mode);
    }
}
