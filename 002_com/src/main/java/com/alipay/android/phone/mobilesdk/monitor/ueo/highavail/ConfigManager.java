/*
 * Holds the remote switches and parsed rules for high-availability monitoring, refreshed lazily
 * and at most once per interval. Each updateConfig call decides whether monitoring is closed,
 * whether to pass the biz type on, and rebuilds the ConfigStructure only when the raw rule text
 * changes. Callers are expected to call updateConfig before reading the public fields.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.highavail;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.concurrent.TimeUnit;

public class ConfigManager {

    private static final long UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(10);

    /**
     * Starts closed; because lastUpdateTime starts at 0, the first updateConfig call always
     * refreshes.
     */
    public boolean           monitorClosed = true;
    public boolean           transMdapBiztype;

    public ConfigStructure   structure;

    private long             lastUpdateTime;
    private String           lastContent;

    public final void updateConfig() {
        long now = System.currentTimeMillis();
        // Math.abs makes a clock moved back by ten minutes or more also trigger a refresh.
        if (Math.abs(now - lastUpdateTime) >= UPDATE_INTERVAL) {
            lastUpdateTime = now;

            String closeConfig = TianyanLoggingStatus.getConfigValueByKey("ig_closeUeoMonitor", "");
            // Only the exact string "false" opens monitoring, so a missing or empty key keeps it
            // closed.
            monitorClosed = !"false".equals(closeConfig);
            if (monitorClosed) {
                transMdapBiztype = false;
                structure = null;
                // Clearing lastContent makes the next open state always reparse, even when the
                // text is the same as before closing.
                lastContent = null;
            } else {
                String transMdapBiztypeConfig = TianyanLoggingStatus
                    .getConfigValueByKey("ig_transUeoMdapBiztype", "");
                // Inverse default to monitorClosed: a missing key turns this on; only "false"
                // turns it off.
                transMdapBiztype = !"false".equals(transMdapBiztypeConfig);

                String highAvailContent = TianyanLoggingStatus.getConfigValueByKey("ig_ueoMonitor",
                    "");
                // TextUtils.equals tolerates null; the first open refresh compares "" with null
                // and builds an empty structure.
                if (!TextUtils.equals(highAvailContent, lastContent)) {
                    lastContent = highAvailContent;
                    structure = new ConfigStructure(lastContent);
                }

                LoggerFactory.getTraceLogger().info("UeoHighAvail",
                    "updateConfig, transMdapBiztype: " + transMdapBiztypeConfig
                            + ", highAvailContent: " + highAvailContent);
            }
        }
    }
}
