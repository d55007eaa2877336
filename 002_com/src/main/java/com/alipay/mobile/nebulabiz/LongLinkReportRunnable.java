/*
 * Acknowledges receipt of one long-link sync message. It passes the plugin's userID, read when run
 * executes rather than when queued, with the stored message id and body to reportMsgReceived.
 */
package com.alipay.mobile.nebulabiz;

final class LongLinkReportRunnable implements Runnable {
    final H5SyncPlugin plugin;
    final String messageId;
    final String messageBody;

    LongLinkReportRunnable(H5SyncPlugin h5SyncPlugin, String str, String str2) {
        this.plugin = h5SyncPlugin;
        this.messageId = str;
        this.messageBody = str2;
    }

    public final void run() {
        this.plugin.obtainLongLinkSyncService().reportMsgReceived(this.plugin.userID, this.messageId, this.messageBody);
    }
}
