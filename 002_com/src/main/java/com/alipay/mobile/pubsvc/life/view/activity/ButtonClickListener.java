/*
 * Handles a tap on one bottom-menu button of the life home page. A button built with the submenu
 * flag opens a submenu of its subButton list and logs through LogAgent. Any other button runs its
 * action through handleMenuAction. In both cases the tapped layout is stored as activity.menuView
 * before the activity helper runs, and ChannelTracker records the click afterwards.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.pubsvc.ui.LogAgent;
import com.alipay.publiccore.client.pb.ButtonObject;

final class ButtonClickListener implements android.view.View.OnClickListener {

	final LifeHomeActivity activity;
	final boolean showSubMenu;
	final APRelativeLayout layout;
	final ButtonObject button;
	final String publicId;
	final int index;

	ButtonClickListener(LifeHomeActivity lifehomeactivity, boolean flag, APRelativeLayout aprelativelayout, ButtonObject buttonobject, String s, int i) {
		super();
		activity = lifehomeactivity;
		showSubMenu = flag;
		layout = aprelativelayout;
		button = buttonobject;
		publicId = s;
		index = i;
		
	}

	public final void onClick(View view) {
		if (showSubMenu) {
			activity.menuView = layout;
			LifeHomeActivity.showSubMenu(activity, view, button.subButton, publicId);
			String s = button.actionType;
			String s1 = button.name;
			
			LogAgent.UC_FWC_150604_15(activity.publicId, s, s1, null, null);
		} else {
			activity.menuView = layout;
			LifeHomeActivity.handleMenuAction(activity, button, true, publicId);
		}
		// index is 0-based but is logged 1-based, so the third button (index 2) is logged as 3.
		// Both the activity's publicId and the publicId held here are sent.
		ChannelTracker.logMenuItemClick(index + 1, activity.publicId, button.name, button.actionType, button.actionParam, activity.sourceId, publicId);
	}
}
