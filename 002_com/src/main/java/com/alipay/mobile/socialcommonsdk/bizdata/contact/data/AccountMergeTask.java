/*
 * Merges a remotely fetched account list into the local account table, then clears the blacked
 * flag on local accounts that are missing from the remote map. Stored rows found through userIds
 * are refreshed in place, while unknown remote accounts are inserted. Each account that is written
 * has its pinyin rebuilt first.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

final class AccountMergeTask implements Callable<Object> {
    final List userIds;
    final AliAccountDaoOp dao;
    final List remoteAccounts;
    final List staleAccounts;
    final HashMap remoteMap;

    AccountMergeTask(AliAccountDaoOp aliAccountDaoOp, List list, List list2, List list3, HashMap hashMap) {
        this.dao = aliAccountDaoOp;
        this.userIds = list;
        this.remoteAccounts = list2;
        this.staleAccounts = list3;
        this.remoteMap = hashMap;
    }

    public final Object call() throws Exception {
        HashMap<String, ContactAccount> existingMap = this.dao.queryExistingAccounts(this.userIds);
        for (ContactAccount rCa : (List<ContactAccount>) this.remoteAccounts) {
            if (existingMap.containsKey(rCa.userId)) {
                ContactAccount existing = existingMap.get(rCa.userId);
                // A key that is present but maps to null is skipped, so that account is neither
                // updated nor inserted.
                if (existing != null) {
                    existing.nickName = rCa.nickName;
                    String remarkName = rCa.remarkName;
                    // A null remote remark keeps the stored one: a stored "Bob" survives a remote
                    // null, while an empty string would still overwrite it.
                    if (remarkName == null) {
                        remarkName = existing.remarkName;
                    }
                    existing.remarkName = remarkName;
                    existing.headImageUrl = rCa.headImageUrl;
                    existing.blacked = rCa.blacked;
                    existing.initPinyin(this.dao.pinyinService);
                    this.dao.delegateDao.update(existing);
                }
            } else {
                rCa.initPinyin(this.dao.pinyinService);
                this.dao.delegateDao.createOrUpdate(rCa);
            }
        }
        for (ContactAccount lCa : (List<ContactAccount>) this.staleAccounts) {
            // Stale accounts whose userId is still a key of remoteMap are left untouched.
            if (!this.remoteMap.containsKey(lCa.userId)) {
                lCa.blacked = false;
                this.dao.delegateDao.update(lCa);
            }
        }
        return null;
    }
}
