/*
 * Runnable that refreshes the boot upload configuration, then uploads logs only if the refreshed
 * configuration has boot upload enabled.
 */
package com.alipay.mobile.tianyanadapter.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.tianyanadapter.logging.strategy.BootUploadManager;

public class LoggingBootUploadValve implements Runnable {
    private final String tag = "LoggingBootUploadValve";

    @Override
    public void run() {
        // The refresh comes first so that the enable check below reads current settings.
        BootUploadManager.getInstance().updateUploadConfig();
        if (BootUploadManager.getInstance().isBootUploadEnable() == false) {
            LoggerFactory.getTraceLogger().info(tag, "isBootUploadEnable is false");
            return;
        }
        BootUploadManager.getInstance().uploadLog();
    }
}
