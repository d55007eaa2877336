package com.alipay.multimedia.js.utils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

/**
 * Finds framework services and runs the plugins' work off the page's thread.
 */
public class Utils {

    public static Object getService(Class<?> clazz) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(clazz.getName());
    }

    /**
     * Runs the task on the normal executor; false when the task could not be handed over.
     */
    public static boolean execute(Runnable task) {
        try {
            TaskScheduleService scheduleService = (TaskScheduleService) getService(TaskScheduleService.class);
            scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(task);
            return true;
        } catch (Throwable t) {
            Logger.error("Utils", "execute error", t);
            return false;
        }
    }
}
