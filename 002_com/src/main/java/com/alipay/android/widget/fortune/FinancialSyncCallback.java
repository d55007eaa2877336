/*
 * Sync callback that takes market ID data pushed over the long-link sync service and hands it to
 * the LastFinancialService, looked up by interface name in the application's micro-application
 * context. Only onReceiveMessage does any work; commands are ignored.
 */
package com.alipay.android.widget.fortune;

import android.text.TextUtils;

import com.alipay.android.fortune.service.fin.LastFinancialService;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fh.utils.FortuneLogRemote;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

class FinancialSyncCallback implements ISyncCallback {
    final LongLinkSyncService service;
    final FortuneWidgetGroup group;

    FinancialSyncCallback(FortuneWidgetGroup group, LongLinkSyncService longLinkSyncService) {
        this.group = group;
        this.service = longLinkSyncService;
    }

    public void onReceiveCommand(SyncCommand syncCommand) {
    }

    public void onReceiveMessage(SyncMessage syncMessage) {
        FortuneDebugLogger.debug6("FortuneWidgetGroup", "FIN-MARKET-SERVICE syncMessage : " + syncMessage);
        // A null message or empty msgData is dropped without the remote log, the service update or
        // an acknowledgement.
        if (syncMessage != null && !TextUtils.isEmpty(syncMessage.msgData)) {
            FortuneLogRemote.logSetServiceIds();
            String msgData = syncMessage.msgData;
            ((LastFinancialService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LastFinancialService.class.getName())).updateMarketIDList(msgData);
            // Receipt is reported back to the sync service only after updateMarketIDList returns,
            // so an exception there skips the report.
            this.service.reportMsgReceived(syncMessage);
        }
    }
}
