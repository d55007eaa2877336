/*
 * Item action callback set on the NewsItemFactory. It deletes the message from chat storage and
 * then from the adapter, dismisses the progress dialog for image-text messages, and refreshes the
 * list. Long actions do nothing.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.framework.AlipayApplication;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

final class MessageActionListener2 implements MessageActionCallback {
    final SinaFragment owner;

    MessageActionListener2(final SinaFragment _this) {
        owner = _this;
    }

    public final void onMessageAction(ExtendedChatMessage message) {
        // The storage delete runs first and is unguarded, so if it throws, the row stays in the
        // adapter.
        owner.adapter.getChatApi().deleteMsg(message.mId);
        owner.adapter.removeMessageById(message.mId);
        if (MessageType.fromType(message.mType) == MessageType.ImageText) {
            AlipayApplication.getInstance().getMicroApplicationContext().dismissProgressDialog();
        }
        owner.showMessageList();
    }
    
    public final void onMessageLongAction(ExtendedChatMessage message) {
    }
}
