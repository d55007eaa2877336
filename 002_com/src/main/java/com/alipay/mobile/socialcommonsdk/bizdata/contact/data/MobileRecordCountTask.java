/*
 * Copies the name, avatar, nick, remark and account fields from the given contacts onto their
 * stored mobile records and counts how many records were updated. contacts is keyed by userId.
 * counter is a one-element array that the caller reads afterwards, because call returns null.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Callable;

final class MobileRecordCountTask implements Callable<Object> {
    final HashMap contacts;
    final MobileRecordDaoOp dao;
    final int[] counter;

    MobileRecordCountTask(MobileRecordDaoOp mobileRecordDaoOp, HashMap hashMap, int[] iArr) {
        this.dao = mobileRecordDaoOp;
        this.contacts = hashMap;
        this.counter = iArr;
    }

    public final Object call() throws Exception {
        HashMap<String, MobileRecordAccount> existing = new HashMap();
        this.dao.fillRecordsByIds(this.contacts.keySet(), existing);
        for (ContactAccount contact : (Collection<ContactAccount>) this.contacts.values()) {
            // Contacts without a stored record are skipped and not counted, and friendStatus is
            // never copied here.
            if (existing.containsKey(contact.userId)) {
                MobileRecordAccount record = existing.get(contact.userId);
                record.name = contact.name;
                record.headImageUrl = contact.headImageUrl;
                record.nickName = contact.nickName;
                record.remarkName = contact.remarkName;
                record.account = contact.account;
                this.dao.recordDao.update(record);
                int[] iArr = this.counter;
                // For example, 5 contacts with 3 stored records leave counter[0] three higher than
                // before, since the count is incremented rather than reset.
                iArr[0] = iArr[0] + 1;
            }
        }
        return null;
    }
}
