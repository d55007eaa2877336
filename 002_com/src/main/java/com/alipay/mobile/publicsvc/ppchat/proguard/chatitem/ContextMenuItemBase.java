/*
 * Base for renderers whose bubbles carry a long-press menu and a resend tap. bindLongClickMenu
 * pairs a MenuItemClickListener, which acts on the chosen entry, with an ItemLongClickListener,
 * which shows the menu.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

/**
 * 聊天信息的上下文菜单点处理
 */
abstract class ContextMenuItemBase extends MessageRenderer {
	protected final void bindLongClickMenu(View contentView, ExtendedChatMessage msg, String[] contextMenu) {
		// The same contextMenu array backs both listeners, so a dialog index maps straight back to
		// its label.
		OnItemClickListener itemClickListener = new MenuItemClickListener(this, contextMenu, msg);
		contentView.setLongClickable(true);
		contentView.setOnLongClickListener(new ItemLongClickListener(this, msg, contextMenu, itemClickListener));
	}

	protected final void bindResendClick(View statusIcon, ExtendedChatMessage msg) {
		// With no actionHandler no resend listener is set, since the confirm step would have
		// nothing to call.
		if (actionHandler != null)
			statusIcon.setOnClickListener(new ResendClickListener(this, msg));
	}
}
