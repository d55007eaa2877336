/*
 * Starts the batch unfollow when the remove button on the clean screen is tapped. It reads the
 * checked accounts from the adapter, shows a progress dialog, and passes the ids to a background
 * BatchRemoveFollowTask, whose posted UI task later dismisses the dialog. With nothing checked,
 * the dialog is dismissed at once. The selection count against the list size is logged in both
 * cases.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist3.FollowAccountAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

final class RemoveFollowClickListener implements View.OnClickListener {
    final CleanActivity activity;

    RemoveFollowClickListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        CleanActivity activity = this.activity;
        if (activity.listView.getCheckedItemIds() != null && activity.listView.getAdapter() != null) {
            List selectedIds = ((FollowAccountAdapter) activity.listView.getAdapter()).getCheckedItems();
            // The count is taken before any removal, so the log compares the selection against the
            // original list size.
            int beforeCount = activity.listView.getAdapter().getCount();
            if (selectedIds == null) {
                LoggerFactory.getTraceLogger().warn("CleanActivity", "processRemoveFollow selectedids null");
                return;
            }
            LoggerFactory.getTraceLogger().debug("CleanActivity", new StringBuilder("processRemoveFollow selectedids ").append(selectedIds).toString());
            // The dialog is shown before the empty check, so the empty branch must dismiss it
            // itself.
            activity.showProgressDialog(activity.getString(StringIds.remove_follow_dialog));
            if (selectedIds == null || selectedIds.isEmpty()) {
                LoggerFactory.getTraceLogger().warn("CleanActivity", "requestBatchRemoveFollow idlist null");
                activity.dismissProgressDialog();
            } else {
                BackgroundExecutor.execute(new BatchRemoveFollowTask(activity, selectedIds));
            }
            ChannelTracker.logSelectCount(selectedIds.size(), beforeCount);
        }
    }
}
