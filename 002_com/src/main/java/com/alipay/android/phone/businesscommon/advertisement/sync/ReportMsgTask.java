/*
 * Acknowledges receipt of one sync message to the sync API, identified by its user id, biz and
 * message id; it runs as its own task, apart from the one that applies the message.
 */
package com.alipay.android.phone.businesscommon.advertisement.sync;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

final class ReportMsgTask implements Runnable {
    final SyncMessage message;
    final AdSyncCallbackImpl owner;

    ReportMsgTask(AdSyncCallbackImpl owner, SyncMessage syncMessage) {
        this.owner = owner;
        this.message = syncMessage;
    }

    @Override
    public final void run() {
        AdLog.logTrace("reportMsgReceived:" + this.message.id);
        CdpConfig.getInstance().syncApi.reportMsgReceived(this.message.userId, this.message.biz,
                this.message.id);
    }
}
