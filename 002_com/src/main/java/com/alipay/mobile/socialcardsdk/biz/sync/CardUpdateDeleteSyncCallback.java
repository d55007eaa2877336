/*
 * Receives home-card update-delete sync pushes from the long-link service and queues each message
 * as a CardUpdateDeleteSyncTask on an executor acquired from the framework's TaskScheduleService;
 * incoming commands are only logged.
 */
package com.alipay.mobile.socialcardsdk.biz.sync;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public final class CardUpdateDeleteSyncCallback implements ISyncCallback {
    private final OrderedExecutor executor;
    public CardUpdateDeleteSyncCallback() {
        super();
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) ctx
                .findServiceByInterface(TaskScheduleService.class.getName());
        // Acquired once in the constructor, so every message reaching this instance is submitted
        // to the same executor.
        this.executor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        SocialLogger.info("casd_socialcard_sync","收到首页card下行update delete 的Sync命令:" + syncCommand.command +  "-" + syncCommand.id);
    }



    @Override
    public void onReceiveMessage(final SyncMessage syncMessage) {
        // Submitted under the message's biz value as the key; the user check happens later in the
        // task.
        executor.submit(syncMessage.biz,new CardUpdateDeleteSyncTask(this, syncMessage));

    }
}
