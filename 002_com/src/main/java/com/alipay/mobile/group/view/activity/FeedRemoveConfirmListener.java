/*
 * Dialog confirm handler for the feed detail page; the dialog and the clicked button index are
 * ignored.
 */
package com.alipay.mobile.group.view.activity;

import android.content.DialogInterface;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 关闭动态详情页，并广播通知移除该动态<br>
 */
final class FeedRemoveConfirmListener implements DialogInterface.OnClickListener {
    final GroupFeedDetailActivity activity;

    FeedRemoveConfirmListener(GroupFeedDetailActivity groupFeedDetailActivity) {
        this.activity = groupFeedDetailActivity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // finish() does not clear fields, so the activity's feedId is still readable for the
        // broadcast built below.
        activity.finish();
        
        // The broadcast stays inside the app process through LocalBroadcastManager; a receiver
        // must register for this exact action and read the feedId extra.
        Intent intent = new Intent("NEBULANOTIFY_feedShouldRemove");
        intent.putExtra("feedId", activity.feedId);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent); 
    }
}
