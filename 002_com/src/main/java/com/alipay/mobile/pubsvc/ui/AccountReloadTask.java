package com.alipay.mobile.pubsvc.ui;

/**
 * Asks the server again for the account info, on the executor the caller picked, as a refresh.
 */
final class AccountReloadTask implements Runnable {
    final PPChatActivity activity;

    AccountReloadTask(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        new ChatDataLoader(this.activity, "refresh").run();
    }
}
