/*
 * Background task that ScanApplication queues only where rs binarizing is supported. When
 * AppConfig enables the feature and a persisted failure counter has reached its limit, it raises a
 * static flag on BinarizeHandler and queues a limit report.
 */
package com.alipay.mobile.scan.app;

import android.content.Context;

import com.alipay.mobile.binarize.BinarizeHandler;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.util.ScanExceptionLimitReporter;
import com.alipay.phone.scancode.config.AppConfig;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class RsInitExceptionChecker implements Runnable {

    final ScanApplication application;

    RsInitExceptionChecker(ScanApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        if (AppConfig.isRsBinarizeEnabled()) {
            // The scan_rs_pref preferences are opened lazily and cached on the application object.
            if (application.rsPrefs == null) {
                application.rsPrefs = AlipayApplication.getInstance().getSharedPreferences("scan_rs_pref", Context.MODE_PRIVATE);
            }

            //rs初始化异常次数达到2次时，标记并上报
            if (application.rsPrefs.getInt("pref_rs_inited_exception", 0) >= 2) {
                // The limit applies from a stored count of 2. A missing key reads as 0, and a
                // count of 1 leaves the flag untouched.
                LoggerFactory.getTraceLogger().debug("ScanApplication", "rs init exception reaches limit");
                BinarizeHandler.INIT_EXCEPTION_REACHES_LIMIT = true;
                BackgroundExecutor.execute(new ScanExceptionLimitReporter());
            }
        }
    }
}
