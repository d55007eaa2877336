/*
 * Runnable that logs, then asks an APExtStepManager to start the step service, passing whether its
 * step list was empty when the task was created.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 通知上传时启动主进程计步服务
 */
final class StartServiceTask implements Runnable {
    final boolean isStepListEmpty;
    final APExtStepManager manager;

    StartServiceTask(APExtStepManager manager, boolean isStepListEmpty) {
        super();
        this.manager = manager;
        this.isStepListEmpty = isStepListEmpty;
    }

    @Override
    public final void run() {
        LoggerFactory.getTraceLogger().info("PedoMeter",
                "APExtStepManager#notifyUpload stepInfoList isEmpty then startAPMainStepService");
        manager.startStepService(isStepListEmpty);
    }
}
