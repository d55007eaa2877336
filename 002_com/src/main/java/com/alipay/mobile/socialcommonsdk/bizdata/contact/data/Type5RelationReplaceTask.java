/*
 * Replaces the mimeType 5 relation keyed by data1 and data2 with a new row carrying data3,
 * deleting every earlier match first so that one row per key pair remains.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.concurrent.Callable;

final class Type5RelationReplaceTask implements Callable<Object> {
    final String data1;
    final String data2;
    final String data3;
    final ContactDataRelationDaoOp dao;

    Type5RelationReplaceTask(ContactDataRelationDaoOp contactDataRelationDaoOp, String str, String str2, String str3) {
        this.dao = contactDataRelationDaoOp;
        this.data1 = str;
        this.data2 = str2;
        this.data3 = str3;
    }

    public final Object call() throws Exception {
        DeleteBuilder<DataRelation, String> deleteBuilder = this.dao.contactDao.deleteBuilder();
        deleteBuilder.where().eq("mimeType", "5").and().eq("data1", this.data1).and().eq("data2", this.data2);
        deleteBuilder.delete();
        // Unlike the type 4 variant, only data3 is set here, so data4 and data5 of the new row
        // keep their defaults even if the deleted row had values.
        DataRelation relation = new DataRelation();
        relation.mimeType = "5";
        relation.data1 = this.data1;
        relation.data2 = this.data2;
        relation.data3 = this.data3;
        this.dao.contactDao.createOrUpdate(relation);
        return null;
    }
}
