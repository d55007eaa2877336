/*
 * Sets or clears the read state of one group's announcement in the given DAO. With hadRead true,
 * the record is created or updated with both data2 and data3 set to "1". With hadRead false, any
 * existing record is deleted, so a later query reports both flags as false.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.j256.ormlite.dao.Dao;

import java.util.concurrent.Callable;

final class AnnounceHadReadTask implements Callable {
    private final Dao dao;
    private final boolean hadRead;
    private final String jid;
    private final GroupAnnounceDaoOp op;

    AnnounceHadReadTask(GroupAnnounceDaoOp groupAnnounceDaoOp, Dao dao, String jid, boolean hadRead) {
        this.op = groupAnnounceDaoOp;
        this.dao = dao;
        this.jid = jid;
        this.hadRead = hadRead;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        DataRelation queryRelation = GroupAnnounceDaoOp.queryRelation(this.dao, this.jid);
        if (this.hadRead) {
            if (queryRelation == null) {
                queryRelation = new DataRelation();
            }
            queryRelation.mimeType = "9";
            queryRelation.data1 = this.jid;
            // data2: announcement read, data3: announcement bar shown
            queryRelation.data2 = "1";
            queryRelation.data3 = "1";
            this.dao.createOrUpdate(queryRelation);
        } else if (!this.hadRead && queryRelation != null) {
            this.dao.delete(queryRelation);
        }
        return null;
    }
}
