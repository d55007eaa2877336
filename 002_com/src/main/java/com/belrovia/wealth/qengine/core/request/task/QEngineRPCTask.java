/*
 * Runs repeating polling tasks on a two-thread scheduler and keeps each task's ScheduledFuture in
 * hashtable, so tasks can be cancelled one at a time or all at once. A task added as
 * LOOP_TYPE_SPECIAL also has its own interval stored in timetable; every other task follows the
 * static common interval. setIntervalTime cancels every scheduled task and schedules it again,
 * special ones at their stored interval and the rest at the new common one. Tasks are keyed by the
 * ScheduleTask object itself, so adding the same object twice has no effect.
 */
package com.belrovia.wealth.qengine.core.request.task;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Rpc轮询任务定义
 *
 */
public class QEngineRPCTask {
    private ScheduledExecutorService executorService;
    /**
     * Maps each scheduled task to its ScheduledFuture; a task counts as scheduled only while it is
     * a key here.
     */
    private Hashtable hashtable = new Hashtable();
    /**
     * Holds intervals in seconds only for special tasks added with a non-zero time;
     * resetScheduleTask reads it to tell them apart from common tasks.
     */
    private Hashtable timetable = new Hashtable();
    private static QEngineRPCTask instance;
    private static int COMMON_REFRESH_DURATION = 15; //轮询的时间

    public static final int LOOP_TYPE_COMMON = 0;
    public static final int LOOP_TYPE_SPECIAL = 1;

    public interface ScheduleTask extends Runnable {
        /**
         * Fields in an interface are implicitly static and final, so no implementation can hold
         * its own value for mTag.
         */
        String mTag = "";
    }

    private QEngineRPCTask() {
        if (executorService == null) {
            executorService = Executors.newScheduledThreadPool(2);
        }
    }


    /**
     * An existing entry is never overwritten, so a special task keeps its first interval until
     * remove drops it.
     */
    private void addTimeToTable(ScheduleTask task, int time, int loopType) {
        if (task == null || timetable.containsKey(task)) {
            return;
        }
        if (time != 0) {
            if (loopType == LOOP_TYPE_SPECIAL) {
                timetable.put(task, time);
            }
        }
    }

    public static QEngineRPCTask getInstance() {
        if (instance == null) {
            instance = new QEngineRPCTask();
        }
        return instance;
    }

    public static int getInterval() {
        return COMMON_REFRESH_DURATION;
    }

    private void removeTimeFromTable(ScheduleTask task) {
        if (task == null || timetable == null || !timetable.containsKey(task)) {
            return;
        }
        timetable.remove(task);
    }


    public void add(ScheduleTask paramScheduleTask) {
        synchronized (this) {
            int timeInterval = getInterval();
            this.add(paramScheduleTask, timeInterval, LOOP_TYPE_COMMON);
            LoggerFactory.getTraceLogger().info("QengineLog", "add 轮询任务，轮询时间：" + getInterval() + "秒");
        }
    }

    /**
     * A zero interval schedules nothing and records nothing. Otherwise the task runs at once and
     * then every timeInterval seconds; e.g. 15 gives runs at 0, 15 and 30 s. A negative interval
     * makes scheduleAtFixedRate throw IllegalArgumentException.
     */
    public void add(ScheduleTask paramScheduleTask, int timeInterval, int loopType) {
        synchronized (this) {
            if ((paramScheduleTask == null) || (this.hashtable.containsKey(paramScheduleTask))) {
                return;
            }
            if (timeInterval != 0) {
                this.hashtable.put(paramScheduleTask, this.executorService.scheduleAtFixedRate(paramScheduleTask, 0, timeInterval, TimeUnit.SECONDS));
                addTimeToTable(paramScheduleTask, timeInterval, loopType);
            }

        }
    }

    public void destroy() {
        // shutdown stops new tasks from being accepted and shutdownNow then interrupts running
        // ones; any later add on this instance makes the scheduler throw
        // RejectedExecutionException.
        executorService.shutdown();
        executorService.shutdownNow();
    }


    public int getTaskSize() {
        return hashtable != null ? hashtable.size() : 0;
    }

    public void remove(ScheduleTask paramScheduleTask) {
        synchronized (this) {
            if ((paramScheduleTask == null) || (this.hashtable == null) || (this.hashtable.isEmpty())) {
                return;
            }
            ScheduledFuture localScheduledFuture = (ScheduledFuture) this.hashtable.get(paramScheduleTask);
            if (localScheduledFuture != null) {
                this.hashtable.remove(paramScheduleTask);
                removeTimeFromTable(paramScheduleTask);
                localScheduledFuture.cancel(true);
            }
        }
    }

    /**
     * Empties hashtable but deliberately leaves timetable alone, which is what lets
     * resetScheduleTask re-add special tasks at their own interval.
     */
    public void removeAll() {
        synchronized (this) {
            Iterator localIterator = this.hashtable.keySet().iterator();
            while (localIterator.hasNext()) {
                ScheduledFuture localScheduledFuture = (ScheduledFuture) this.hashtable.get(localIterator.next());
                if (localScheduledFuture != null) {
                    localScheduledFuture.cancel(true);
                }
            }
            this.hashtable.clear();
        }
    }


    public void resetScheduleTask() {
        synchronized (this) {
            if (executorService != null && hashtable.size() > 0) {
                // Keys are copied first because removeAll clears hashtable before the tasks are
                // added back.
                Set runableSet = new HashSet();
                for (Object key : hashtable.keySet()) {
                    ScheduleTask task = (ScheduleTask) key;
                    runableSet.add(task);
                }

                // 先移除掉
                this.removeAll();
                // 然后再用新的调度时间加入
                for (Object obj : runableSet) {
                    ScheduleTask task = (ScheduleTask) obj;
                    // Tasks without a timetable entry take the current common interval. Because
                    // addTimeToTable skips existing entries, special intervals come through the
                    // reset unchanged.
                    if (timetable == null || !timetable.containsKey(task)) {
                        this.add(task, getInterval(), LOOP_TYPE_COMMON);
                    } else {
                        int loopTime = (int) timetable.get(task);
                        this.add(task, loopTime, LOOP_TYPE_SPECIAL);
                    }
                }
            }
        }

    }


    public void setIntervalTime(int paramInt) {

        // Non-positive values and unchanged values return early, so rescheduling only happens on a
        // real change, e.g. from 15 to 30.
        if (COMMON_REFRESH_DURATION == paramInt || paramInt <= 0) {
            return;
        }

        COMMON_REFRESH_DURATION = paramInt;
        LoggerFactory.getTraceLogger().info("QengineLog", "修改 轮询时间为：" + paramInt + "秒");
        QEngineLogger.logBehave("MONIFY_RPC_LOOP_TIME", String.valueOf(paramInt), null);
        resetScheduleTask();

    }

}
