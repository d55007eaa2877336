/*
 * Receives row callbacks from the chat list: a plain action deletes the message from chat storage
 * and from the adapter, and a long action hands the message to a ResendMessageRunnable on a
 * background thread.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class MessageActionListener implements MessageActionCallback {
    final PublicChatFragment fragment;

    MessageActionListener(PublicChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMessageAction(ExtendedChatMessage message) {

        // Storage is deleted before the row is removed, and an exception here stops both the row
        // removal and the dialog dismissal.
        this.fragment.messageAdapter.getChatApi().deleteMsg(message.mId);

        this.fragment.messageAdapter.removeMessageById(message.mId);
        if (MessageType.fromString(message.mType) == MessageType.ImageText) {
            AlipayApplication.getInstance().getMicroApplicationContext().dismissProgressDialog();
        }
        this.fragment.checkActivityState();
    }

    @Override
    public final void onMessageLongAction(ExtendedChatMessage message) {
        BackgroundExecutor.execute(new ResendMessageRunnable(this, message));
    }
}
