/*
 * Cancel handler for the unfollow confirmation. Its onClick takes no action, so the account stays
 * followed.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class UnfollowNegativeListener implements APNoticePopDialog.OnClickNegativeListener {
    final TMLifeSettingActivity activity;

    UnfollowNegativeListener(TMLifeSettingActivity tMLifeSettingActivity) {
        this.activity = tMLifeSettingActivity;
    }

    public final void onClick() {
    }
}
