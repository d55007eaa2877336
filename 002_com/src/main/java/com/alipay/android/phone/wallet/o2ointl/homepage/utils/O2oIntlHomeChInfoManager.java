/*
 * Process-wide holder of two strings used by the home page: a chInfo value and a home city code.
 * getInstance creates the single instance on first call. chInfo can be set directly, set from a
 * Bundle through IntlUtils.getChInfo, or cleared to null. Each change is logged at error level.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.utils;

import android.os.Bundle;

import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.mobile.common.logging.LogCatLog;

public class O2oIntlHomeChInfoManager {
    private static final String TAG = "O2oIntlHomeChInfoManager";
    private static O2oIntlHomeChInfoManager instance;

    private String chInfo;
    private String homeCityCode;

    private O2oIntlHomeChInfoManager() {};

    public static O2oIntlHomeChInfoManager getInstance() {
        if (instance == null) {
            instance = new O2oIntlHomeChInfoManager();
        }
        return instance;
    }

    public String getChInfo() {
        return chInfo;
    }

    /**
     * 清除 chInfo
     */
    public void clearChInfo() {
        // Logs the old value before it is lost.
        LogCatLog.e(TAG, String.format("clearChInfo, prev-chInfo = %s", chInfo));
        chInfo = null;
    }

    public void refreshByBundle(Bundle bundle) {
        LogCatLog.e(TAG, "refreshByBundle");
        // Whatever IntlUtils returns, including null, replaces the current value.
        String chInfo = IntlUtils.getChInfo(bundle);
        refreshChInfo(chInfo);
    }

    public void refreshChInfo(String chInfo) {
        this.chInfo = chInfo;
        LogCatLog.e(TAG, String.format("current mChInfo = %s", this.chInfo));
    }

    public String getHomeCityCode() {
        return homeCityCode;
    }

    public void setHomeCityCode(String homeCityCode) {
        this.homeCityCode = homeCityCode;
        LogCatLog.e(TAG, String.format("current mHomeCityCode = %s", homeCityCode));
    }
}
