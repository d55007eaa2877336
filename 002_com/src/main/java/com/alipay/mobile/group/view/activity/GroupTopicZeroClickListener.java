/*
 * Click listener that starts publishing with option 0 through GroupTopicActivity.startPublish, the
 * same entry the option dialog uses with its clicked position.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

final class GroupTopicZeroClickListener implements View.OnClickListener {
    final GroupTopicActivity activity;

    GroupTopicZeroClickListener(GroupTopicActivity groupTopicActivity) {
        this.activity = groupTopicActivity;
    }

    public final void onClick(View v) {
        GroupTopicActivity.startPublish(this.activity, 0);
    }
}
