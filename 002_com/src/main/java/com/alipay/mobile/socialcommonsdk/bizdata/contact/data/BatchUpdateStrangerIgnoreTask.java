/*
 * Writes a batch of stranger-ignore records as a Callable. For each record, the showAcceptFlag and
 * requestSource columns of the row with the same userId are updated first. The whole record is
 * then inserted if no row with its id exists yet.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.StrangerIgnore;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.List;
import java.util.concurrent.Callable;

final class BatchUpdateStrangerIgnoreTask implements Callable {
    final List ignores;
    final StrangerIgnoreDaoOp daoOp;

    BatchUpdateStrangerIgnoreTask(StrangerIgnoreDaoOp strangerIgnoreDaoOp, List list) {
        this.daoOp = strangerIgnoreDaoOp;
        this.ignores = list;
    }

    public final Object call() throws Exception {
        UpdateBuilder updateBuilder = this.daoOp.ignoreDao.updateBuilder();
        for (StrangerIgnore strangerIgnore : (List<StrangerIgnore>) this.ignores) {
            updateBuilder.where().eq("userId", strangerIgnore.userId);
            updateBuilder.updateColumnValue("showAcceptFlag", Boolean.valueOf(strangerIgnore.showAcceptFlag));
            updateBuilder.updateColumnValue("requestSource", strangerIgnore.requestSource);
            updateBuilder.update();
            // This runs after the two-column update. An existing row therefore keeps its other
            // fields, while a missing row is inserted with every field of the record.
            this.daoOp.ignoreDao.createIfNotExists(strangerIgnore);
        }
        return null;
    }
}
