/*
 * Handles a pick in the feed long-press menu. The dialog index selects a PopMenuItem from the same
 * list that built the dialog, and the item's type picks one of four broadcast actions. Each action
 * is sent through FollowFeedsView.sendUnfollowBroadcast with the account's id, name and 1-based
 * row, then logged with its own tracking event.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.ArrayList;

/**
 * 公共账号长按菜单项点击事件
 */
final class FollowMenuItemClickListener implements AUListDialog.OnItemClickListener {
	/**
	 * Must be the list shown in the dialog, in the same order, or an index points at the wrong
	 * item.
	 */
	final ArrayList items;
	/**
	 * Zero-based row of the pressed item; every call below adds 1.
	 */
	final int position;
	final FollowAccountShowModel model;
	final FollowFeedsView feedsView;

	FollowMenuItemClickListener(FollowFeedsView feedsView, ArrayList items, FollowAccountShowModel model, int position) {
		this.feedsView = feedsView;
		this.items = items;
		this.model = model;
		this.position = position;
	}

	@Override
    public final void onItemClick(int index) {
        String action;
        // An index outside the list throws IndexOutOfBoundsException, and the cast fails if an
        // element is not a PopMenuItem.
        PopMenuItem item = (PopMenuItem) this.items.get(index);
        // Types 1 to 4 map to the recentmarktop, recentmarkuntop, recentdelete and recentUnfollow
        // actions; any other type does nothing.
        switch (item.getType()) {
        case 1:
            action = "com.alipay.socialsdk.recentmarktop";
            FollowFeedsView.sendUnfollowBroadcast(action, this.model.followObjectId, this.model.name, this.position + 1);
            ChannelTracker.logNewBoxTapIndex(this.position + 1, this.model.followObjectId, "true");
            break;
            
        case 2:
            action = "com.alipay.socialsdk.recentmarkuntop";
            FollowFeedsView.sendUnfollowBroadcast(action, this.model.followObjectId, this.model.name, this.position + 1);
            ChannelTracker.logNewBoxClickAlt(this.position + 1, this.model.followObjectId, "true");
            break;
            
        case 3:
            action = "com.alipay.socialsdk.recentdelete";
            FollowFeedsView.sendUnfollowBroadcast(action, this.model.followObjectId, this.model.name, this.position + 1);
            ChannelTracker.logNewBoxClickIndex(this.position + 1, this.model.followObjectId, "true");
            break;
            
        case 4:
            action = "com.alipay.socialsdk.recentUnfollow";
            FollowFeedsView.sendUnfollowBroadcast(action, this.model.followObjectId, this.model.name, this.position + 1);
            ChannelTracker.logNewBoxClickBeta(this.position + 1, this.model.followObjectId, "true");
            break;
        }
    }
}
