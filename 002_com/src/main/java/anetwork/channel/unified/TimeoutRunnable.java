/*
 * Ends a request that ran too long: if it is first to set the task's canceled flag, it cancels the
 * running task, reports a -202 finish to the callback, and commits request and exception
 * statistics.
 */
package anetwork.channel.unified;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

class TimeoutRunnable implements Runnable {
    final UnifiedRequestContext context;

    TimeoutRunnable(UnifiedRequestContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        // compareAndSet lets this body run at most once and skips it when another path has already
        // set the flag.
        if (context.task.canceled.compareAndSet(false, true)) {
            ALog.e("anet.UnifiedRequestTask", "task time out", context.task.seqNo, "URL",
                    context.task.requestConfig.getHttpUrl().simpleUrlString());
            context.task.cancelTask();
            // -202: request timed out
            context.task.statisticData.resultCode = -202;
            context.task.callback.onFinish(new DefaultFinishEvent(-202, null, context.task.statisticData));
            RequestStatistic stat = context.task.requestConfig.getStatistic();
            stat.ret = 0;
            stat.statusCode = -202;
            stat.msg = ErrorConstant.getErrMsg(stat.statusCode);
            // Elapsed wall time since the statistic's start, for example a start of 1000 ms and a
            // current time of 16000 ms gives 15000.
            stat.oneWayTime = System.currentTimeMillis() - stat.start;
            AppMonitor.getInstance().commitStat(stat);
            ExceptionStatistic exceptionStatistic = new ExceptionStatistic(-202, null, stat, null);
            AppMonitor.getInstance().commitStat(exceptionStatistic);
        }
    }
}
