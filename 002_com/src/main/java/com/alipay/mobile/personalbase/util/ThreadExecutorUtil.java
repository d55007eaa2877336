/*
 * Hands out executors. Most calls fetch pools from the framework's task schedule service. The
 * ordered executor is a lazily built private pool wrapped in OrderedExecutor, sized from the CPU
 * core count by configure. If building it throws, the service's own ordered executor is used
 * instead.
 */
package com.alipay.mobile.personalbase.util;

import com.alipay.mobile.common.logging.api.DeviceHWInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadExecutorUtil {

    private static ThreadPoolExecutor threadPool;
    private static volatile OrderedExecutor orderedExecutor;

    /**
     * 获取TaskSchedule服务
     */
    private static TaskScheduleService getTaskScheduleService() {
        MicroApplicationContext mcApp = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService =
                (TaskScheduleService) mcApp.findServiceByInterface(TaskScheduleService.class.getName());
        return taskScheduleService;
    }

    private static ExecutorConfig configure(ExecutorConfig cfg) {
        //获取cpu核数
        int cpuCoresNumber = 0;
        try{
            cpuCoresNumber = DeviceHWInfo.getNumberOfCPUCores();
        }catch (Throwable e){
            SocialLogger.error("pb", e);
        }

        // A failed or nonpositive core count is treated as two cores.
        if(cpuCoresNumber <= 0){
            SocialLogger.error("pb", "revise to dual core, cpuCoresNumber: " + cpuCoresNumber);
            cpuCoresNumber = 2;
        }

        // The core pool never drops below four threads: 2 cores give 4, and 8 cores give 8.
        int coreSize = Math.max(cpuCoresNumber, 4);
        cfg.corePoolSize = coreSize;

        // Max pool is 4 for one or two cores, else twice the cores: 3 cores give 6, and 8 cores
        // give 16.
        if (cpuCoresNumber <= 2) {//单核、双核
            cfg.maxPoolSize = 4;
        } else {//其他核数
            cfg.maxPoolSize = cpuCoresNumber * 2;
        }
        cfg.keepAliveTime = 10;
        // Bounded queue of 30: threads beyond the core size are added only once it is full. Once
        // the max threads are busy too, the oldest queued task is dropped.
        cfg.workQueue = new ArrayBlockingQueue<Runnable>(30);
        cfg.rejectedHandler = new DiscardOldestLoggingPolicy();
        cfg.threadFactory = new NamedThreadFactory("SOCIAL_ORDERED_THREAD_");
        return cfg;
    }

    public static ThreadPoolExecutor acquireExecutor(ScheduleType scheduleType) {
        return getTaskScheduleService().acquireExecutor(scheduleType);
    }

    public static ScheduledThreadPoolExecutor acquireScheduledExecutor() {
        return getTaskScheduleService().acquireScheduledExecutor();
    }

    public static ThreadPoolExecutor acquireUrgentExecutor() {
        return getTaskScheduleService().acquireExecutor(ScheduleType.URGENT);
    }

    public static ThreadPoolExecutor acquireIOExecutor() {
        return getTaskScheduleService().acquireExecutor(ScheduleType.IO);
    }

    public static OrderedExecutor acquireOrderedExecutor() {
        try {
            // Double-checked locking on the volatile field, so the pool is built once even when
            // many threads call at the same time.
            if (orderedExecutor == null) {
                synchronized (ThreadExecutorUtil.class) {
                    if (orderedExecutor == null) {
                        ExecutorConfig cfg = configure(new ExecutorConfig());
                        if (cfg == null) {
                            throw new IllegalArgumentException("cfg is null");
                        }
                        ThreadPoolExecutor tpe = new ThreadPoolExecutor(cfg.corePoolSize, cfg.maxPoolSize,
                                cfg.keepAliveTime, cfg.timeUnit, cfg.workQueue, cfg.threadFactory,
                                cfg.rejectedHandler);
                        // With core timeout on, even core threads end after 10 idle seconds.
                        tpe.allowCoreThreadTimeOut(cfg.allowCoreTimeout);
                        threadPool = tpe;
                        orderedExecutor = new OrderedExecutor(threadPool);
                    }
                }
            }
        } catch (Throwable e) {
            SocialLogger.error("pb", e);
            // The fallback replaces the field, so later calls return the service's ordered
            // executor directly.
            orderedExecutor = getTaskScheduleService().acquireOrderedExecutor();
        }

        return orderedExecutor;
    }
}
