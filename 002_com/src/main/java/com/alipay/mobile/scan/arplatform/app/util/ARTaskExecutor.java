/*
 * Static holder for an OrderedExecutor taken from the framework's TaskScheduleService. open must
 * succeed first; execute then submits each task under one fixed key. Before that, execute logs
 * "Executor is dead" with a stack trace and drops the task.
 */
package com.alipay.mobile.scan.arplatform.app.util;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.scan.arplatform.Logger;

public class ARTaskExecutor {
    public static final String TAG = "ARTaskExecutor";
    private static final String KEY = "ARTaskExecutor";
    private static OrderedExecutor orderedExecutor;

    public static void open() {
        TaskScheduleService service = (TaskScheduleService) MicroServiceUtil.getServiceByInterface(TaskScheduleService.class);
        if (service != null) {
            orderedExecutor = service.acquireOrderedExecutor();
        }
    }

    public static void close() {
    }

    public static void execute(Runnable r) {
        if (orderedExecutor != null) {
            try {
                // If submit throws, the task is logged and dropped, not run or retried.
                orderedExecutor.submit(KEY, r);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to execute " + r, e);
            }
        } else {
            Logger.e(TAG, "Executor is dead", new Throwable());
        }
    }
}
