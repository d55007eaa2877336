/*
 * Hands out background executors in two ways: getExecutor maps a type string onto an executor from
 * the framework TaskScheduleService, while the singleton instance owns a private
 * ThreadPoolExecutor used by runTaskAtBg. That pool lives in a static field. The private
 * constructor fills it through initExecutor, and runTaskAtBg rebuilds it if it is still null.
 * getExecutor looks the scheduling service up from the application context again on every call.
 */
package com.belrovia.wealth.qengine.core.request.helper;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * QEngineThreadHelper
 * ThreadPool Helper
 *
 */

public class QEngineThreadHelper {
    private static QEngineThreadHelper mThreadHelper = null;
    private static ThreadPoolExecutor executor;
    private static final int SIZE_CORE_POOL = 10;
    private static final int SIZE_MAX_POOL = 15;

    /**
     * Matching is exact and case-sensitive, and any string that matches none of the names falls
     * through to URGENT, e.g. "io" or "HTTP" both get the URGENT executor. A null type throws
     * NullPointerException at the first equals.
     */
    public static ThreadPoolExecutor getExecutor(String type) {
        TaskScheduleService schedule = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        // 未知的type按URGENT处理
        boolean isUrgentType = type.equals("URGENT");
        if (!isUrgentType) {
            boolean normalType = type.equals("NORMAL");
            if (normalType) {
                return schedule.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
            }
            boolean ioType = type.equals("IO");
            if (ioType) {
                return schedule.acquireExecutor(TaskScheduleService.ScheduleType.IO);
            }
            boolean rpcType = type.equals("RPC");
            if (rpcType) {
                return schedule.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
            }
            boolean syncType = type.equals("SYNC");
            if (syncType) {
                return schedule.acquireExecutor(TaskScheduleService.ScheduleType.SYNC);
            }
            boolean httpType = type.equals("MMS_HTTP");
            if (httpType) {
                return schedule.acquireExecutor(TaskScheduleService.ScheduleType.MMS_HTTP);
            }
            boolean djangoType = type.equals("MMS_DJANGO");
            if (djangoType) {
                return schedule.acquireExecutor(TaskScheduleService.ScheduleType.MMS_DJANGO);
            }
        }
        return schedule.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);

    }

    public static QEngineThreadHelper getInstance() {
        // Locking on the class makes concurrent first calls create a single instance, so
        // initExecutor runs only once from the constructor.
        synchronized (QEngineThreadHelper.class) {
            if (mThreadHelper == null) {
                mThreadHelper = new QEngineThreadHelper();
            }
        }
        return mThreadHelper;
    }

    private QEngineThreadHelper() {
        initExecutor();
    }

    private static void initExecutor() {
        // Ten core threads, fifteen at most, and a five-slot queue. When all fifteen are busy and
        // the queue is full, DiscardOldestPolicy silently drops the longest-waiting queued task to
        // admit the new one. A zero keep-alive lets threads above the core count end as soon as
        // they go idle.
        executor = new ThreadPoolExecutor(SIZE_CORE_POOL, SIZE_MAX_POOL,
                0L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(5),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }


    /**
     * 后台线程
     *
     * @param runnable
     */
    public void runTaskAtBg(final Runnable runnable) {
        if (executor == null) {
            initExecutor();
        }
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        } else {
            LoggerFactory.getTraceLogger().debug("QEngineThreadHelper", "创建后台线程池失败");
        }

    }
}
