/*
 * Wraps a call to owner.notifyMessage with a fixed flag and message, so the call can be posted and
 * run later on whichever thread executes this Runnable.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import com.alipay.mobile.chatsdk.api.ChatMessage;

final class MessageRunnable implements Runnable {

    final boolean flag;
    final ChatMessage message;
    final MessageHandler owner;

    MessageRunnable(MessageHandler owner, boolean flag, ChatMessage message) {
        super();
        this.owner = owner;
        this.flag = flag;
        this.message = message;
    }

    public final void run() {
        this.owner.notifyMessage(this.flag, this.message);
    }
}
