/*
 * Runnable that pulls pay channels only when stored switches exist and enable
 * queryPayChannelSwitch. Otherwise it logs the switches and returns without calling the callback.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;

class FetchChannelsTask implements Runnable{

    private final ConfigUtilBiz.OnFatchDone cb;

    FetchChannelsTask(ConfigUtilBiz.OnFatchDone cb) {
        this.cb = cb;
    }

    @Override
    public void run() {
        OspSwitches switches = ConfigUtilBiz.readOspSwitches();
        // The callback is never called on this path, so a caller waiting on it gets no notice when
        // the pull is skipped.
        if (null == switches || !switches.queryPayChannelSwitch) {
            LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG, "skip pull pay channels, switches: " + switches);
            return;
        }
        LoggerFactory.getTraceLogger().debug(ConfigUtilBiz.TAG, "do pull pay channels, switches: " + switches);
        ConfigUtilBiz.fetchPayChannels(cb);
    }

}
