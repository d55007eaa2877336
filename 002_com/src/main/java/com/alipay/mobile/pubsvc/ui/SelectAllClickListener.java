/*
 * Toggles the selection of every row on the clean screen. If the checked count already equals the
 * list's row count, all rows are cleared; otherwise all are checked. The adapter's checkedCount is
 * then set to match, and the activity refreshes its selection state.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.followlist3.FollowAccountAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist3.FollowAccountItem;

final class SelectAllClickListener implements View.OnClickListener {
    final CleanActivity activity;

    SelectAllClickListener(CleanActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        boolean z = true;
        if (this.activity.listView.getAdapter() != null) {
            boolean allChecked;
            // Compares against the list view's count. For example, 4 of 4 checked clears all,
            // while 3 of 4 checks all.
            if (((FollowAccountAdapter) this.activity.listView.getAdapter()).checkedCount == this.activity.listView.getCount()) {
                allChecked = true;
            } else {
                allChecked = false;
            }
            CleanActivity activity = this.activity;
            if (allChecked) {
                z = false;
            }
            // An empty adapter changes nothing, so checkedCount keeps its old value.
            if (activity.listView.getAdapter() != null && !activity.listView.getAdapter().isEmpty()) {
                FollowAccountAdapter adapter = (FollowAccountAdapter) activity.listView.getAdapter();
                int i = 0;
                while (i < activity.listView.getAdapter().getCount()) {
                    ((FollowAccountItem) adapter.getItem(i)).checked = z;
                    i++;
                }
                if (z) {
                    adapter.checkedCount = adapter.getCount();
                } else {
                    adapter.checkedCount = 0;
                }
                adapter.notifyDataSetChanged();
                activity.refreshSelectionState();
            }
        }
    }
}
