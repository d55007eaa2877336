/*
 * Acts on a choice in the advertisement card's drop-down menu. It hides the menu, and for the
 * first item it asks for the ad card to be dropped through a local broadcast, sends CLOSE feedback
 * for the ad object and reports the removal through ChannelTracker. All card data comes from the
 * AdCardMenuClickListener that created it.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.Behavior;
import com.alipay.mobile.antui.dialog.AUCardMenu;
import com.alipay.mobile.antui.dialog.AUCardMenu.OnMessageItemClickListener;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class AdCardMenuItemClickListener implements OnMessageItemClickListener {
	final AUCardMenu menu;
	final AdCardMenuClickListener parent;

	AdCardMenuItemClickListener(AdCardMenuClickListener parent, AUCardMenu menu) {
		this.parent = parent;
		this.menu = menu;
	}

	public final void onItemClick(int position) {
		// The menu is hidden for every position, before the position is checked.
		this.menu.hideDrop();
		if (position == 0) {
			final Intent intent = new Intent("com.alipay.mobile.android.main.publichome.refresh");
			intent.putExtra("action", "remove");
			intent.putExtra("type", "ad");
			intent.putExtra("spaceCode", "LIFEHOME_LIST_ITEM");
			// LocalBroadcastManager delivers only within this process, and only to receivers
			// registered with it for this action.
			LocalBroadcastManager.getInstance(this.parent.context).sendBroadcast(intent);
			this.parent.model.advertisementService.userFeedback("LIFEHOME_LIST_ITEM", this.parent.objectInfo.objectId, Behavior.CLOSE);
			LogCatUtil.debug("PP_LifeFollowListModel", "removeIntent " + this.parent.publicId);
			ChannelTracker.trackFollowTapIndex(this.parent.context, this.parent.publicId, this.parent.promoted, (String)this.parent.extras.get("life_type"), this.parent.objectInfo.objectId);
		}
	}

	public void onItemOptionsClick(int position, int optionIndex) {}
}
