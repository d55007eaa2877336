/*
 * Runs one deferred red-point query for a GroupReceiver when the shared timer fires. If data has
 * not been loaded yet and the app is in the foreground, it marks the load as done, hands an
 * RpcTimingTask to an IO executor it acquires on first use, and queues a RemoveGroupBoxTask on the
 * urgent executor when a refresh was flagged pending.
 */
package com.alipay.mobile.group.app;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

import java.util.TimerTask;
import java.util.concurrent.ThreadPoolExecutor;

final class GroupQueryTimerTask extends TimerTask {
    final GroupReceiver owner;
    final boolean forceQuery;

    GroupQueryTimerTask(GroupReceiver receiver, boolean switchAccount) {
        owner = receiver;
        forceQuery = switchAccount; 
    }

    @Override
    public final void run() {
        // Setting hasLoadedData before dispatching makes any later timer task skip the query until
        // scheduleQuery clears the flag again.
        if (!owner.hasLoadedData && owner.foreground) {
            owner.hasLoadedData = true;
            // 通信同步任务为IO型
            if (owner.ioExecutor == null) {
                owner.ioExecutor = ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()))
                    .acquireExecutor(ScheduleType.IO);
            }
            
            owner.ioExecutor.execute(new RpcTimingTask(this));
            try {
                if(owner.pendingRefresh) {
                    owner.pendingRefresh = false;
                    ThreadPoolExecutor executor = owner.getUrgentExecutor();
                    executor.execute(new RemoveGroupBoxTask(owner));
                }
            } catch (Throwable ex) {
                LogCatLog.e("GroupReceiver.class", ex);
            }
        } else {
            LogCatLog.d("GroupReceiver.class", "hasLoadData =" + owner.hasLoadedData + " isForeground=" + owner.foreground);
        }
    }

}
