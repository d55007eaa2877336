/*
 * Runnable that fetches pay channels through ConfigUtilBiz.fetchPayChannels only when the stored
 * OSP switches have queryPayChannelSwitch on, passing its callback through. Otherwise it just logs
 * the skip.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PullChannelCheckTask implements Runnable {
    final ConfigUtilBiz.OnFatchDone callback;

    PullChannelCheckTask(ConfigUtilBiz.OnFatchDone onfatchdone) {
        callback = onfatchdone;
    }

    public final void run() {
        OspSwitches ospSwitches = ConfigUtilBiz.readOspSwitches();
        // No stored switches counts the same as the switch being off, so the callback is not
        // passed on.
        if (ospSwitches == null || !ospSwitches.queryPayChannelSwitch) {
            LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG,
                    (new StringBuilder(
                            "skip pull pay channels, switches: ")).append(
                            ospSwitches).toString());
        } else {
            LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG,
                    (new StringBuilder(
                            "do pull pay channels, switches: ")).append(
                            ospSwitches).toString());
            ConfigUtilBiz.fetchPayChannels(callback);
        }
    }
}
