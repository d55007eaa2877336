/*
 * Looks up TaskScheduleService through the application's micro-application context and gives the
 * runnable to the executor that service returns for the requested schedule type. If the service
 * cannot be found, the runnable is never run; an error is logged and the call returns.
 */
package com.alipay.android.phone.home.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

/**
 * 任务调度工具类
 * 
 */
public class TaskScheduleUtil {

   /**
    * 调度任务调用接口
    * @param runnable
    */
    public static void runOnSchedule(ScheduleType type, Runnable runnable) {
        TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
        		.findServiceByInterface(TaskScheduleService.class.getName());
        if (scheduleService != null) {
        	scheduleService.acquireExecutor(type).execute(runnable);
        } else {
        	LoggerFactory.getTraceLogger().error("TaskScheduleUtil", "scheduleService == null");
        }
    }
}
