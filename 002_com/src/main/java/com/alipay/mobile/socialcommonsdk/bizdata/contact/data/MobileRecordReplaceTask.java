/*
 * Optionally deletes mobile records, either all of them or only those matching a supplied where
 * clause, then creates or updates each given record. The number of deleted rows is returned
 * through the one-element deletedCount array.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;
import java.util.concurrent.Callable;

final class MobileRecordReplaceTask implements Callable<Object> {
    final boolean clearAll;
    final List records;
    final int[] deletedCount;
    final CombinedMobileRecordDaoOp dao;
    final Where whereClause;

    MobileRecordReplaceTask(CombinedMobileRecordDaoOp combinedMobileRecordDaoOp, boolean z, Where where, int[] iArr, List list) {
        this.dao = combinedMobileRecordDaoOp;
        this.clearAll = z;
        this.whereClause = where;
        this.deletedCount = iArr;
        this.records = list;
    }

    public final Object call() throws Exception {
        // A non-null whereClause triggers a filtered delete even when clearAll is false, while
        // clearAll with a null clause deletes every row.
        if (this.clearAll || this.whereClause != null) {
            DeleteBuilder<MobileRecordAccount, String> deleteBuilder = this.dao.dao.deleteBuilder();
            if (this.whereClause != null) {
                deleteBuilder.setWhere(this.whereClause);
            }
            // deletedCount[0] is left untouched when no delete runs.
            this.deletedCount[0] = deleteBuilder.delete();
        }
        for (MobileRecordAccount record : (List<MobileRecordAccount>) this.records) {
            this.dao.dao.createOrUpdate(record);
        }
        return null;
    }
}
