/*
 * Replaces the mimeType 4 relation keyed by data1 and data2. Every matching row is deleted, then
 * one new row carrying data1 through data5 is written. This keeps a single such row per key pair,
 * even if duplicates existed before.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.concurrent.Callable;

final class Type4RelationReplaceTask implements Callable<Object> {
    final String data1;
    final String data2;
    final String data3;
    final String data4;
    final String data5;
    final ContactDataRelationDaoOp dao;

    Type4RelationReplaceTask(ContactDataRelationDaoOp contactDataRelationDaoOp, String str, String str2, String str3, String str4, String str5) {
        this.dao = contactDataRelationDaoOp;
        this.data1 = str;
        this.data2 = str2;
        this.data3 = str3;
        this.data4 = str4;
        this.data5 = str5;
    }

    public final Object call() throws Exception {
        DeleteBuilder<DataRelation, String> deleteBuilder = this.dao.contactDao.deleteBuilder();
        deleteBuilder.where().eq("mimeType", "4").and().eq("data1", this.data1).and().eq("data2", this.data2);
        deleteBuilder.delete();
        // A fresh DataRelation is built rather than reusing a deleted row, so any fields beyond
        // data1 to data5 start at their defaults.
        DataRelation relation = new DataRelation();
        relation.mimeType = "4";
        relation.data1 = this.data1;
        relation.data2 = this.data2;
        relation.data3 = this.data3;
        relation.data4 = this.data4;
        relation.data5 = this.data5;
        this.dao.contactDao.createOrUpdate(relation);
        return null;
    }
}
