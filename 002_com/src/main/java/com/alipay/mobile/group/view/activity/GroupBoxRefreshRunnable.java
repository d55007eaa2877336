/*
 * Reads the newest group box record from GroupBoxManager's dataStore and turns it into a memo for
 * the group entry in the friend tab, under the fixed tab id. Each branch that writes a memo stamps
 * it with that record's createTime.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.FriendTabUpdater;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.util.GroupUtil;

// Refreshes the friend tab memo from the latest group box, or removes the tab when there is none
final class GroupBoxRefreshRunnable implements Runnable {
    /**
     * Supplies the header view that is checked when no record exists, and the resources used for
     * the memo texts.
     */
    final GroupBoxActivity activity;

    GroupBoxRefreshRunnable(final GroupBoxActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        final GroupBox box = GroupBoxManager.getInstance().dataStore.queryFirstByTime();
        if (box == null) {
            // The flag starts true, so a null headerView also leads to removal.
            boolean save = true;
            // With no box, the tab is removed only while the header view is View.GONE. A
            // visible header keeps the tab.
            if (this.activity.headerView != null && this.activity.headerView.getVisibility() != View.GONE) {
                save = false;
            }
            if (save) {
                FriendTabUpdater.getInstance().removeTab("20000943group");
            }
            return;
        }
        // Three cases follow: a named record whose itemId differs from the fixed constant, a named
        // record whose itemId equals it, and an unnamed record, which leaves the tab untouched.
        if (!TextUtils.isEmpty(box.displayName)
                && !"00000000000000000000000000000000".equals(box.itemId)) {
            // Item type "68" gets a fixed memo from resources instead of the record's name.
            if ("68".equals(box.itemType)) {
                FriendTabUpdater.getInstance().refreshBizMemo(
                        "20000943group",
                        this.activity.getResources().getString(GroupStringIds.groubox_friend_back_memo),
                        box.createTime);
            }
            else {
                // Other types pass the display name and a fixed resource text to
                // GroupUtil.buildCutKeepJson.
                FriendTabUpdater.getInstance()
                        .refreshBizMemo(
                                "20000943group",
                                GroupUtil
                                        .buildCutKeepJson(
                                                box.displayName,
                                                this.activity
                                                        .getResources()
                                                        .getString(
                                                                GroupStringIds.friend_tab_refresh_bizmemo)),
                                box.createTime);
            }
        }
        else if (!TextUtils.isEmpty(box.displayName)) {
            // The display name is formatted into a resource pattern; for example, a pattern "Join
            // %s" with name "Hikers" gives "Join Hikers". That text and a second resource text
            // then go to buildCutKeepJson.
            final String cut = this.activity.getResources().getString(GroupStringIds.friend_tab_refresh_bizmemo_recommend_cut);
            // The format arguments are a one-element array, and displayName here cannot be empty
            // because this branch requires non-empty text.
            final Object[] o = new Object[1];
            o[0] = box.displayName;
            FriendTabUpdater.getInstance().refreshBizMemo(
                    "20000943group",
                    GroupUtil.buildCutKeepJson(String.format(cut, o),
                            this.activity.getResources().getString(GroupStringIds.friend_tab_refresh_bizmemo_recommend_keep)), box.createTime);
        }
    }
}
