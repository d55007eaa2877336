/*
 * Runs on the UI thread after a batch unfollow and drops from the clean list every row whose id
 * the server reported as removed. It then recounts the checked rows, refreshes the selection
 * state, and leaves the screen once the list is empty.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist3.FollowAccountAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist3.FollowAccountItem;
import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveResult;

import java.util.Iterator;
import java.util.List;

final class RemoveSucceededItemsTask implements Runnable {
    final FollowRemoveResult result;
    final CleanActivity activity;

    RemoveSucceededItemsTask(CleanActivity activity, FollowRemoveResult result) {
        this.activity = activity;
        this.result = result;
    }

    public final void run() {
        if (this.activity.listView.getAdapter() != null) {
            List items = ((FollowAccountAdapter) this.activity.listView.getAdapter()).items;
            if (items != null) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    FollowAccountItem item = (FollowAccountItem) it.next();
                    // Rows without an id are never removed. Removal goes through the iterator so
                    // the list can change during the walk.
                    if (item.followObjectId != null && this.result.sucList.contains(item.followObjectId)) {
                        it.remove();
                    }
                }
                FollowAccountAdapter followAccountAdapter = (FollowAccountAdapter) this.activity.listView.getAdapter();
                followAccountAdapter.notifyDataSetChanged();
                List checkedItems = followAccountAdapter.getCheckedItems();
                int size;
                if (checkedItems != null) {
                    size = checkedItems.size();
                } else {
                    size = 0;
                }
                // checkedCount is rebuilt from the rows that remain. For example, 5 checked rows
                // with 3 removed gives 2, so select all compares against the new size.
                followAccountAdapter.checkedCount = size;
                this.activity.refreshSelectionState();
                // An empty list means every account was unfollowed, so the screen closes itself.
                if (items.isEmpty()) {
                    this.activity.onBackPressed();
                    LoggerFactory.getTraceLogger().debug("CleanActivity", "onBackPressed");
                }
            }
        }
    }
}
