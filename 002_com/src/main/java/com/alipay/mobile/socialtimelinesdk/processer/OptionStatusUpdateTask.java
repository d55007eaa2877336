/*
 * Runnable that stores a list of option statuses once the downstream callback has arrived, by
 * handing the list to the OptionsDaoOp held in UserIndependentCache.
 */
package com.alipay.mobile.socialtimelinesdk.processer;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.OptionsDaoOp;

import java.util.List;

final class OptionStatusUpdateTask implements Runnable {
    final List options;
    final TlDataProcesser dataProcesser;

    OptionStatusUpdateTask(TlDataProcesser tlDataProcesser, List list) {
        this.dataProcesser = tlDataProcesser;
        this.options = list;
    }

    public final void run() {
        SocialLogger.info("tm_TlDataProcesser", "TlDataManager: 收到下行的回调了，可以存option了");
        OptionsDaoOp optionsDaoOp = UserIndependentCache.getCacheObj(OptionsDaoOp.class);
        // If no OptionsDaoOp is cached, the list is dropped and no update is made.
        if (optionsDaoOp != null) {
            optionsDaoOp.updateOptionStatus(this.options);
        }
    }
}
