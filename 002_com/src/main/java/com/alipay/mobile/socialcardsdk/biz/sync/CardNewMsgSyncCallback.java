/*
 * Receives home-card new-message sync pushes from the long-link service and hands each message to
 * a CardNewMsgSyncTask on an executor taken from the framework's TaskScheduleService; incoming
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

public final class CardNewMsgSyncCallback implements ISyncCallback {
    private final OrderedExecutor executor;
    public CardNewMsgSyncCallback() {
        super();
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) ctx
                .findServiceByInterface(TaskScheduleService.class.getName());
        // The executor is acquired once per callback instance, so every message this instance
        // receives goes to the same executor.
        this.executor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        SocialLogger.info("casd_socialcard_sync","收到首页 card下行的new msg Sync命令:" + syncCommand.command +  "-" + syncCommand.id);
    }



    @Override
    public void onReceiveMessage(final SyncMessage syncMessage) {
        // The message's biz value is used as the submit key; the user check and the
        // acknowledgement are left to the task.
        executor.submit(syncMessage.biz,new CardNewMsgSyncTask(this, syncMessage));

    }
}
