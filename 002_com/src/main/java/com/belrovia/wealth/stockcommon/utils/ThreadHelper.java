/*
 * Runs background work on one of two pools. The singleton from getInstance builds its own
 * fixed-size pool and runs tasks through runTaskAtBg. The static runAtBg instead borrows the
 * framework's URGENT executor, resizes it and submits the task there. getExecutor maps a type name
 * to a framework executor.
 */
package com.belrovia.wealth.stockcommon.utils;

import com.alipay.mobile.beehive.util.ServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {

    /**
     * Cached for runAtBg only; getExecutor looks the service up again on each call.
     */
    private static TaskScheduleService taskScheduleService = null;

    private static ThreadHelper mThreadHelper = null;

    private ThreadHelper() {
        initExecutor();
    }


    private static ThreadPoolExecutor executor;
    private static final int SIZE_CORE_POOL = 10;
    private static final int SIZE_MAX_POOL = 15;

    /**
     * Matching is exact and case-sensitive, so "io" or any unknown name gets URGENT. A null type
     * throws on equals.
     */
    public static ThreadPoolExecutor getExecutor(String executorType) {
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                findServiceByInterface(TaskScheduleService.class.getName());

        if (executorType.equals("URGENT")) {
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        } else if (executorType.equals("NORMAL")) {
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        } else if (executorType.equals("IO")) {
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        } else if (executorType.equals("RPC")) {
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
        } else if (executorType.equals("SYNC")) {
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.SYNC);
        } else if (executorType.equals("MMS_HTTP")) {
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.MMS_HTTP);
        } else if (executorType.equals("MMS_DJANGO")) {
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.MMS_DJANGO);
        }
        return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
    }


    /**
     * Under the class lock, only the first call builds the instance, and its constructor creates
     * the pool.
     */
    public static ThreadHelper getInstance() {
        synchronized (ThreadHelper.class) {
            if (mThreadHelper == null) {
                mThreadHelper = new ThreadHelper();

            }
        }
        return mThreadHelper;
    }


    /**
     * At most 15 tasks run while 5 more wait. If all of them are busy, a new task evicts the
     * oldest waiting task, and no error is raised. With zero keep-alive, threads above the 10 core
     * threads end as soon as they are idle.
     */
    private static void initExecutor() {
        executor = new ThreadPoolExecutor(SIZE_CORE_POOL, SIZE_MAX_POOL, 0, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(5), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public void runTaskAtBg(Runnable task) {
        // The pool is static and is built again here if it was never set up.
        if (executor == null) {
            initExecutor();
        }
        if (executor != null) {
            executor.execute(new InstanceTaskRunnable(this, task));//手动提交一个任务到线程池
        } else {
            LoggerFactory.getTraceLogger().warn("stock", "创建后台线程池失败");
        }
    }

    public static void runAtBg(Runnable task) {
        if (taskScheduleService == null) {
            //异步任务
            taskScheduleService = (TaskScheduleService) ServiceUtil.getServiceByInterface(TaskScheduleService.class);
        }


        // Changes the settings of the shared framework URGENT executor on every call, so every
        // other user of that executor is affected as well.
        ThreadPoolExecutor threadPoolExecutor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        //空闲线程存活时间
        threadPoolExecutor.setKeepAliveTime(3, TimeUnit.SECONDS);
        //核心线程数设为5
        threadPoolExecutor.setCorePoolSize(5);
        //最大线程数设为10
        threadPoolExecutor.setMaximumPoolSize(10);


        if (threadPoolExecutor != null) {
            threadPoolExecutor.execute(new StaticTaskRunnable(task));//手动提交一个任务到线程池
        } else {
            LoggerFactory.getTraceLogger().warn("stock", "获取后台线程池失败");
        }
    }
}
