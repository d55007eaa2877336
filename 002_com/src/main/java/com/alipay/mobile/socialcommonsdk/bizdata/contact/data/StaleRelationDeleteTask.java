/*
 * Deletes every relation row with mimeType 4 whose data2 is not 3. Type 4 rows with data2 equal to
 * 3, and all rows of other types, are kept.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.concurrent.Callable;

final class StaleRelationDeleteTask implements Callable<Object> {
    final ContactDataRelationDaoOp dao;

    StaleRelationDeleteTask(ContactDataRelationDaoOp contactDataRelationDaoOp) {
        this.dao = contactDataRelationDaoOp;
    }

    public final Object call() throws Exception {
        DeleteBuilder<DataRelation, String> deleteBuilder = this.dao.contactDao.deleteBuilder();
        // Under SQL comparison rules, a row whose data2 is null fails the ne test, so it is kept
        // as well.
        deleteBuilder.where().eq("mimeType", "4").and().ne("data2", "3");
        deleteBuilder.delete();
        return null;
    }
}
