/*
 * Send pool over one ScheduledThreadPoolExecutor. Each delayed or periodic submission is recorded
 * in its own map from the returned future to the command, and the has and cancel methods search
 * that map by command under the map's lock. Done futures stay in a map until it holds more than 15
 * entries, when the next submission or cancel sweeps them out.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

import com.alipay.mobile.rome.syncsdk.executor.SenderThreadPool;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutorMonitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SenderThreadPoolImpl implements SenderThreadPool {

    private final String name;

    private final ScheduledThreadPoolExecutor scheduler;

    /**
     * Keys are ScheduledFutures and values the submitted Runnables; access is guarded by
     * synchronizing on the map itself.
     */
    private final HashMap delayedCommands;

    private final HashMap periodCommands;

    private SyncExecutorMonitor monitor;

    public SenderThreadPoolImpl(int threadSize, String name) {
        scheduler = ThreadPoolUtils.newScheduledExecutor(threadSize, name);
        delayedCommands = new HashMap();
        periodCommands = new HashMap();
        this.name = ThreadPoolUtils.syncName(name);
    }

    @Override
    public final void setMonitor(SyncExecutorMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Sweeps only above 15 entries, removing each entry whose future is done, cancelled ones
     * included; the submit methods already hold the map's lock, and the reentrant lock is simply
     * taken again here.
     */
    private static void purgeDone(HashMap commands) {
        if (commands.size() > 15) {
            synchronized (commands) {
                Iterator iterator = commands.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (((ScheduledFuture) entry.getKey()).isDone()) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 提交一次性延时任务，delay单位：毫秒
     */
    @Override
    public final void scheduleDelayCommand(Runnable command, long delay) {
        if (monitor != null) {
            monitor.onExecute(name, command);
        }
        // The task is scheduled before it is recorded, so a command with a short delay can finish
        // before the put; its done future is still recorded and removed by a later sweep.
        ScheduledFuture schedule = scheduler.schedule(command, delay, TimeUnit.MILLISECONDS);
        synchronized (delayedCommands) {
            delayedCommands.put(schedule, command);
            purgeDone(delayedCommands);
        }
    }

    /**
     * 提交周期性任务，period单位：毫秒
     */
    @Override
    public final void schedulePeriodCommand(Runnable command, long period) {
        if (monitor != null) {
            monitor.onExecute(name, command);
        }
        // A run that throws ends the repeats and makes the future done, so hasPeriodCommand stops
        // reporting it.
        ScheduledFuture scheduleAtFixedRate = scheduler.scheduleAtFixedRate(command, 0, period, TimeUnit.MILLISECONDS);
        synchronized (periodCommands) {
            periodCommands.put(scheduleAtFixedRate, command);
            purgeDone(periodCommands);
        }
    }

    /**
     * 是否存在未完成的匹配任务
     */
    private static boolean hasMatching(HashMap commands, Runnable command) {
        if (!commands.isEmpty()) {
            synchronized (commands) {
                for (Map.Entry<ScheduledFuture, Runnable> entry : ((Set<Map.Entry<ScheduledFuture, Runnable>>) commands.entrySet())) {
                    ScheduledFuture key = entry.getKey();
                    Runnable value = entry.getValue();
                    // Match is identity or the stored command's equals with the query as argument;
                    // for MessageRunnable the query's null obj and zero arg1 act as wildcards, so
                    // querying action 5 with obj null and arg1 0 matches a stored task with action
                    // 5 and any obj and arg1.
                    if (command == value || value.equals(command)) {
                        if (!key.isDone()) { // 只有还没执行完的才返回true
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 取消符合该条件的任务
     */
    private static boolean cancelMatching(HashMap commands, Runnable command) {
        boolean ret = false;
        if (!commands.isEmpty()) {
            // hasPurged only decides whether done entries are also swept; both branches cancel the
            // same matching entries.
            boolean hasPurged = commands.size() > 15;
            synchronized (commands) {
                Set<Map.Entry<ScheduledFuture, Runnable>> entries = commands.entrySet();
                if (hasPurged) {
                    // 任务数超过阈值时，用iterator遍历以便顺带清理已完成的任务
                    Iterator<Map.Entry<ScheduledFuture, Runnable>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<ScheduledFuture, Runnable> entry = iterator.next();
                        ScheduledFuture key = entry.getKey();
                        Runnable value = entry.getValue();
                        if (!key.isDone() && (command == value || value.equals(command))) { // 只取消还没执行完的
                            ret = true;
                            // cancel(false) does not interrupt a run already in progress; a
                            // cancelled future reports done, so the check just below removes it at
                            // once.
                            key.cancel(false);
                        }
                        if (key.isDone()) { // 顺手给purge下吧
                            iterator.remove();
                        }
                    }
                } else {
                    for (Map.Entry<ScheduledFuture, Runnable> entry : entries) {
                        ScheduledFuture key = entry.getKey();
                        Runnable value = entry.getValue();
                        if (!key.isDone() && (command == value || value.equals(command))) { // 只取消还没执行完的
                            ret = true;
                            key.cancel(false);
                        }
                    }
                }
            }
        }
        return ret;
    }

    @Override
    public final boolean hasCommand(Runnable command) {
        return hasMatching(delayedCommands, command);
    }

    @Override
    public final boolean hasPeriodCommand(Runnable command) {
        return hasMatching(periodCommands, command);
    }

    @Override
    public final boolean cancel(Runnable command) {
        // The non-short-circuit | makes both maps be searched and cancelled even when the periodic
        // map already matched.
        return cancelMatching(periodCommands, command) | cancelMatching(delayedCommands, command);
    }

    @Override
    public final boolean cancelDelayCommand(Runnable command) {
        return cancelMatching(delayedCommands, command);
    }

    @Override
    public final boolean cancelPeriodCommand(Runnable command) {
        return cancelMatching(periodCommands, command);
    }

    @Override
    public final String getName() {
        return name;
    }

}
