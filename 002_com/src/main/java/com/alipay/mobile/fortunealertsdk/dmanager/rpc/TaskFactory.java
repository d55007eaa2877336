/*
 * Lets the manager build tasks from requests and decide whether each may run.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import java.util.List;

public interface TaskFactory {
    boolean canExecute(RpcTask2 task, List runningTasks, List delayedTasks);

    RpcTask2 createTask(BaseRpcRequest2 request);
}
