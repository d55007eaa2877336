package com.alipay.mobile.socialtimelinesdk.processer;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

/**
 * Receives the like/comment down-sync (biz UCF-COR). Each message runs as a
 * SocialOptionSyncDownTask on an ordered executor under its biz key, off the callback thread.
 * Commands are only logged.
 */
public final class SocialOptionSyncDownCallback implements ISyncCallback {
    private final OrderedExecutor executor;

    public SocialOptionSyncDownCallback() {
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) ctx
                .findServiceByInterface(TaskScheduleService.class.getName());
        this.executor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        SocialLogger.info("tm_SocialOptionSyncDownCallback", "收到点赞评论下行 Sync命令:" + syncCommand.command + "-" + syncCommand.id);
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        executor.submit(syncMessage.biz, new SocialOptionSyncDownTask(this, syncMessage));
    }
}
