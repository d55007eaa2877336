/*
 * Handles a long press on a message bubble. It looks up the followed account's base info for the
 * current user and message.toId. Unless that account's bizType passes LifePrefixChecker, it shows
 * an AUListDialog built from menuItems and routes the choice to itemClickListener.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.view.View.OnLongClickListener;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 长按弹出菜单项处理逻辑
 */
final class ItemLongClickListener implements OnLongClickListener {
	final ExtendedChatMessage message;
	final String[] menuItems;
	final OnItemClickListener itemClickListener;
	final ContextMenuItemBase owner;

	ItemLongClickListener(ContextMenuItemBase owner, ExtendedChatMessage message, String[] menuItems, OnItemClickListener itemClickListener) {
		this.owner = owner;
		this.message = message;
		this.menuItems = menuItems;
		this.itemClickListener = itemClickListener;
	}

	@Override
	public final boolean onLongClick(View v) {
		FollowAccountBaseInfo baseInfo = null;

		try {
			baseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(
					PpChatUtils.getCurrentUserId(), message.toId);
		} catch (SQLException e) {
			LoggerFactory.getTraceLogger().error("LongClickShare getFollowAccountBaseInfo", e);
		}

		// The menu appears when no info was found or the bizType is not life-prefixed; for
		// life-prefixed accounts the long press is left unconsumed.
		if (baseInfo == null || !LifePrefixChecker.isLifePrefixed(baseInfo.bizType)) {
			List<PopMenuItem> lifeItemList = new ArrayList<PopMenuItem>();
			// Entries keep the array's order, so the index the dialog reports matches menuItems in
			// MenuItemClickListener.
			for (String item : menuItems) {
				lifeItemList.add(new PopMenuItem(item));
			}

			// The owning renderer's activity serves as the dialog's context.
			AUListDialog auiListDialog = new AUListDialog(lifeItemList, owner.activity);
			auiListDialog.setOnItemClickListener(itemClickListener);
			auiListDialog.setCanceledOnTouchOutside(true);
			auiListDialog.show();
			// Consumed, so no click follows the menu when the finger lifts.
			return true;
		}
		// Returning false lets the view handle the long press in its usual way, with no menu.
		return false;
	}
}
