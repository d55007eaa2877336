/*
 * Runnable that calls stopLoading on its activity field, which has to be assigned before run.
 */
package com.alipay.mobile.pubsvc.ui;

final class ChatRefreshTask implements Runnable {
    PPChatActivity activity;

    ChatRefreshTask() {
    }

    public final void run() {
        this.activity.stopLoading();
    }
}
