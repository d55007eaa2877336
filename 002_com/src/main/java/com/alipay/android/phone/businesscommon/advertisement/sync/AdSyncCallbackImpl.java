/*
 * Entry point for sync pushes: each command or message is wrapped in a task and handed to
 * AdExecutorService instead of being handled on the calling thread.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

public final class AdSyncCallbackImpl implements ISyncCallback {
    @Override
    public final void onReceiveCommand(SyncCommand syncCommand) {
        AdExecutorService.getInstance().submitOrdered(
                new SyncCommandTask(this, syncCommand));
    }

    @Override
    public final void onReceiveMessage(SyncMessage syncMessage) {
        // Acknowledging receipt and applying the message are separate tasks, and the
        // acknowledgement is submitted first, so a failure while applying does not stop it from
        // being queued.
        AdExecutorService.getInstance().submitUrgent(
                new ReportMsgTask(this, syncMessage));
        AdExecutorService.getInstance().submitOrdered(
                new SyncMessageTask(this, syncMessage));
    }

}
