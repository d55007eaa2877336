/*
 * Clears friend status on all stored accounts, then re-merges the given accounts as the fresh
 * friend set inside one batch.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

final class FriendStatusResetTask implements Callable<Object> {
    final List accounts;
    final AliAccountDaoOp dao;
    final List userIds;

    FriendStatusResetTask(AliAccountDaoOp aliAccountDaoOp, List list, List list2) {
        this.dao = aliAccountDaoOp;
        this.accounts = list;
        this.userIds = list2;
    }

    public final Object call() throws Exception {
        this.dao.clearAllFriendStatus();
        for (ContactAccount ca : (List<ContactAccount>) this.accounts) {
            // userIds is the caller's list and is appended to, not replaced. The caller therefore
            // sees these ids afterwards, and any ids already in the list are looked up too.
            this.userIds.add(ca.userId);
        }
        HashMap<String, ContactAccount> exist = this.dao.queryExistingAccounts(this.userIds);
        this.dao.delegateDao.startBatchTask();
        AliAccountDaoOp.mergeRefreshedAccounts(this.dao, exist, this.accounts, null);
        this.dao.delegateDao.commitBatchTask();
        return null;
    }
}
