/*
 * Recomputes pinyin on each given account with the supplied pinyin service and updates the stored
 * row through accountDao.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.PinyinSearchService;

import java.util.List;
import java.util.concurrent.Callable;

final class PinyinRefreshTask implements Callable<Object> {
    final List accounts;
    final AliAccountDaoOp dao;
    final PinyinSearchService pinyinService;

    PinyinRefreshTask(AliAccountDaoOp aliAccountDaoOp, List list, PinyinSearchService pinyinSearchService) {
        this.dao = aliAccountDaoOp;
        this.accounts = list;
        this.pinyinService = pinyinSearchService;
    }

    public final Object call() throws Exception {
        for (ContactAccount account : (List<ContactAccount>) this.accounts) {
            // The return value of getDisplayName is discarded. The call stays ahead of initPinyin,
            // in the same order that SyncModelUpdateTask uses.
            account.getDisplayName();
            account.initPinyin(this.pinyinService);
            // The write goes through accountDao rather than delegateDao, and update only touches
            // rows that already exist.
            this.dao.accountDao.update(account);
        }
        return null;
    }
}
