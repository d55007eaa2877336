/*
 * Runs as a Callable that looks up which of the given accounts are already stored, then passes
 * that map and the pending list to one of three static writers on AliAccountDaoOp. When
 * directWrite is false, the chosen writer runs between the delegate DAO's startBatchTask and
 * commitBatchTask calls. The directWrite path writes without that bracket.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

final class AccountBatchWriteTask implements Callable<Object> {
    final List accounts;
    final AliAccountDaoOp dao;
    final List pendingList;
    final boolean updateOnly;
    final ArrayList extraAccounts;
    final boolean directWrite;

    AccountBatchWriteTask(AliAccountDaoOp aliAccountDaoOp, List list, boolean transactionSafe, List list2, boolean updateOnlyFlag, ArrayList arrayList) {
        this.dao = aliAccountDaoOp;
        this.accounts = list;
        // The constructor argument named transactionSafe is stored in directWrite, and a true
        // value makes call skip the batch bracket.
        this.directWrite = transactionSafe;
        this.pendingList = list2;
        this.updateOnly = updateOnlyFlag;
        this.extraAccounts = arrayList;
    }

    public final Object call() throws Exception {
        HashMap<String, ContactAccount> existingById = this.dao.queryExistingAccounts(this.accounts);
        if (directWrite) {
            AliAccountDaoOp.saveStrangerAccounts(this.dao, existingById, this.pendingList);
        } else {
            this.dao.delegateDao.startBatchTask();
            // updateOnly selects the merge writer, which also receives extraAccounts; otherwise
            // the non-friend writer is used.
            if (this.updateOnly) {
                AliAccountDaoOp.mergeRefreshedAccounts(this.dao, existingById, this.pendingList, this.extraAccounts);
            } else {
                AliAccountDaoOp.saveNonFriendAccounts(this.dao, existingById, this.pendingList);
            }
            this.dao.delegateDao.commitBatchTask();
        }
        return null;
    }
}
