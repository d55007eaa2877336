/*
 * Creates or updates each given mobile record in list order, so a later entry with the same id
 * overwrites an earlier one, and an empty list writes nothing.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.model.MobileRecordAccount;

import java.util.List;
import java.util.concurrent.Callable;

final class MobileRecordSaveTask implements Callable<Object> {
    final List records;
    final MobileRecordDaoOp dao;

    MobileRecordSaveTask(MobileRecordDaoOp mobileRecordDaoOp, List list) {
        this.dao = mobileRecordDaoOp;
        this.records = list;
    }

    public final Object call() throws Exception {
        for (MobileRecordAccount record : (List<MobileRecordAccount>) this.records) {
            this.dao.recordDao.createOrUpdate(record);
        }
        return null;
    }
}
