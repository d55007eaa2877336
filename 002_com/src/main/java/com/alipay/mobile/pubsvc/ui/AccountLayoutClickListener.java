/*
 * Routes taps on the chat account area of PPChatActivity to one of three screens, and does nothing
 * until publicAccount is set.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.common.utils.StringUtils;

final class AccountLayoutClickListener implements View.OnClickListener {
    final PPChatActivity activity;

    AccountLayoutClickListener(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (this.activity.publicAccount != null) {
            // A sina_news plugin layout opens function settings whatever the follow state;
            // otherwise followed accounts open settings and all others open the public detail
            // page.
            if (this.activity.publicAccount.mAccountLayoutInfo != null && StringUtils.equals(this.activity.publicAccount.mAccountLayoutInfo.pluginType, "sina_news")) {
                this.activity.openFunctionSettings();
            } else if (this.activity.isFollowed) {
                this.activity.openSettings();
            } else {
                this.activity.openPublicDetail();
            }
        }
    }
}
