/*
 * Applies one list change to the controller's split data and then refreshes the profile feed
 * views. actionType picks the change: replace, append, prepend, remove or update. mode decides
 * whether an empty result clears the list. Afterwards the task updates the failure header, the
 * empty-state text, the list background and the adapter. After a prepend it also repositions the
 * list through ListFocusTask.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;

import com.alipay.android.phone.wallet.profileapp.ProfileAppColor;
import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.Iterator;
import java.util.List;

final class FeedRefreshTask implements Runnable {
    final List payload;
    /**
     * 0 and 2 replace, 1 appends, 3 prepends, 4 removes and 5 updates each card; other values
     * change no data but still refresh the views.
     */
    final int actionType;
    final ProfileListController owner;
    /**
     * Read only when the payload is null or empty: 606 clears the list for actions 1 and 2, and
     * 100 clears it for action 2 only.
     */
    final int mode;

    FeedRefreshTask(ProfileListController profileListController, int i, List list, int i2) {
        this.owner = profileListController;
        this.actionType = i;
        this.payload = list;
        this.mode = i2;
    }

    public final void run() {
        switch (this.actionType) {
            case 0:
                // Action 0 ignores an empty payload and keeps the current list.
                if (this.payload != null && !this.payload.isEmpty()) {
                    this.owner.splitData.splitDataSource(this.payload);
                }
                break;
            case 1:
                if (this.payload != null && !this.payload.isEmpty()) {
                    this.owner.splitData.addListTail(this.payload);
                    break;
                }
                if (this.mode == 606) {
                    this.owner.splitData.clearDataSource();
                }
                break;
            case 2:
                if (this.payload != null && !this.payload.isEmpty()) {
                    this.owner.splitData.splitDataSource(this.payload);
                    break;
                }
                if (this.mode == 100 || this.mode == 606) {
                    this.owner.splitData.clearDataSource();
                }
                break;
            case 3:
                this.owner.splitData.addListHead(this.payload);
                break;
            case 4:
                this.owner.splitData.removeFromSource(this.payload);
                break;
            case 5:
                for (BaseCard card : (List<BaseCard>) this.payload) {
                    this.owner.splitData.updateSourceData(card);
                }
                break;
            default:
                break;
        }
        // Action 1 leaves the failure header as it was.
        if (this.actionType != 1) {
            // The header is visible while any source card has state 2
            boolean hasStateTwoCard = false;
            Iterator iterator = this.owner.splitData.getSourceData().iterator();
            while (iterator.hasNext()) {
                if (((BaseCard) iterator.next()).state == 2) {
                    hasStateTwoCard = true;
                    break;
                }
            }
            this.owner.failHeader.setVisibility(hasStateTwoCard ? View.VISIBLE : View.GONE);
        }
        SocialLogger.info("pfap_", "个人主页列表 刷新列表 actiontype = " + this.actionType);
        if (this.owner.splitData.getSplitData() != null && !this.owner.splitData.getSplitData().isEmpty()) {
            this.owner.activity.emptyText.setVisibility(View.GONE);
            this.owner.listView.setBackgroundColor(this.owner.activity.getResources().getColor(ProfileAppColor.profile_white_bg));
        } else {
            // The empty text appears only when no more pages remain and the action is not 0 or 5;
            // for example, action 4 removing the last card with hasMore false shows it.
            if (!this.owner.hasMore && this.actionType != 0 && this.actionType != 5) {
                this.owner.activity.emptyText.setVisibility(View.VISIBLE);
                // The self text is used only for the owner in mode 100; everyone else, and every
                // other mode, gets the others text.
                if (this.owner.activity.isSelf && this.mode == 100) {
                    this.owner.activity.emptyText.setText(ResString.profile_has_no_feed_self_new);
                } else {
                    this.owner.activity.emptyText.setText(ResString.profile_has_no_feed_others);
                }
                this.owner.footer.showHasMore(this.owner.hasMore);
            }
            // The empty background is set whatever the hasMore check decided.
            this.owner.listView.setBackgroundColor(this.owner.activity.getResources().getColor(ProfileAppColor.profile_space));
        }
        this.owner.adapter.notifyDataSetChanged();
        // Focus is cleared first, then ListFocusTask is posted so it runs after the adapter change
        // is queued.
        if (this.actionType == 3) {
            this.owner.activity.listView.clearFocus();
            this.owner.activity.listView.post(new ListFocusTask(this));
        }
    }
}
