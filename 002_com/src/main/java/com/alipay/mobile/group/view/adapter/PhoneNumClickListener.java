/*
 * Responds to a tapped phone number in feed text by showing a single-choice menu titled with the
 * digits. The menu offers codes 21, 22 and 16, and the choice goes to a new PhoneMenuClickListener
 * bound to the same digits. One menu instance is kept on the adapter and reused across taps.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;

import com.alipay.mobile.common.clickspan.ClickableSpanListener;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.socialcardwidget.businesscard.utils.SingleChoiceManager;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

import java.util.ArrayList;
import java.util.List;

final class PhoneNumClickListener implements ClickableSpanListener{

	final FeedDetailAdapter adapter;

	PhoneNumClickListener(FeedDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(Context context, final String digits) {
		LogCatUtil.debug(FeedDetailAdapter.TAG, " on phone num click:" + digits);
		
		// Closes a menu left open by an earlier tap before it is filled again.
		if (adapter.contextMenu != null && adapter.contextMenu.isShowing()) {
			adapter.contextMenu.dismiss();
		}
		// Created lazily on the first tap and kept on the adapter for every later tap.
		if (adapter.contextMenu == null) {
			adapter.contextMenu = new SingleChoiceContextMenu(adapter.activity);
		}

		GroupFeedDetailActivity activity = adapter.activity;
		// The list order sets the display order: call (21), SMS (22), then copy (16). These codes
		// match the cases PhoneMenuClickListener handles.
		List contacts = new ArrayList();
		contacts.add(SingleChoiceManager.getMenuItemByCode(21, activity));
		contacts.add(SingleChoiceManager.getMenuItemByCode(22, activity));
		contacts.add(SingleChoiceManager.getMenuItemByCode(16, activity));
    	
    	adapter.contextMenu.showDialog(digits, contacts, new PhoneMenuClickListener(adapter,digits));
	}

}
