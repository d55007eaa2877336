/*
 * Looks up the cached public account for this account id and the current user. When the account's
 * layout info has both a head image url and a public name, it opens the url in the built-in
 * browser, titled with that name. Otherwise the url waits in the activity's pendingActionUrl.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class AccountBrowserOpener implements Runnable {
    final String accountId;
    final PPChatActivity activity;
    final String url;

    AccountBrowserOpener(PPChatActivity activity, String accountId, String url) {
        this.activity = activity;
        this.accountId = accountId;
        this.url = url;
    }

    public final void run() {
        PubSvcAccountBean queryPubSvcAccount = DaoHelper.getPpchatDaoInstance().queryPubSvcAccount(this.accountId, PpChatUtils.getCurrentUserId());
        // Four separate gaps fall to the pending branch: no row, no layout info, a blank head
        // image url or a blank public name.
        if (queryPubSvcAccount == null || queryPubSvcAccount.mAccountLayoutInfo == null || !StringUtils.isNotBlank(queryPubSvcAccount.mAccountLayoutInfo.headImageUrl) || !StringUtils.isNotBlank(queryPubSvcAccount.mAccountLayoutInfo.publicName)) {
            // Account info not cached yet: remember the url until it is loaded
            this.activity.pendingActionUrl = this.url;
            return;
        }
        // The public name checked above becomes the browser's title argument; the other flags and
        // nulls pass through unchanged.
        ActionType.showBuildInBrowserActivity(this.url, null, this.accountId, queryPubSvcAccount.mAccountLayoutInfo.publicName, false, true, null);
    }
}
