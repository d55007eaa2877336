/*
 * Shows a confirm dialog telling the user the wall is invisible; confirming runs
 * GroupWallInvisibleDialogListener, while the cancel button is given no listener.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.group.GroupStringIds;

final class GroupWallInvisibleClickListener implements View.OnClickListener {
    final GroupWallActivity activity;

    GroupWallInvisibleClickListener(GroupWallActivity groupWallActivity) {
        this.activity = groupWallActivity;
    }

    public final void onClick(View v) {
        // The title, message and both button labels come from GroupStringIds resources.
        this.activity.alert(this.activity.getString(GroupStringIds.wall_invisible_title), this.activity.getString(GroupStringIds.wall_invisible_content), this.activity.getString(GroupStringIds.confirm), new GroupWallInvisibleDialogListener(this), this.activity.getString(GroupStringIds.cancel), null);
    }
}
