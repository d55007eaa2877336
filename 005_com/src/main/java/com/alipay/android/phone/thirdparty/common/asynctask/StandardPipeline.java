package com.alipay.android.phone.thirdparty.common.asynctask;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A pipeline of named tasks. Until start() the tasks wait, kept in order of priority (higher
 * first, equal ones in the order added); once started they run one after another on the executor,
 * each calling next() when done. A task added after start() runs on the executor at once. stop()
 * lets the running task finish and holds the rest until the next start().
 */
public class StandardPipeline {
    private static final String TAG = "Pipeline";
    private static final int DEFAULT_PRIORITY = 0;

    private final String mName;
    private final List<Task> mTasks = new ArrayList<Task>();
    private Executor mExecutor;
    private boolean mStarted;
    private boolean mRunning;

    private static class Task {
        final Runnable runnable;
        final String name;
        final int priority;

        Task(Runnable runnable, String name, int priority) {
            this.runnable = runnable;
            this.name = name;
            this.priority = priority;
        }
    }

    public StandardPipeline(String name) {
        mName = name;
    }

    public void setExecutor(Executor executor) {
        mExecutor = executor;
    }

    public void addTask(Runnable task, String name) {
        addTask(task, name, DEFAULT_PRIORITY);
    }

    public void addTask(Runnable task, String name, int priority) {
        synchronized (this) {
            if (!mStarted) {
                int index = 0;
                while (index < mTasks.size() && mTasks.get(index).priority >= priority) {
                    index++;
                }
                mTasks.add(index, new Task(task, name, priority));
                return;
            }
        }
        execute(new Task(task, name, priority), false);
    }

    public void start() {
        synchronized (this) {
            if (mStarted) {
                return;
            }
            mStarted = true;
            if (mRunning) {
                return;
            }
        }
        Log.i(TAG, mName + " start");
        next();
    }

    public void stop() {
        synchronized (this) {
            mStarted = false;
        }
        Log.i(TAG, mName + " stop");
    }

    /**
     * Hands the next waiting task to the executor; the task calls next() again when it is done.
     */
    public void next() {
        final Task task;
        synchronized (this) {
            if (!mStarted || mTasks.isEmpty()) {
                mRunning = false;
                return;
            }
            mRunning = true;
            task = mTasks.remove(0);
        }
        execute(task, true);
    }

    /**
     * Runs the task on the executor (or here, without one); a queued task then calls next().
     */
    private void execute(final Task task, final boolean queued) {
        Runnable step = new Runnable() {
            @Override
            public void run() {
                try {
                    task.runnable.run();
                } catch (Throwable t) {
                    Log.e(TAG, mName + " task " + task.name + " failed", t);
                } finally {
                    if (queued) {
                        next();
                    }
                }
            }
        };
        if (mExecutor != null) {
            mExecutor.execute(step);
        } else {
            step.run();
        }
    }
}
