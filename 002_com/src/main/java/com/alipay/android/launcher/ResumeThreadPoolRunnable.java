/*
 * Resumes the URGENT, ORDERED and NORMAL queues of the task schedule service, in that order. Any
 * throwable, including a missing service, is caught and logged. onAppWindowFocusChanged queues it
 * on the executor when an app in importantApps gains focus.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

final class ResumeThreadPoolRunnable implements Runnable {
    ResumeThreadPoolRunnable() {
    }

    public final void run() {
        try {
            MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
            TaskScheduleService scheduleService = (TaskScheduleService) ctx.findServiceByInterface(TaskScheduleService.class.getName());
            scheduleService.resume(ScheduleType.URGENT);
            scheduleService.resume(ScheduleType.ORDERED);
            scheduleService.resume(ScheduleType.NORMAL);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("StartupPerformance", "resume thread pool error.", t);
        }
    }
}
