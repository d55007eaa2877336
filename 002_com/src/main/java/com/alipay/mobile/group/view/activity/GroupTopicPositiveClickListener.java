/*
 * Positive-button listener for a notice dialog; its only effect is switching the topic activity
 * into the loading state with setLoading(true).
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class GroupTopicPositiveClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final GroupTopicActivity activity;

    GroupTopicPositiveClickListener(GroupTopicActivity groupTopicActivity) {
        this.activity = groupTopicActivity;
    }

    public final void onClick() {
        this.activity.setLoading(true);
    }
}
