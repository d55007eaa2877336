/*
 * Upserts relations against stored rows of mimeType 3. For each given relation, it finds the first
 * stored row with the same data1 and data2 and copies data3 onto it; if none exists, it inserts
 * the relation as given.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;

import java.util.List;
import java.util.concurrent.Callable;

final class RelationUpsertTask implements Callable<Object> {
    final List relations;
    final ContactDataRelationDaoOp dao;

    RelationUpsertTask(ContactDataRelationDaoOp contactDataRelationDaoOp, List list) {
        this.dao = contactDataRelationDaoOp;
        this.relations = list;
    }

    public final Object call() throws Exception {
        for (DataRelation relation : (List<DataRelation>) this.relations) {
            DataRelation existing = (DataRelation) this.dao.contactDao.queryBuilder().where().eq("mimeType", "3").and().eq("data1", relation.data1).and().eq("data2", relation.data2).queryForFirst();
            // Only data3 is copied. When a match exists, the other fields of the incoming
            // relation, including its own mimeType, are ignored.
            if (existing != null) {
                existing.data3 = relation.data3;
                this.dao.contactDao.createOrUpdate(existing);
            } else {
                this.dao.contactDao.create(relation);
            }
        }
        return null;
    }
}
