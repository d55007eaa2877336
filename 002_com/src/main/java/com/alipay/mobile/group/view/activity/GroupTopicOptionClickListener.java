/*
 * Dialog item listener that starts publishing with the clicked option's position via
 * GroupTopicActivity.startPublish.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.antui.dialog.AUListDialog;

final class GroupTopicOptionClickListener implements AUListDialog.OnItemClickListener {
    final GroupTopicActivity activity;

    GroupTopicOptionClickListener(GroupTopicActivity groupTopicActivity) {
        this.activity = groupTopicActivity;
    }

    public final void onItemClick(int position) {
        // The position is forwarded unchanged as the publish option.
        GroupTopicActivity.startPublish(this.activity, position);
    }
}
