/*
 * Ends the list view's refresh, then clears the activity's pendingResume flag and pendingAction;
 * being a Runnable, it can be posted later.
 */
package com.alipay.mobile.group.view.activity;

final class RefreshFinishTask implements Runnable {
    final GroupHomeActivity activity;

    RefreshFinishTask(GroupHomeActivity groupHomeActivity) {
        activity = groupHomeActivity;
    }

    public final void run() {
        activity.listView.finishRefresh();
        activity.pendingResume = false;
        activity.pendingAction = null;
    }
}
