package com.alipay.android.app.assist;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * The cashier's callback for its long link sync messages: a message or command is only logged
 * (its biz and id, not its data).
 */
final class AssistSyncCallback implements ISyncCallback {
    public final void onReceiveMessage(SyncMessage message) {
        LogUtils.record(4, "AssistSyncCallback", "sync message " + message.biz + "," + message.id);
    }

    public final void onReceiveCommand(SyncCommand command) {
        LogUtils.record(4, "AssistSyncCallback", "sync command " + command.biz + "," + command.id);
    }
}
