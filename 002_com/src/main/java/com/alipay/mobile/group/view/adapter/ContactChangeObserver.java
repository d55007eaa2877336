/*
 * Keeps the contact names cached in GroupHomeMsgAdapter.cardExtraMap in step with contact changes.
 * On a notification it reads the changed user ids from the payload by reflection and looks them up
 * through the adapter's contactService. It then copies the remark name and nickname onto the
 * matching cached entries in place. Only when at least one cached entry was updated does it post a
 * ContactRefreshTask to the adapter's mainHandler, which redraws the list.
 */
package com.alipay.mobile.group.view.adapter;

import android.net.Uri;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ContactChangeObserver implements DataContentObserver {
    final GroupHomeMsgAdapter adapter;

    public final void onChanged(Uri uri, boolean z, Object data) {
        boolean changed = false;
        // Any failure in reflection, lookup or casting is logged and ends the call with no
        // refresh.
        try {
            // The notification payload exposes the changed user ids through getUserIds()
            Method method = data.getClass().getMethod("getUserIds");
            if (method != null) {
                Object userIds = method.invoke(data);
                // When getUserIds returns anything other than a HashSet, nothing is looked up and
                // changed stays false.
                if (userIds instanceof HashSet) {
                    HashMap accounts = this.adapter.contactService.queryExistingAccounts((HashSet) userIds, true);
                    if (accounts != null && !accounts.isEmpty()) {
                        for (String userId : (Set<String>) accounts.keySet()) {
                            // Only ids already present in cardExtraMap are updated; contacts not
                            // yet cached are never added.
                            if (userId != null && GroupHomeMsgAdapter.cardExtraMap.containsKey(userId)) {
                                ContactAccount account = (ContactAccount) accounts.get(userId);
                                ContactAccount cachedAccount = GroupHomeMsgAdapter.cardExtraMap.get(userId);
                                if (account != null) {
                                    // The cached object is changed rather than replaced, so every
                                    // holder of that object, including the map RelationMapProvider
                                    // returns, sees the new names.
                                    cachedAccount.remarkName = account.remarkName;
                                    cachedAccount.nickName = account.nickName;
                                    changed = true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupHomeMsgAdapter", e);
            return;
        }
        if (!changed) {
            return;
        }
        // Posting through mainHandler runs the cache reset and notifyDataSetChanged on the
        // handler's thread instead of the notifying thread.
        try {
            this.adapter.mainHandler.post(new ContactRefreshTask(this));
        } catch (Throwable e) {
            LogCatLog.e("GroupHomeMsgAdapter", e);
        }
    }

    public ContactChangeObserver(GroupHomeMsgAdapter groupHomeMsgAdapter) {
        this.adapter = groupHomeMsgAdapter;
    }
}
