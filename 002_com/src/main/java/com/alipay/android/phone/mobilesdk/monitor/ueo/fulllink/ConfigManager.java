/*
 * Caches the full-link switch and parsed config from TianyanLoggingStatus, re-reading both at most
 * once every ten minutes. While full link is closed, structure and lastContent are null.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.concurrent.TimeUnit;

public class ConfigManager {

    private static final long UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(10);

    /**
     * Starts closed, so callers see it closed until the first updateConfig.
     */
    public boolean fullLinkClosed = true;

    public ConfigStructure structure;

    private String lastContent;
    private long lastUpdateTime;

    public final void updateConfig() {
        long nowTime = System.currentTimeMillis();
        // With lastUpdateTime starting at 0, the first call always refreshes; afterwards, calls
        // within 10 minutes either side of the last refresh return at once.
        if (Math.abs(nowTime - lastUpdateTime) < UPDATE_INTERVAL) {
            return;
        }
        lastUpdateTime = nowTime;
        String transCloseFullLink = TianyanLoggingStatus.getConfigValueByKey("ig_closeFullLink", "");
        // Only the exact string "false" opens full link; the empty default or any other value
        // keeps it closed.
        fullLinkClosed = !"false".equals(transCloseFullLink);
        if (fullLinkClosed) {
            structure = null;
            lastContent = null;
        } else {
            String fullLinkContent = TianyanLoggingStatus.getConfigValueByKey("ig_ueoFullLink", "");
            // Re-parses only when the content text changes, so an unchanged config keeps the same
            // ConfigStructure object.
            if (!TextUtils.equals(fullLinkContent, lastContent)) {
                lastContent = fullLinkContent;
                structure = new ConfigStructure(fullLinkContent);
            }
            LoggerFactory.getTraceLogger().info("UeoFullLink", "updateConfig, fullLinkContent: " + fullLinkContent);
        }
    }
}
