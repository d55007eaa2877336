/*
 * Marks the announcement bar of one group id as shown in the given DAO's relation table. It finds
 * the current record through GroupAnnounceDaoOp.queryRelation, then sets data3 to "1" and leaves
 * data2 as it is on an existing record.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.j256.ormlite.dao.Dao;

import java.util.concurrent.Callable;

final class AnnBarHadReadTask implements Callable {
    private final Dao dao;
    private final String jid;
    private final GroupAnnounceDaoOp op;

    AnnBarHadReadTask(GroupAnnounceDaoOp groupAnnounceDaoOp, Dao dao, String jid) {
        this.op = groupAnnounceDaoOp;
        this.dao = dao;
        this.jid = jid;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        DataRelation queryRelation = GroupAnnounceDaoOp.queryRelation(this.dao, this.jid);
        if (queryRelation == null) {
            queryRelation = new DataRelation();
            // a new record starts with the announcement unread
            queryRelation.data2 = "0";
        }
        queryRelation.mimeType = "9";
        queryRelation.data1 = this.jid;
        queryRelation.data3 = "1";
        // createOrUpdate inserts the new record or rewrites the found one, so later calls update
        // the record that queryRelation returns.
        this.dao.createOrUpdate(queryRelation);
        return null;
    }
}
