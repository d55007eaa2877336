/*
 * Adds the members of a chosen group to the selection page's picks, then closes that page. run
 * reads the member accounts from the account store and drops the current user unless the page
 * allows selecting oneself. It appends each remaining member that is not already picked or fixed
 * to both friendInfoList and selectedAccounts. It then posts FinishRunnable, which reports the
 * result and finishes the activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.Iterator;
import java.util.Map;

final class AddGroupRunnable implements Runnable {

    final GroupSelectActivity        activity;
    final GroupInfo                  groupInfo;

    AddGroupRunnable(final GroupSelectActivity activity, final GroupInfo group) {
        this.activity = activity;
        this.groupInfo = group;
    }

    @Override
    public final void run() {
        final AliAccountDaoOp daoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        // When the store check fails or the query returns null, nothing is added, but the finish
        // step below still runs.
        if (daoOp.checkIsGood()) {
            final Map memberMap = daoOp.queryExistingAccounts(this.groupInfo.groupMemberIds, true,
                            true);
            if (memberMap != null) {
                if (!this.activity.selectWithMe) {
                    memberMap.remove(BaseHelperUtil.obtainUserId());
                }
                for (final Iterator iterator2 = memberMap.values().iterator(); iterator2
                                .hasNext();) {
                    final ContactAccount account = (ContactAccount) iterator2.next();
                    // Example: members A, B and the current user, with selectWithMe false and A
                    // already picked, leaves only B added.
                    if (!this.activity.containsAccount(account.userId)
                                    && !this.activity.isItemFixed(account.userId)) {
                        FriendInfo friendInfo = new FriendInfo(account.userId, account.headImageUrl, account.friendStatus <= 0, account.getDisplayName());
                        this.activity.friendInfoList.add(friendInfo);
                        this.activity.selectedAccounts.put(account.userId, account);
                    }
                }
            }
        }

        this.activity.postToMainThread(new FinishRunnable(this.activity));
    }

}
