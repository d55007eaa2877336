/*
 * Receiver for tap and long-press actions on a chat message, each given the affected message.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

public abstract interface MessageActionCallback {
    public abstract void onMessageAction(ExtendedChatMessage msg);
    public abstract void onMessageLongAction(ExtendedChatMessage msg);
}
