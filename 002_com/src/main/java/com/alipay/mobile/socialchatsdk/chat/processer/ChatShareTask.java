/*
 * Runnable that passes its message list and Bundle to the static
 * ChatShareRoute.processMockMessages on whatever thread runs it, and logs any exception from that
 * call.
 */
package com.alipay.mobile.socialchatsdk.chat.processer;

import android.os.Bundle;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;

/**
 * 分享Task
 *
 */
final class ChatShareTask implements Runnable {
    final Bundle bundle;
    final ArrayList messages;

    final ChatShareRoute route;

    /**
     * route is stored but run() shares through the static ChatShareRoute.processMockMessages.
     */
    ChatShareTask(final ChatShareRoute route, final ArrayList messages, final Bundle bundle) {
        this.route = route;
        this.messages = messages;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // Catching Exception here keeps one failed share from escaping run() and reaching the
        // thread or executor that runs the task.
        try {
            ChatShareRoute.processMockMessages(this.messages, this.bundle);
        } catch (Exception e) {
            SocialLogger.error("ch", "mock 消息错误 ", e);
        }
    }
}
