/*
 * Receives home-card global-revoke sync pushes from the long-link service and queues each message
 * as a CardRevokeSyncTask on an executor acquired from the framework's TaskScheduleService;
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

public final class CardRevokeSyncCallback implements ISyncCallback {
    private final OrderedExecutor executor;
    public CardRevokeSyncCallback() {
        super();
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) ctx
                .findServiceByInterface(TaskScheduleService.class.getName());
        // Acquired once in the constructor, so every message this instance receives is submitted
        // to the same executor.
        this.executor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        SocialLogger.info("casd_socialcard_sync","收到首页card下行撤销 的Sync命令:" + syncCommand.command +  "-" + syncCommand.id);
    }



    @Override
    public void onReceiveMessage(final SyncMessage syncMessage) {
        // The message's biz value is the submit key; all further handling happens in the task.
        executor.submit(syncMessage.biz,new CardRevokeSyncTask(this, syncMessage));

    }
}
