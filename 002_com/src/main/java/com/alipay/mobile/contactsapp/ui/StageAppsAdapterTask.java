/*
 * Loads a Stage's apps into the activity's list and then sets the adapter on groupTypeList. With a
 * null stage or app list, the old apps stay, but the adapter is still attached.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;

final class StageAppsAdapterTask implements Runnable {
    final Stage stage;
    final ChatRoomTypeActivity activity;

    StageAppsAdapterTask(ChatRoomTypeActivity chatRoomTypeActivity, Stage stage) {
        this.activity = chatRoomTypeActivity;
        this.stage = stage;
    }

    public final void run() {
        if (!(this.stage == null || this.stage.getApps() == null)) {
            this.activity.apps.clear();
            this.activity.apps.addAll(this.stage.getApps());
        }
        this.activity.groupTypeList.setAdapter(this.activity.adapter);
    }
}
