package com.googlecode.androidannotations.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs background work of the generated @Background methods. A task may carry an id (so that
 * cancelAll(id, ...) can stop it), a delay, and a serial name: tasks of one serial run one after
 * another in the order they were given, the others run side by side.
 */
public class BackgroundExecutor {

    private static final String TAG = "BackgroundExecutor";

    public static Executor DEFAULT_EXECUTOR = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());
    private static Executor executor = DEFAULT_EXECUTOR;

    /** Tasks given but not yet done, in the order they were given. */
    private static final List<Task> TASKS = new ArrayList<Task>();

    private static Future<?> directExecute(Runnable runnable, long delay) {
        Future<?> future = null;
        if (delay > 0) {
            if (!(executor instanceof ScheduledExecutorService)) {
                throw new IllegalArgumentException("The executor set does not support scheduling");
            }
            future = ((ScheduledExecutorService) executor).schedule(runnable, delay, TimeUnit.MILLISECONDS);
        } else if (executor instanceof ExecutorService) {
            future = ((ExecutorService) executor).submit(runnable);
        } else {
            executor.execute(runnable);
        }
        return future;
    }

    public static synchronized void execute(Task task) {
        Future<?> future = null;
        if (task.serial == null || !hasSerialRunning(task.serial)) {
            task.executionAsked = true;
            future = directExecute(task, task.remainingDelay);
        }
        if (task.id != null || task.serial != null) {
            task.future = future;
            TASKS.add(task);
        }
    }

    public static void execute(final Runnable runnable, String id, long delay, String serial) {
        execute(new Task(id, delay, serial) {
            @Override
            public void execute() {
                runnable.run();
            }
        });
    }

    public static void execute(Runnable runnable, String id, String serial) {
        execute(runnable, id, 0, serial);
    }

    public static void execute(Runnable runnable, long delay) {
        directExecute(runnable, delay);
    }

    public static void execute(Runnable runnable) {
        directExecute(runnable, 0);
    }

    public static void setExecutor(Executor executor) {
        BackgroundExecutor.executor = executor;
    }

    /**
     * Cancels every task of this id: a waiting one never runs, a running one is interrupted when
     * mayInterruptIfRunning is true.
     */
    public static synchronized void cancelAll(String id, boolean mayInterruptIfRunning) {
        for (int i = TASKS.size() - 1; i >= 0; i--) {
            Task task = TASKS.get(i);
            if (id.equals(task.id)) {
                if (task.future != null) {
                    task.future.cancel(mayInterruptIfRunning);
                    if (!task.managed) {
                        TASKS.remove(i);
                        // The task will not reach postExecute: start the next of its serial.
                        if (task.serial != null) {
                            Task next = take(task.serial);
                            if (next != null) {
                                startTask(next);
                            }
                        }
                    }
                } else if (task.executionAsked) {
                    Log.w(TAG, "A task with id " + task.id + " cannot be cancelled (the executor set does not support it)");
                } else {
                    TASKS.remove(i);
                }
            }
        }
    }

    private static boolean hasSerialRunning(String serial) {
        for (Task task : TASKS) {
            if (task.executionAsked && serial.equals(task.serial)) {
                return true;
            }
        }
        return false;
    }

    private static Task take(String serial) {
        int len = TASKS.size();
        for (int i = 0; i < len; i++) {
            if (serial.equals(TASKS.get(i).serial)) {
                return TASKS.remove(i);
            }
        }
        return null;
    }

    private static void startTask(Task next) {
        if (next.remainingDelay != 0) {
            /* the delay may not have elapsed yet */
            next.remainingDelay = Math.max(0L, next.targetTimeMillis - System.currentTimeMillis());
        }
        /* a task with a serial was waiting: execute it now */
        execute(next);
    }

    /**
     * One piece of background work; subclasses say what it does in execute().
     */
    public static abstract class Task implements Runnable {

        private String id;
        private long remainingDelay;
        private long targetTimeMillis;
        private String serial;
        private boolean executionAsked;
        private Future<?> future;
        /** Set once the task has started, so that cancelAll leaves its removal to postExecute. */
        private boolean managed;

        public Task(String id, long delay, String serial) {
            if (!"".equals(id)) {
                this.id = id;
            }
            if (delay > 0) {
                remainingDelay = delay;
                targetTimeMillis = System.currentTimeMillis() + delay;
            }
            if (!"".equals(serial)) {
                this.serial = serial;
            }
        }

        public Task(String id, String serial) {
            this(id, 0, serial);
        }

        @Override
        public void run() {
            synchronized (BackgroundExecutor.class) {
                managed = true;
            }
            try {
                execute();
            } finally {
                /* handle next tasks */
                postExecute();
            }
        }

        public abstract void execute();

        private void postExecute() {
            if (id == null && serial == null) {
                /* nothing to do */
                return;
            }
            synchronized (BackgroundExecutor.class) {
                /* execution complete */
                TASKS.remove(this);
                if (serial != null) {
                    Task next = take(serial);
                    if (next != null) {
                        startTask(next);
                    }
                }
            }
        }
    }
}
