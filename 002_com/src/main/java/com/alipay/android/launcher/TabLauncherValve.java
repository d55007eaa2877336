/*
 * Background task that waits one second, then installs config-backed share filter and alert
 * providers on the share select dialog. It also copies the wifiscanSwitch config value into the
 * log context and looks up three scan-related external services. Each provider looks up the config
 * service on every call instead of caching values.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APShareSelectDialog;
import com.alipay.mobile.framework.AlipayApplication;

public class TabLauncherValve implements Runnable {
    public void run() {
        try {
            // An interrupt only ends the wait early; the setup below still runs.
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
        }
        LoggerFactory.getTraceLogger().warn("TabLauncherValve", "setShareFilter");
        APShareSelectDialog.setShareFilter(new ConfigShareFilter(this));
        LoggerFactory.getTraceLogger().warn("TabLauncherValve", "setShareAlert");
        APShareSelectDialog.setShareAlert(new ConfigShareAlert(this));
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        // Without a config service, the context parameter is left unset.
        if (configService != null) {
            LoggerFactory.getLogContext().putContextParam("wifiscanSwitch", configService.getConfig("wifiscanSwitch"));
        }
        try {
            // The lookup results are discarded. An Exception is logged, and any lookups after the
            // failing one are skipped.
            AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface("com.alipay.mobile.scan.arplatform.service.ScanBridge");
            AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface("com.alipay.mobile.bqcscanservice.BQCScanService");
            AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface("com.alipay.mobile.mascanengine.MaScanEngineService");
        } catch (Exception e2) {
            LoggerFactory.getTraceLogger().error("TabLauncherValve", "load scan service error," + e2.toString());
        }
    }
}
