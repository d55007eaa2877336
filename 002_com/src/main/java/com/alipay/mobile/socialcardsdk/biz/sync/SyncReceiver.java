package com.alipay.mobile.socialcardsdk.biz.sync;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardsdk.biz.manager.HomeCardDataManager;

/**
 * Receives the home information card channel ("UCF-HCCO"). Commands are only logged; each message
 * is queued on an ordered executor under its biz key and handed to the data manager there.
 */
public final class SyncReceiver implements ISyncCallback {
    private final OrderedExecutor executor;

    public SyncReceiver() {
        super();
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) ctx
                .findServiceByInterface(TaskScheduleService.class.getName());
        this.executor = taskScheduleService.acquireOrderedExecutor();
    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
        SocialLogger.info("casd_socialcard_sync", "收到首页信息卡 Sync命令:" + syncCommand.command + "-" + syncCommand.id);
    }

    @Override
    public void onReceiveMessage(final SyncMessage syncMessage) {
        executor.submit(syncMessage.biz, new NormalCardSyncTask(syncMessage));
    }

    /**
     * Passes one message to the data manager. With no manager, or a userId differing from the
     * manager's, the message is only logged.
     */
    static final class NormalCardSyncTask implements Runnable {
        final SyncMessage message;

        NormalCardSyncTask(SyncMessage message) {
            this.message = message;
        }

        @Override
        public void run() {
            HomeCardDataManager homeCardDataManager = HomeCardDataManager.getInstance();
            if (homeCardDataManager != null && TextUtils.equals(this.message.userId, homeCardDataManager.userId)) {
                homeCardDataManager.handleNormalCardSync(this.message);
                return;
            }
            SocialLogger.info("casd_socialcard_sync", "收到首页信息卡 Sync消息:" + this.message.id + " 错误");
        }
    }
}
