package com.alipay.multimedia.adapter.alipay;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.Executor;

/**
 * Runs the multimedia code's background work on the framework's IO pool.
 */
public class AlipayExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        service.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(command);
    }
}
