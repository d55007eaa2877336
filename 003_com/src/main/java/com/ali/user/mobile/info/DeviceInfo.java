/*
 * Exposes device identifiers and screen size to the login code. Each getter forwards to the
 * framework singleton that has the same simple name DeviceInfo, so this class stores no device
 * data itself. getInstance creates its single instance lazily under a class lock, and init does
 * nothing here beyond logging.
 */
package com.ali.user.mobile.info;

import android.content.Context;

import com.ali.user.mobile.log.AliUserLog;

@SuppressWarnings("deprecation")
public final class DeviceInfo
{
    private static DeviceInfo  instance;

    private DeviceInfo()
    {}

    public static DeviceInfo getInstance()
    {
        // The null check and the creation share one lock, so concurrent first calls receive the
        // same instance; every call takes the lock.
        synchronized (DeviceInfo.class)
        {
            if (instance == null)
            {
                instance = new DeviceInfo();
            }
        }
        return instance;
    }


    /**
     * 获取手机IMEI。
     *
     * @return IMEI
     */
    public final String getIMEI()
    {
        // The fully qualified name is needed because this class has the same simple name.
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getImei();
    }

    /***
     * 获取手机IMSI。
     *
     * @return IMSI
     */
    public final String getIMSI()
    {
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getImsi();
    }

    /**
     * 获取ut_did。
     *
     * @return ut_did
     */
    public final String getUtDid()
    {
    	return com.alipay.mobile.common.info.DeviceInfo.getInstance().getmDid();
    }


    public final String getUtDidAsync()
    {
        // The only difference from getUtDid is that this forwards to getmDidAsync instead of
        // getmDid.
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getmDidAsync();
    }


    /**
     * @return 屏幕宽度
     */
    public final int getWidthPix()
    {
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getScreenWidth();
    }

    /**
     * @return 屏幕高度
     */
    public final int getHeightPix()
    {
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getScreenHeight();
    }


    public final void init(Context context)
    {
        // 空实现，仅打印日志
        AliUserLog.d("DeviceInfo", "fake init");
    }
}
