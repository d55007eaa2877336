/*
 * Deletes every mobile record, then inserts the given list, so the table ends up holding only
 * these records.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.model.MobileRecordAccount;

import java.util.List;
import java.util.concurrent.Callable;

final class MobileRecordReplaceAllTask implements Callable<Object> {
    final List records;
    final MobileRecordDaoOp dao;

    MobileRecordReplaceAllTask(MobileRecordDaoOp mobileRecordDaoOp, List list) {
        this.dao = mobileRecordDaoOp;
        this.records = list;
    }

    public final Object call() throws Exception {
        this.dao.recordDao.deleteBuilder().delete();
        for (MobileRecordAccount record : (List<MobileRecordAccount>) this.records) {
            // createIfNotExists skips a record whose id already exists, so when the list contains
            // duplicate ids, the first occurrence wins.
            this.dao.recordDao.createIfNotExists(record);
        }
        return null;
    }
}
