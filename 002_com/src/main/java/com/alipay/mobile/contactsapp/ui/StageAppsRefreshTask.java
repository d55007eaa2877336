/*
 * Does the same list replacement as StageAppsAdapterTask, but calls notifyDataSetChanged on the
 * activity's adapter instead of attaching it. With a null stage or app list it still notifies,
 * over unchanged data.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;

final class StageAppsRefreshTask implements Runnable {
    final Stage stage;
    final ChatRoomTypeActivity activity;

    StageAppsRefreshTask(ChatRoomTypeActivity chatRoomTypeActivity, Stage stage) {
        this.activity = chatRoomTypeActivity;
        this.stage = stage;
    }

    public final void run() {
        if (!(this.stage == null || this.stage.getApps() == null)) {
            this.activity.apps.clear();
            this.activity.apps.addAll(this.stage.getApps());
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
