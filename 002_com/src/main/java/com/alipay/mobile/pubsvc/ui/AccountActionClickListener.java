package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class AccountActionClickListener implements View.OnClickListener {
    final PubSvcAccountBean accountBean;
    final PPChatActivity activity;

    AccountActionClickListener(PPChatActivity activity, PubSvcAccountBean accountBean) {
        this.activity = activity;
        this.accountBean = accountBean;
    }

    public final void onClick(View view) {
        // The loading dialog appears and the add click is logged for the public id before the
        // account is handed to applyThirdAccount. mAccountLayoutInfo must be non-null.
        this.activity.showProgressDialog(this.activity.getString(StringIds.loading_dot));
        LogAgentUtil2.logAddClick(this.accountBean.mAccountLayoutInfo.publicId);
        this.activity.applyThirdAccount(this.accountBean);
    }
}
