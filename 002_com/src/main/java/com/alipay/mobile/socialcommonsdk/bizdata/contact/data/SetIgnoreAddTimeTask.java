/*
 * Records when a stranger was ignored. It loads the StrangerIgnore row for userId, or creates a
 * fresh one keyed by that id if none exists, then sets ignoreAddTime and writes it with
 * createOrUpdate.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.StrangerIgnore;

final class SetIgnoreAddTimeTask implements Runnable {
    final String userId;
    final long ignoreAddTime;
    final StrangerIgnoreDaoOp daoOp;

    SetIgnoreAddTimeTask(StrangerIgnoreDaoOp strangerIgnoreDaoOp, String str, long j) {
        this.daoOp = strangerIgnoreDaoOp;
        this.userId = str;
        this.ignoreAddTime = j;
    }

    public final void run() {
        try {
            StrangerIgnore strangerIgnore = (StrangerIgnore) this.daoOp.ignoreDao.queryForId(this.userId);
            if (strangerIgnore == null) {
                strangerIgnore = new StrangerIgnore();
                strangerIgnore.userId = this.userId;
            }
            strangerIgnore.ignoreAddTime = this.ignoreAddTime;
            this.daoOp.ignoreDao.createOrUpdate(strangerIgnore);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }
}
