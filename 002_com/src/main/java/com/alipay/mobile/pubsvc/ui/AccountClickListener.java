/*
 * Click handler for an account entry: it shows a loading dialog, logs the click under the
 * account's publicId, and then calls the activity's fillPublicParams with that same account.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;

/**
 * 点击账号点击
 * 
 * 
 */
final class AccountClickListener implements View.OnClickListener {
    final PPChatActivity activity;
    
    final PubSvcAccountBean account;

    AccountClickListener(PPChatActivity activity, PubSvcAccountBean pubSvcAccount) {
        this.activity = activity;
        account = pubSvcAccount;
    }

    public final void onClick(View view) {
        activity.showProgressDialog(activity.getString(StringIds.loading_dot));
        // Requires account.mAccountLayoutInfo to be non-null when the click arrives.
        LogAgentUtil2.logAddClick(account.mAccountLayoutInfo.publicId);
        activity.fillPublicParams(account);
    }
}
