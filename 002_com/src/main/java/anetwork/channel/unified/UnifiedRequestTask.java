/*
 * Holds the per-request state shared by the interceptor chain, the timeout runnable and the cache
 * or network task: config, callback, statistics, a cancel flag and handles to the running work.
 */
package anetwork.channel.unified;

import anetwork.channel.entity.RequestConfig;
import anetwork.channel.interceptor.Callback;
import anetwork.channel.statist.StatisticData;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

class UnifiedRequestTask {
    public final RequestConfig requestConfig;
    public final String seqNo;
    public volatile StatisticData statisticData = new StatisticData();
    public volatile AtomicBoolean canceled = new AtomicBoolean();
    public volatile IUnifiedTask task = null;
    public Callback callback;
    public volatile Future future = null;

    public UnifiedRequestTask(RequestConfig config, Callback callback) {
        this.requestConfig = config;
        this.seqNo = config.getSeqNo();
        this.callback = callback;
        statisticData.host = requestConfig.getHttpUrl().host();
    }

    public void cancelFuture() {
        // Reads the volatile field once into a local so the null check and the cancel act on the
        // same future even if another thread changes the field.
        Future future = this.future;
        if (future != null) {
            future.cancel(true);
            this.future = null;
        }
    }

    public void cancelTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
