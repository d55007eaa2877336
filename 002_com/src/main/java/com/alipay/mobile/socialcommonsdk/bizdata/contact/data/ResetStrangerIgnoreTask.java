/*
 * Sets showAcceptFlag to false and resets requestSource for each given stranger-ignore record,
 * matched by userId. Unlike the batch update, this task only updates. Users with no stored row are
 * skipped rather than inserted, and only userId is read from each record.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.StrangerIgnore;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.List;
import java.util.concurrent.Callable;

final class ResetStrangerIgnoreTask implements Callable {
    final List ignores;
    final StrangerIgnoreDaoOp daoOp;

    ResetStrangerIgnoreTask(StrangerIgnoreDaoOp strangerIgnoreDaoOp, List list) {
        this.daoOp = strangerIgnoreDaoOp;
        this.ignores = list;
    }

    public final Object call() throws Exception {
        UpdateBuilder updateBuilder = this.daoOp.ignoreDao.updateBuilder();
        for (StrangerIgnore strangerIgnore : (List<StrangerIgnore>) this.ignores) {
            updateBuilder.where().eq("userId", strangerIgnore.userId);
            updateBuilder.updateColumnValue("showAcceptFlag", Boolean.valueOf(false));
            updateBuilder.updateColumnValue("requestSource", "");
            updateBuilder.update();
        }
        return null;
    }
}
