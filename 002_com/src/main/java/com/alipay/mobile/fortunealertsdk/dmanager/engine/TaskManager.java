/*
 * Runs work on one background task thread, replacing the thread when it no longer yields a
 * handler. A call made on the task thread itself runs the runnable at once. Any other call queues
 * it, either at the back with type 1 or at the front with a caller-chosen type. cancel removes
 * only queued messages of type 2, while reset removes everything.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

public final class TaskManager {
    TaskHandlerThread taskThread;

    public TaskManager() {
        initThread();
    }

    private void initThread() {
        this.taskThread = new TaskHandlerThread("TaskManager");
        // 6 is one step above Thread.NORM_PRIORITY.
        this.taskThread.setPriority(6);
        this.taskThread.start();
    }

    public final Handler getHandler() {
        Handler handler = this.taskThread.getHandler();
        if (handler == null) {
            AlertLog.logInfo("TaskManager", "首页 taskthread handler为null,尝试重新创建");
            // The old thread reference is overwritten; if the new thread also yields no handler,
            // callers get null and their task is dropped with a log.
            initThread();
            handler = this.taskThread.getHandler();
            if (handler == null) {
                AlertLog.logWarn("TaskManager", "首页 taskthread handler为null,重新创建失败");
            }
        }
        return handler;
    }

    public final void postTaskAtFirst(int i, Runnable runnable) {
        Handler handler = getHandler();
        if (handler == null) {
            AlertLog.logInfo("TaskManager", "postTaskAtFirst,taskHandler == null,taskType= " + AlertUtils.getTaskTypeString(i));
        } else if (Thread.currentThread() == this.taskThread) {
            runnable.run();
        } else {
            Message obtain = Message.obtain(handler, runnable);
            // The type stored in what is the value that cancel's removeMessages matches against.
            obtain.what = i;
            handler.sendMessageAtFrontOfQueue(obtain);
        }
    }

    public final void postTask(Runnable runnable) {
        // Tasks posted here carry type 1, so cancel, which removes type 2, leaves them queued.
        int taskType = 1;
        Handler handler = getHandler();
        if (handler == null) {
            AlertLog.logInfo("TaskManager", "postTask,taskHandler == null,taskType= " + AlertUtils.getTaskTypeString(taskType));
        } else if (Thread.currentThread() == this.taskThread) {
            runnable.run();
        } else {
            Message obtain = Message.obtain(handler, runnable);
            obtain.what = taskType;
            handler.sendMessage(obtain);
        }
    }

    public final void cancel() {
        int taskType = 2;
        Handler handler = getHandler();
        if (handler == null) {
            AlertLog.logInfo("TaskManager", "cancel,taskHandler == null ,taskType=" + AlertUtils.getTaskTypeString(taskType));
        } else {
            handler.removeMessages(taskType);
        }
    }

    public final void reset() {
        AlertLog.logInfo("TaskManager", "reset");
        Handler handler = getHandler();
        if (handler == null) {
            AlertLog.logInfo("TaskManager", "reset,taskHandler == null");
        } else {
            // A null token makes removeCallbacksAndMessages remove every pending callback and
            // message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
