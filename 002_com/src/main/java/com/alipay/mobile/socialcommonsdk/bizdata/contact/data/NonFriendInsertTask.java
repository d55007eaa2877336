/*
 * Inserts each given account that is not a friend, skipping rows already stored, and records the
 * ids in the caller's insertedIds set.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

final class NonFriendInsertTask implements Callable<Object> {
    final List accounts;
    final AliAccountDaoOp dao;
    final HashSet insertedIds;

    NonFriendInsertTask(AliAccountDaoOp aliAccountDaoOp, List list, HashSet hashSet) {
        this.dao = aliAccountDaoOp;
        this.accounts = list;
        this.insertedIds = hashSet;
    }

    public final Object call() throws Exception {
        for (ContactAccount ca : (List<ContactAccount>) this.accounts) {
            if (!ca.isMyFriend()) {
                this.dao.accountDao.createIfNotExists(ca);
                // The id is added even when createIfNotExists found an existing row, so the set
                // holds every non-friend considered, not only the new inserts.
                this.insertedIds.add(ca.userId);
            }
        }
        return null;
    }
}
