/*
 * On a long press of a feed row, opens a cancellable menu dialog whose entries come from
 * FollowFeedsView.buildMenuItems. Clicks in the dialog go to the listener from
 * FollowFeedsView.createMenuClickListener, which gets the same item list and row position. It then
 * logs exposure and tap events keyed by the 1-based row.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

import java.util.ArrayList;

/**
 * feeds 长按弹框
 */
final class FollowFeedsLongClickListener implements AdapterView.OnItemLongClickListener {
	final FollowFeedsView feedsView;

	FollowFeedsLongClickListener(FollowFeedsView feedsView) {
		this.feedsView = feedsView;
	}

	@Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if(!(item instanceof FollowAccountShowModel)){
            // Returning false leaves the long press unconsumed for rows that are not account
            // models.
            return false;
        }
        FollowAccountShowModel followAccountShowModel = (FollowAccountShowModel)item;

        // 广告条目不处理
        if (TextUtils.equals(followAccountShowModel.followObjectId, "Advertisement_View")) {
            return false;
        }
        
        // The same list is handed to the click listener, so a dialog index maps back to its menu
        // item.
        ArrayList<PopMenuItem> items = FollowFeedsView.buildMenuItems(this.feedsView, followAccountShowModel);
        AUListDialog menuDialog = new AUListDialog(items, parent.getContext());
        menuDialog.setOnItemClickListener(FollowFeedsView.createMenuClickListener(this.feedsView, items, followAccountShowModel, position));
        menuDialog.setCancelable(true);
        menuDialog.setCanceledOnTouchOutside(true);
        menuDialog.show();
        
        // position + 1 turns the zero-based row into the 1-based rank used by every tracking call
        // here.
        ChannelTracker.logNewBoxExposureBeta(position + 1, followAccountShowModel.followObjectId, "true");
        ChannelTracker.logNewBoxExposureIndex(position + 1, followAccountShowModel.followObjectId, "true");
        // Pinned (top) rows and other rows log different tap events.
        if (followAccountShowModel.top) {
        	ChannelTracker.logNewBoxClickBeta(position + 1, followAccountShowModel.followObjectId, "true");
        } else {
        	ChannelTracker.logNewBoxTapIndex(position + 1, followAccountShowModel.followObjectId, "true");	
        }
        
        return true;
    }
}
