/*
 * Loads the locally stored "SelectPanel" stage and, when it lists at least one app, posts those
 * apps through mainHandler in a StageRefreshTask. Whether or not a local stage exists, it then
 * queues UpdateParentStagesTask on the NORMAL executor and hands it the AppManageService.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.util.List;

final class StageLoadTask implements Runnable {
    final PPChatActivity activity;

    StageLoadTask(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void run() {
        Stage stageFromLocal = ((AppManageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AppManageService.class.getName())).getStageFromLocal("SelectPanel");
        // A null stage, a null app list or an empty list skips only the local refresh.
        if (stageFromLocal != null && stageFromLocal.getApps() != null && !stageFromLocal.getApps().isEmpty()) {
            List list = stageFromLocal.getApps();
            this.activity.mainHandler.post(new StageRefreshTask(this, list));
        }
        PPChatActivity pPChatActivity = this.activity;
        LoggerFactory.getTraceLogger().debug("PPChatAcitivty_chatstageview", "异步拉取展台信息");
        // This lookup uses getExtServiceByInterface, while the one above uses
        // findServiceByInterface.
        AppManageService appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AppManageService.class.getName());
        pPChatActivity.taskScheduler.acquireExecutor(ScheduleType.NORMAL).execute((new UpdateParentStagesTask(pPChatActivity, appManageService)));
    }
}
