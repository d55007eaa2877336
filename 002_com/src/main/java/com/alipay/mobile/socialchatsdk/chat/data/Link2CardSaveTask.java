/*
 * A Runnable that saves one Link2CardInfo through the Link2CardDaoOp cache object and then writes
 * a warning-level trace. The save runs only when the owning service's manager field is non-null.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.Link2CardDaoOp;

final class Link2CardSaveTask implements Runnable {
    final Link2CardInfo info;
    final Link2CardServiceImpl service;

    Link2CardSaveTask(Link2CardServiceImpl link2CardServiceImpl, Link2CardInfo link2CardInfo) {
        this.service = link2CardServiceImpl;
        this.info = link2CardInfo;
    }

    public final void run() {
        // A null manager skips both the save and the log, so the info is dropped without any
        // trace.
        if (this.service.manager != null) {
            UserIndependentCache.getCacheObj(Link2CardDaoOp.class).save(this.info);
            LoggerFactory.getTraceLogger().warn("Link2CardServiceTAG", "BackgroundExecutor execute saveLinkInfo complete ");
        }
    }
}
