/*
 * Creates one high-availability operator per process, holding its own highavail ConfigManager.
 * Only in the main process does it install a UeoHighAvailEntity, so MTBiz reports pass through
 * that entity.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.monitor.ueo.highavail.ConfigManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.MTBizReportFilter;

public class UeoHighAvailOperator {

    private static UeoHighAvailOperator instance;

    private Context context;

    ConfigManager configManager;

    private UeoHighAvailOperator(Context context) {
        this.context = context;
        this.configManager = new ConfigManager();
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            MTBizReportFilter.setEntity(new UeoHighAvailEntity(this));
        }
    }

    /**
     * Lazily creates the instance under a class lock; the first call's context wins.
     */
    public static UeoHighAvailOperator createInstance(Context context) {
        synchronized (UeoHighAvailOperator.class) {
            if (instance == null) {
                instance = new UeoHighAvailOperator(context);
            }
            return instance;
        }
    }

}
