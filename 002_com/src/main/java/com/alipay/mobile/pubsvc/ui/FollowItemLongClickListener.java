/*
 * Handles the choice made in the long-press dialog for one row of the follow list. A row in the
 * frequently used section is removed locally, the section is kept consistent, and the frequently
 * used record is deleted in the background. Any other row is removed and its account is unfollowed
 * in the background. In both paths the screen is updated before the service call starts, so the
 * list never waits on that call.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;
import com.alipay.mobile.antui.dialog.AUListDialog;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.model.bean.FollowItemShowModel;
import com.alipay.mobile.pubsvc.life.view.adapter.FollowListAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Iterator;
import java.util.List;

final class FollowItemLongClickListener implements AUListDialog.OnItemClickListener {
    final FollowItemShowModel model;
    final FollowAccountBaseInfo accountInfo;
    final FollowListActivity activity;

    FollowItemLongClickListener(FollowListActivity activity, FollowItemShowModel model, FollowAccountBaseInfo accountInfo) {
        this.activity = activity;
        this.model = model;
        this.accountInfo = accountInfo;
    }

    public final void onItemClick(int index) {
        if (this.model.isFrequently) {
            FollowListAdapter followListAdapter = this.activity.adapter;
            FollowItemShowModel item = this.model;
            // Removing by object drops this exact row even if its position has shifted.
            followListAdapter.displayItems.remove(item);
            // true when no frequently item is left in the list
            boolean allDeleted = true;
            // Type 0 rows carry accounts. If one frequently used account row is still shown, the
            // section keeps its other rows.
            Iterator it = followListAdapter.displayItems.iterator();
            while (it.hasNext()) {
                FollowItemShowModel followItemShowModel = (FollowItemShowModel) it.next();
                if (followItemShowModel.type == 0 && followItemShowModel.isFrequently) {
                    allDeleted = false;
                    break;
                }
            }
            if (allDeleted) {
                LogCatUtil.debug("PP_FollowListAdapter", "notifyDeleteFrequentlyItem: had deleted all frequently list");
                // With no frequently used account left, the first display row is removed together
                // with the emptied section.
                followListAdapter.displayItems.remove(0);
            } else if (!followListAdapter.frequentItems.isEmpty()) {
                LogCatUtil.debug("PP_FollowListAdapter", "notifyDeleteFrequentlyItem: auto cover one item to the frequently list");
                // The next hidden frequently used item is inserted at position 3 and taken off the
                // hidden list, so the number of visible items in the section stays the same after
                // a deletion.
                followListAdapter.displayItems.add(3, followListAdapter.frequentItems.get(0));
                followListAdapter.frequentItems.remove(0);
                boolean hasMoreItem = false;
                int frequentlyCount = 0;
                // Counts the visible frequently used account rows and checks for a type 3 more row
                // in a single pass.
                for (FollowItemShowModel followItemShowModel2 : (List<FollowItemShowModel>) followListAdapter.displayItems) {
                    if (followItemShowModel2.type == 0 && followItemShowModel2.isFrequently) {
                        frequentlyCount++;
                        continue;
                    }
                    if (followItemShowModel2.type == 3) {
                        hasMoreItem = true;
                    }
                }
                // the "more" entry is no longer needed once no hidden frequently items remain
                if (hasMoreItem && followListAdapter.frequentItems.isEmpty() && frequentlyCount <= 3) {
                    LogCatUtil.debug("PP_FollowListAdapter", "notifyDeleteFrequentlyItem: frequently list is empty");
                    // Position 4 follows the slot filled at position 3 above, and it is removed
                    // once no hidden items remain.
                    followListAdapter.displayItems.remove(4);
                }
            }
            // A single notify after all list edits, so the view redraws once.
            followListAdapter.notifyDataSetChanged();
            FollowListActivity.markDataLoaded(this.activity);
            LogCatUtil.debug("PP_FollowListActivity", new StringBuilder("onItemLongClick: delete frequently item, publicId=").append(this.accountInfo.followObjectId).append(";name=").append(this.accountInfo.name).toString());
            // The record deletion runs on a background thread, and the task reads the account back
            // through this listener.
            BackgroundExecutor.execute(new DeleteFrequentlyItemTask(this));
            ChannelTracker.trackDetailTap(this.activity, this.accountInfo.followObjectId);
            return;
        }
        this.activity.adapter.displayItems.remove(this.model);
        this.activity.adapter.notifyDataSetChanged();
        LogCatUtil.debug("PP_FollowListActivity", new StringBuilder("onItemLongClick: unFollow item, publicId=").append(this.accountInfo.followObjectId).append(";name=").append(this.accountInfo.name).toString());
        // The unfollow call runs on a background thread after the row is already gone from the
        // screen.
        BackgroundExecutor.execute(new UnFollowTask(this));
        ChannelTracker.trackDetailClick(this.activity, this.accountInfo.followObjectId);
    }
}
