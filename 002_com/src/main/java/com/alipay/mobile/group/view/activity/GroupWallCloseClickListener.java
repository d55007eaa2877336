/*
 * Close button on the wall page: it calls sendFloatOpenNotification on the activity and then
 * finishes it, in that order.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

final class GroupWallCloseClickListener implements View.OnClickListener {
    final GroupWallActivity activity;

    GroupWallCloseClickListener(GroupWallActivity groupWallActivity) {
        this.activity = groupWallActivity;
    }

    public final void onClick(View v) {
        this.activity.sendFloatOpenNotification();
        this.activity.finish();
    }
}
