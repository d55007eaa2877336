/*
 * Schedules RPC tasks built by a task factory. postRequest turns a request into a task and either
 * processes it at once, or parks it in the delayed list and posts a handler message that calls
 * processTask after delayTime milliseconds. processTask lets the factory decide, from the other
 * running and delayed tasks, whether the task may run. cancelAll flags every listed task cancelled
 * and empties both lists.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.fortunealertsdk.dmanager.engine.TaskManager;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

import java.util.LinkedList;
import java.util.List;

public final class RequestTaskManager {
    public TaskManager taskEngine;
    public TaskFactory taskFactory;
    // the task thread's handler: rpc results are posted back to it
    public Handler handler;

    /**
     * Finish handlers remove entries here, and the factory reads this list when deciding whether
     * another task may start.
     */
    final List runningTasks = new LinkedList();
    private final List delayedTasks = new LinkedList();

    public final void cancelAll() {
        for (RpcTask2 requestTask : (List<RpcTask2>) runningTasks) {
            requestTask.cancel();
        }
        runningTasks.clear();
        for (RpcTask2 requestTask : (List<RpcTask2>) delayedTasks) {
            requestTask.cancel();
        }
        if (taskEngine != null) {
            taskEngine.cancel();
        }
        delayedTasks.clear();
    }

    public final void postRequest(BaseRpcRequest2 rpcRequest) {
        // task type of delayed rpc tasks
        int taskType = 2;
        AlertLog.logDebug("RequestTaskManager", "post AlertRpcRequest = " + rpcRequest);
        if (taskEngine == null) {
            AlertLog.logInfo("RequestTaskManager", "post AlertRpcRequest task fail,mTaskManager == null");
            return;
        }
        RpcTask2 requestTask = taskFactory.createTask(rpcRequest);
        requestTask.manager = this;
        // A zero or negative delay skips the delayed list; for example, delayTime 0 goes straight
        // to processTask.
        if (rpcRequest.delayTime <= 0) {
            AlertLog.logDebug("RequestTaskManager", "processRpcRequest AlertRpcRequest task immediately");
            processTask(requestTask);
            return;
        }
        AlertLog.logDebug("RequestTaskManager", "post delayed AlertRpcRequest task");
        delayedTasks.add(requestTask);
        DelayedTaskRunnable delayedRunnable = new DelayedTaskRunnable(this, requestTask);
        Handler handler = taskEngine.getHandler();
        if (handler == null) {
            AlertLog.logInfo("TaskManager", "postTask,taskHandler == null,taskType= " + AlertUtils.getTaskTypeString(taskType));
            return;
        }
        // The message carries delayedRunnable as its callback, so handling it runs processTask;
        // what tags the message with the delayed-task type.
        Message message = Message.obtain(handler, delayedRunnable);
        message.what = taskType;
        handler.sendMessageDelayed(message, rpcRequest.delayTime);
    }

    final void processTask(RpcTask2 task) {
        if (task == null) {
            AlertLog.logInfo("RequestTaskManager", "processRpcRequest AlertRpcRequest task fail,mAlertRpcRequest or mAlertDataEngineManager is null");
            return;
        }
        AlertLog.logInfo("RequestTaskManager", "processRpcRequest AlertRpcRequest task");
        // Removing the task first keeps it out of the lists the factory inspects, and stops it
        // being added twice when a delayed task comes back.
        runningTasks.remove(task);
        delayedTasks.remove(task);
        if (taskFactory.canExecute(task, runningTasks, delayedTasks)) {
            runningTasks.add(task);
            task.execute();
        }
    }

}
