/*
 * Inserts each given relation with a plain create through recentSessionTipDao. Unlike the upsert
 * task, it does not look for an existing row first, and an empty list writes nothing.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;

import java.util.List;
import java.util.concurrent.Callable;

final class RelationInsertTask implements Callable<Object> {
    final List relations;
    final ContactDataRelationDaoOp dao;

    RelationInsertTask(ContactDataRelationDaoOp contactDataRelationDaoOp, List list) {
        this.dao = contactDataRelationDaoOp;
        this.relations = list;
    }

    public final Object call() throws Exception {
        for (DataRelation relation : (List<DataRelation>) this.relations) {
            this.dao.recentSessionTipDao.create(relation);
        }
        return null;
    }
}
