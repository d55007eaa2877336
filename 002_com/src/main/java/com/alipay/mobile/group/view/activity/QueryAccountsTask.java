/*
 * Runs on the presenter's executor after being started by UserIdsObserver. It looks up the changed
 * user ids through contactService.queryExistingAccounts and, when any come back, posts
 * ApplyAccountsTask to rename matching replies. It then copies remark and nick names into entries
 * that are already in the activity's accountMap. If any such entry was updated, it posts
 * RefreshAccountsTask to redraw the header.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.HashMap;
import java.util.HashSet;

final class QueryAccountsTask implements Runnable {
    final Object userIdSet;
    final UserIdsObserver observer;

    QueryAccountsTask(UserIdsObserver observer, Object userIdSet) {
        this.observer = observer;
        this.userIdSet = userIdSet;
    }

    public final void run() {
        boolean needRefresh = false;
        // The cast relies on UserIdsObserver passing this object only when it is a HashSet.
        HashSet<String> userIds = (HashSet<String>) this.userIdSet;
        HashMap<String, ContactAccount> existAccounts = this.observer.activity.contactService.queryExistingAccounts(userIds, true);
        if (existAccounts != null && !existAccounts.isEmpty()) {
            // The apply task is posted before accountMap is updated, and it reads only the fetched
            // map.
            this.observer.activity.getUiHandler().post(new ApplyAccountsTask(this, existAccounts));
            boolean bNeedUpdate = false;
            for (String keyString : existAccounts.keySet()) {
                if (keyString != null) {
                    // Ids that are absent from accountMap are not added; only existing entries are
                    // changed in place.
                    if (this.observer.activity.accountMap.containsKey(keyString)) {
                        ContactAccount data = existAccounts.get(keyString);
                        ContactAccount tmpData = (ContactAccount) this.observer.activity.accountMap.get(keyString);
                        if (data != null) {
                            // Any non-null match sets the flag, even when the names are unchanged.
                            bNeedUpdate = true;
                            tmpData.remarkName = data.remarkName;
                            tmpData.nickName = data.nickName;
                        }
                    }
                }
            }
            needRefresh = bNeedUpdate;
        }
        if (needRefresh) {
            this.observer.activity.getUiHandler().post(new RefreshAccountsTask(this));
        }
    }
}
