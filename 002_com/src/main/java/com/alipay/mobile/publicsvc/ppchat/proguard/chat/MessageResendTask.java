/*
 * Resends one message on a background thread, choosing the route by the isExt flag.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

final class MessageResendTask implements Runnable {
	final ExtendedChatMessage message;
	final PublicChatFragment fragment;

	MessageResendTask(PublicChatFragment fragmentRef, ExtendedChatMessage chatMessage) {
		this.fragment = fragmentRef;
		this.message = chatMessage;
	}

	@Override
	public final void run() {
		// "Y" in any case re-runs the image upload with isResend true; null or other values make
		// the chat API resend by id, then re-add the row only if its local record still exists.
		if ("Y".equalsIgnoreCase(this.message.isExt)) {
            PublicChatFragment.sendExtMessageByLocalId(
                    this.fragment,
                    this.message.mId,
                    true);

        } else {
            this.fragment.messageAdapter.getChatApi().reSendMessage(this.message.mId);
            if (this.fragment.messageAdapter.getChatApi().queryLocalMsgByLocalId(this.message.mId) != null) {
                this.fragment.messageAdapter.addMessage(this.message);
            }
        }
	}
}
