/*
 * Runnable that reports a received sync message, by id and content, through the plugin's long-link
 * sync service. It uses the plugin's userID as it stands when the task runs.
 */
package com.alipay.mobile.nebulabiz;

final class SyncMessageAckTask implements Runnable {
    final String msgId;
    final String msgContent;
    final H5SyncPlugin plugin;

    SyncMessageAckTask(H5SyncPlugin owner, String msgId, String msgContent) {
        plugin = owner;
        this.msgId = msgId;
        this.msgContent = msgContent;
    }

    @Override
    public void run() {
        /** 上报消息处理结果 */
        plugin.obtainLongLinkSyncService().reportMsgReceived(plugin.userID, msgId, msgContent);
    }
}
