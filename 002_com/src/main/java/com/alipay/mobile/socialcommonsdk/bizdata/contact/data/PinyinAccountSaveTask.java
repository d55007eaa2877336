/*
 * Rebuilds the pinyin fields on each given account before creating or updating it through the
 * delegate DAO, so each saved row carries search data built from its current fields.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.List;
import java.util.concurrent.Callable;

final class PinyinAccountSaveTask implements Callable<Object> {
    final List accounts;
    final AliAccountDaoOp dao;

    PinyinAccountSaveTask(AliAccountDaoOp aliAccountDaoOp, List list) {
        this.dao = aliAccountDaoOp;
        this.accounts = list;
    }

    public final Object call() throws Exception {
        for (ContactAccount account : (List<ContactAccount>) this.accounts) {
            account.initPinyin(this.dao.pinyinService);
            this.dao.delegateDao.createOrUpdate(account);
        }
        return null;
    }
}
