/*
 * Receives feed-card sync pushes from the long-link service and queues each message as a
 * FeedCardSyncTask on an executor acquired from the framework's TaskScheduleService; incoming
 * commands are only logged.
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

public final class FeedCardSyncCallback implements ISyncCallback {
    private final OrderedExecutor executor;
    public FeedCardSyncCallback() {
        super();
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) ctx
                .findServiceByInterface(TaskScheduleService.class.getName());
        // Acquired once in the constructor, so all messages this instance receives share one
        // executor.
        this.executor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        SocialLogger.info("casd_fucard_sync","收到首页_fucard_sync行的 Sync命令:" + syncCommand.command +  "-" + syncCommand.id);
    }



    @Override
    public void onReceiveMessage(final SyncMessage syncMessage) {
        // The message's biz value is the submit key; the task decides whether the message is
        // handled.
        executor.submit(syncMessage.biz,new FeedCardSyncTask(this, syncMessage));

    }
}
