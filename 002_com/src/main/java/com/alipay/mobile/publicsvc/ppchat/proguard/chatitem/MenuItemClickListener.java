/*
 * Acts on the entry picked from a bubble's long-press menu. It matches the chosen label against
 * the localized delete and feedback strings, so it works the same for the one-entry and two-entry
 * menus. Delete hands the message to the owner's actionHandler. Feedback opens the feedback page
 * with content taken from the message and logs a complaint event.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.text.TextUtils;

import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;
import com.alipay.mobile.pubsvc.app.util.PublicMessageEntry;
import com.alipay.mobile.pubsvc.ui.util.PublicNavigator;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

/**
 * 消息菜单项处理逻辑
 */
final class MenuItemClickListener implements OnItemClickListener {
	final String[] menuItems;
	final ExtendedChatMessage message;
	final ContextMenuItemBase owner;

	MenuItemClickListener(ContextMenuItemBase owner, String[] menuItems, ExtendedChatMessage message) {
		this.owner = owner;
		this.menuItems = menuItems;
		this.message = message;
	}

	@Override
	public final void onItemClick(int which) {
        // which must be a valid index into menuItems; labels are compared as text, not by
        // position.
        if (TextUtils.equals(owner.activity.getString(StringIds.delete_message), menuItems[which])) {
			owner.actionHandler.onMessageAction(message);
        } else if (TextUtils.equals(owner.activity.getString(StringIds.feedback_message), menuItems[which])) {
			// Stays empty for message types other than text and image, so feedback opens without
			// content.
			String contentInfo = "";

			if (TextUtils.equals(MessageType.ChatText.toString(), message.mType)) {
                // Text messages send their raw mData.
                contentInfo = message.mData;
			} else if (TextUtils.equals(MessageType.Image.toString(), message.mType) ||
                    TextUtils.equals(MessageType.ImageExt.toString(), message.mType)) {
				// For both image types, the entry is cast to PublicMessageEntry and its name is
				// used when the entry is not null.
				PublicMessageEntry baseMsgEntry = (PublicMessageEntry)message.baseMsgEntry;
				if (baseMsgEntry != null) {
                    contentInfo = baseMsgEntry.name;
				}
			}

            // The simple name of ContextMenuItemBase is passed as the third argument; the
            // complaint is logged after the page is requested.
            PublicNavigator.openFeedback(message.toId, contentInfo ,ContextMenuItemBase.class.getSimpleName());
			LogAgentUtil2.logSettingsComplaint(message.toId);
        }
	}
}
