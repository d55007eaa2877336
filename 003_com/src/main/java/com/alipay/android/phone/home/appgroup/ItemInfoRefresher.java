/*
 * Rebinds the grid to the helper's current group; setItemInfos triggers a full redraw.
 */
package com.alipay.android.phone.home.appgroup;

final class ItemInfoRefresher implements Runnable {
    final AppGroupActivity activity;

    ItemInfoRefresher(AppGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.appGroupView.setItemInfos(activity.helper.group);
    }
}
