/*
 * Creates or updates one contact account through the delegate DAO. Pinyin is not rebuilt here, so
 * the account's search fields are written exactly as the caller left them.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.concurrent.Callable;

final class SingleAccountSaveTask implements Callable<Object> {
    final ContactAccount account;
    final AliAccountDaoOp dao;

    SingleAccountSaveTask(AliAccountDaoOp aliAccountDaoOp, ContactAccount contactAccount) {
        this.dao = aliAccountDaoOp;
        this.account = contactAccount;
    }

    public final Object call() throws Exception {
        this.dao.delegateDao.createOrUpdate(this.account);
        return null;
    }
}
