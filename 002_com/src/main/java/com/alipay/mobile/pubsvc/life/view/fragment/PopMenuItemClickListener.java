/*
 * Applies a choice from the long-press menu. The chosen item's type selects one of four broadcast
 * actions (mark top, unmark top, delete, unfollow) for the row's account. That action is sent
 * through LifeServiceView.sendUnfollowBroadcast, and then a matching click event is logged. The
 * menu list, model and position are captured when the dialog is built.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.ArrayList;

final class PopMenuItemClickListener implements AUListDialog.OnItemClickListener {
    final ArrayList menuItems;
    final FollowAccountShowModel model;
    final int position;
    final LifeServiceView lifeServiceView;

    PopMenuItemClickListener(LifeServiceView lifeServiceView, ArrayList arrayList, FollowAccountShowModel followAccountShowModel, int i) {
        this.lifeServiceView = lifeServiceView;
        this.menuItems = arrayList;
        this.model = followAccountShowModel;
        this.position = i;
    }

    /**
     * The index points into menuItems, which must be the list the dialog displays. The item's
     * type, not its index, picks the action, so the menu order can vary. Types other than 1 to 4
     * do nothing.
     */
    public final void onItemClick(int which) {
        switch (((PopMenuItem) this.menuItems.get(which)).getType()) {
            case 1:
                // Each branch sends the row's id, name and 1-based position with its own action
                // string, then logs one event for that type.
                LifeServiceView.sendUnfollowBroadcast("com.alipay.socialsdk.recentmarktop", this.model.followObjectId, this.model.name, this.position + 1);
                ChannelTracker.logNewBoxTapIndex(this.position + 1, this.model.followObjectId, "false");
                return;
            case 2:
                LifeServiceView.sendUnfollowBroadcast("com.alipay.socialsdk.recentmarkuntop", this.model.followObjectId, this.model.name, this.position + 1);
                ChannelTracker.logNewBoxClickAlt(this.position + 1, this.model.followObjectId, "false");
                return;
            case 3:
                LifeServiceView.sendUnfollowBroadcast("com.alipay.socialsdk.recentdelete", this.model.followObjectId, this.model.name, this.position + 1);
                ChannelTracker.logNewBoxClickIndex(this.position + 1, this.model.followObjectId, "false");
                return;
            case 4:
                LifeServiceView.sendUnfollowBroadcast("com.alipay.socialsdk.recentUnfollow", this.model.followObjectId, this.model.name, this.position + 1);
                ChannelTracker.logNewBoxClickBeta(this.position + 1, this.model.followObjectId, "false");
                return;
            default:
                return;
        }
    }
}
