/*
 * Updates ignoreAddTime on an existing StrangerIgnore row only. Unlike SetIgnoreAddTimeTask, it
 * never creates a row, so an unknown userId changes nothing.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.StrangerIgnore;

final class UpdateIgnoreAddTimeTask implements Runnable {
    final String userId;
    final long ignoreAddTime;
    final StrangerIgnoreDaoOp daoOp;

    UpdateIgnoreAddTimeTask(StrangerIgnoreDaoOp strangerIgnoreDaoOp, String str, long j) {
        this.daoOp = strangerIgnoreDaoOp;
        this.userId = str;
        this.ignoreAddTime = j;
    }

    public final void run() {
        try {
            StrangerIgnore strangerIgnore = (StrangerIgnore) this.daoOp.ignoreDao.queryForId(this.userId);
            if (strangerIgnore != null) {
                strangerIgnore.ignoreAddTime = this.ignoreAddTime;
                this.daoOp.ignoreDao.createOrUpdate(strangerIgnore);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }
}
