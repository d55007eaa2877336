/*
 * Receives long-link sync pushes for bill categories and moves each message off the callback
 * thread. onReceiveMessage queues a ReceiveMessageTask on the NORMAL executor from
 * TaskScheduleService, and that task reads this callback's categoryOrderManager and syncService.
 * Commands are ignored.
 */
package com.alipay.mobile.bill.home.callback;

import com.alipay.mobile.bill.home.cate.CategoryOrderManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class BillCateSyncCallback implements ISyncCallback {
    /**
     * Read directly by ReceiveMessageTask, which caches payloads under this manager's cache key.
     */
    public CategoryOrderManager categoryOrderManager = new CategoryOrderManager();
    LongLinkSyncService syncService;

    public BillCateSyncCallback() {
        LongLinkSyncService longLinkSyncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        // On a failed lookup, syncService stays null; the later receipt report then throws inside
        // the task and is only logged.
        if (longLinkSyncService == null) {
            LogCatLog.d("BillCateSyncCallback", "syncService is null!");
        } else {
            this.syncService = longLinkSyncService;
        }
    }

    public void onReceiveCommand(SyncCommand syncCommand) {
    }

    public void onReceiveMessage(SyncMessage syncMessage) {
        ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.NORMAL).execute(new ReceiveMessageTask(this, syncMessage));
    }
}
