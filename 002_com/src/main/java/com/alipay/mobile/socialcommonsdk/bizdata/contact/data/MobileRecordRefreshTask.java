/*
 * Resets friendStatus to 0 on every mobile record whose status is 1 or 2, then copies profile
 * fields and friendStatus from the given contacts onto their stored records. Because the reset
 * runs first, records not present in contacts end with status 0, while matched records get the
 * contact's current value.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Callable;

final class MobileRecordRefreshTask implements Callable<Object> {
    final HashMap contacts;
    final MobileRecordDaoOp dao;

    MobileRecordRefreshTask(MobileRecordDaoOp mobileRecordDaoOp, HashMap hashMap) {
        this.dao = mobileRecordDaoOp;
        this.contacts = hashMap;
    }

    public final Object call() throws Exception {
        UpdateBuilder<MobileRecordAccount, String> updateBuilder = this.dao.recordDao.updateBuilder();
        updateBuilder.where().eq("friendStatus", Integer.valueOf(1)).or().eq("friendStatus", Integer.valueOf(2));
        updateBuilder.updateColumnValue("friendStatus", "0");
        updateBuilder.update();
        // The map is presized to contacts.size(), since at most that many records can be found.
        HashMap<String, MobileRecordAccount> existing = new HashMap<String, MobileRecordAccount>(this.contacts.size());
        this.dao.fillRecordsByIds(this.contacts.keySet(), existing);
        for (ContactAccount contact : (Collection<ContactAccount>) this.contacts.values()) {
            if (existing.containsKey(contact.userId)) {
                MobileRecordAccount record = existing.get(contact.userId);
                record.name = contact.name;
                record.headImageUrl = contact.headImageUrl;
                record.nickName = contact.nickName;
                record.remarkName = contact.remarkName;
                // Unlike the count task, this copies friendStatus as well, which overrides the
                // reset for matched contacts.
                record.friendStatus = contact.friendStatus;
                record.account = contact.account;
                this.dao.recordDao.update(record);
            }
        }
        return null;
    }
}
