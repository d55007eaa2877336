/*
 * Handles a tap on a failed message's status icon. It asks for confirmation in a two-button dialog
 * with the resend title and text and a cancel label. Confirm goes to ResendConfirmListener and
 * cancel to ResendCancelListener.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

/**
 * 发送失败的图标单击响应
 */
final class ResendClickListener implements View.OnClickListener {
	final ExtendedChatMessage message;
	final ContextMenuItemBase owner;

	ResendClickListener(ContextMenuItemBase owner, ExtendedChatMessage message) {
		this.owner = owner;
		this.message = message;
	}

	public final void onClick(View view) {
		// Both handlers keep a reference back to this listener, through which the confirm side
		// reaches the owner and the message.
		APNoticePopDialog.OnClickPositiveListener confirmListener = new ResendConfirmListener(this);
		APNoticePopDialog.OnClickNegativeListener cancelListener = new ResendCancelListener(this);

		PubSvcUtil.showTwoButtonDialog(owner.activity,
				owner.activity.getString(StringIds.message_item_resend_title),
				owner.activity.getString(StringIds.message_item_resend),
				owner.activity.getString(StringIds.pub_cancel),
				confirmListener, cancelListener);
	}
}
