/*
 * Runs ScheduleTask runnables repeatedly at a fixed rate on one two-thread scheduler reached
 * through getInstance(). add starts a task at once, while addDelay waits one period first; both
 * record the future in hashtable and the period in timetable, and both ignore a task already
 * scheduled or a zero period. remove cancels one task and forgets its period. removeAll cancels
 * every future but keeps timetable, which resetScheduleTask needs in order to reschedule each task
 * with its own period. Public scheduling methods lock on the instance, and nested calls re-enter
 * that lock.
 */
package com.belrovia.wealth.stockcommon.manager;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Desc: 刷新定时器管理
 */
public class ScheduleTaskManager {

    private static ScheduleTaskManager instance;
    private ScheduledExecutorService executorService;
    /**
     * hashtable maps each scheduled task to its future and blocks double scheduling; timetable
     * keeps each task's period for resetScheduleTask.
     */
    private Hashtable hashtable = new Hashtable();
    private Hashtable timetable = new Hashtable();

    private ScheduleTaskManager() {
        if (executorService == null) {
            // At most two task runs happen at the same moment; others wait for a free thread.
            executorService = Executors.newScheduledThreadPool(2);
        }
    }

    /**
     * Called only after a task is scheduled; an existing entry is not overwritten, so the first
     * recorded period stays.
     */
    private void addTimeToTable(ScheduleTask task, int time) {
        // Every non-zero period is kept so a reset restores the task's own period.
        if (task != null && !timetable.containsKey(task)
                && time != 0) {
            timetable.put(task, time);
        }
    }

    public static ScheduleTaskManager getInstance() {
        if (instance == null) {
            instance =  new ScheduleTaskManager();
        }

        return instance;
    }

    /**
     * Default period in seconds, since every scheduling call uses TimeUnit.SECONDS: add(task) runs
     * now and then every 5 s.
     */
    public static int getInterval() {
        return 5;
    }

    private void removeTimeFromTable(ScheduleTask task) {
        if (task != null && timetable != null) {
            if (timetable.containsKey(task)) {
                timetable.remove(task);
            }
        }
    }

    /**
     * 开启定时任务
     * @param task
     */
    public void add(ScheduleTask task) {
        synchronized (this) {
            add(task, getInterval());
        }
    }

    /**
     * Initial delay 0 runs the task right away on a pool thread. The period must be positive: 0 is
     * skipped here, and a negative value makes scheduleAtFixedRate throw IllegalArgumentException.
     * A task instance already in hashtable is not scheduled again.
     */
    public void add(ScheduleTask task, int time) {
        synchronized (this) {
            if (task != null && !hashtable.containsKey(task)
                    && time != 0) {
                ScheduledFuture future = executorService.scheduleAtFixedRate(task, 0, time, TimeUnit.SECONDS);
                hashtable.put(task, future);
                addTimeToTable(task, time);
            }
        }
    }

    public void addDelay(ScheduleTask task) {
        synchronized (this) {
            addDelay(task, getInterval());
        }
    }

    public void addDelay(ScheduleTask task, int time) {
        synchronized (this) {
            if (task != null && !hashtable.containsKey(task)
                    && time != 0) {
                // The delay equals the period, so addDelay(task, 10) first runs after 10 s and
                // then every 10 s.
                ScheduledFuture future = executorService.scheduleAtFixedRate(task, time, time, TimeUnit.SECONDS);
                hashtable.put(task, future);
                addTimeToTable(task, time);
            }
        }
    }

    public void destroy() {
        executorService.shutdown();
        // shutdown stops new work, then shutdownNow drops queued runs and interrupts running ones;
        // the singleton keeps this executor, so later scheduling on it throws
        // RejectedExecutionException.
        executorService.shutdownNow();
    }

    public void remove(ScheduleTask task) {
        synchronized (this) {
            if (task != null) {
                ScheduledFuture future = (ScheduledFuture) hashtable.get(task);
                if (future != null) {
                    hashtable.remove(task);
                    removeTimeFromTable(task);
                    // true interrupts a run in progress; both table entries are gone before the
                    // cancel.
                    future.cancel(true);
                }
            }
        }
    }

    public void removeAll() {
        synchronized (this) {
            Set set = hashtable.keySet();
            for (Object object : set) {
                ScheduledFuture future = (ScheduledFuture) hashtable.get(object);
                if (future != null) {
                    future.cancel(true);
                }
            }
            // timetable is left intact here so resetScheduleTask can restore each period.
            hashtable.clear();
        }
    }

    public void resetScheduleTask() {
        synchronized (this) {
            if (executorService != null && hashtable.size() > 0) {
                // Keys are copied first because keySet is a live view that removeAll empties.
                Set<ScheduleTask> set = new HashSet<ScheduleTask>();
                int time = getInterval();

                Set<ScheduleTask> arraySet = hashtable.keySet();
                for (Object object:arraySet) {
                    set.add((ScheduleTask)object);
                }

                removeAll();
                // Each task restarts through add, so it runs at once even if it was first added
                // with addDelay: addDelay(t, 10) followed by a reset gives add(t, 10), which runs
                // now and then every 10 s. A task with no stored period gets the 5 s default.
                for (ScheduleTask scheduleTask:set) {
                    if (timetable != null && timetable.containsKey(scheduleTask)) {
                        add(scheduleTask, (Integer) timetable.get(scheduleTask));
                    } else {
                        add(scheduleTask, time);
                    }
                }
            }
        }
    }

    public static interface ScheduleTask extends Runnable {
    }
}
