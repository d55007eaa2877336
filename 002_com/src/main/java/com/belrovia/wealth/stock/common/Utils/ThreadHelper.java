/*
 * Gives access to two kinds of executor. acquireExecutor returns a TaskScheduleService pool chosen
 * by a level name. The singleton's execute runs tasks on its own bounded pool, wrapping each task
 * in a HelperRunnable.
 */
package com.belrovia.wealth.stock.common.Utils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.belrovia.wealth.stock.log.Logger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {
    private static ThreadHelper instance = null;
    /**
     * Static, so all callers share it; the single instance's constructor creates it.
     */
    private static ThreadPoolExecutor executor;

    public static ThreadHelper getInstance()
    {
        // The class lock makes concurrent first calls still produce one instance.
        synchronized (ThreadHelper.class) {
            if (instance == null) {
                instance = new ThreadHelper();
            }
        }
    	return instance;
    }
    
    private ThreadHelper() {
        createExecutor();
    }

    public static ThreadPoolExecutor acquireExecutor(String level){
        TaskScheduleService taskScheduleService = ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
        // level must not be null; names match exactly and case-sensitively.
        if (level.equals("URGENT")){
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        }

        if (level.equals("NORMAL")){
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        }

        if (level.equals("IO")){
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        }

        if (level.equals("RPC")){
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
        }

        if (level.equals("SYNC")){
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.SYNC);
        }

        if (level.equals("MMS_HTTP")){
           return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.MMS_HTTP);
        }
        if (level.equals("MMS_DJANGO")){
            return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.MMS_DJANGO);
        }
        // Any unrecognized name gets the URGENT executor.
        return taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
    }
    
    private static void createExecutor(){
        // 10 core threads, at most 15, and a queue of 5: tasks 1-10 start core threads, 11-15
        // wait, and 16-20 add threads. A 21st task while all are busy evicts the oldest queued
        // task unrun. Zero keep-alive ends extra threads as soon as they go idle.
        executor = new ThreadPoolExecutor(10, 15, 0, TimeUnit.SECONDS
                , new ArrayBlockingQueue<Runnable>(5), new ThreadPoolExecutor.DiscardOldestPolicy());
    }
    
    public final void execute(Runnable runnable) {
        if (executor == null) {
            createExecutor();
        }
    	if (executor != null) {
    		executor.execute(new HelperRunnable(this, runnable));
		} else {
            Logger.logWarn("stock", "[stock]", "创建后台线程池失败");
        }
    }
}
