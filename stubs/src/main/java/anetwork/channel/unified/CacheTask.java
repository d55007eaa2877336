// Stand-in for the network SDK's task that answers a request from the cache (outside SDK, not
// served by any public registry): unless the request was canceled or timed out, it ends it as a
// cache hit (code 200).
package anetwork.channel.unified;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.cache.Cache;

class CacheTask implements IUnifiedTask {
    private final UnifiedRequestTask task;
    private final Cache cache;
    private volatile boolean canceled;

    CacheTask(UnifiedRequestTask task, Cache cache) {
        this.task = task;
        this.cache = cache;
    }

    @Override
    public void run() {
        if (canceled || !task.canceled.compareAndSet(false, true)) {
            return;
        }
        task.cancelFuture();
        task.statisticData.resultCode = 200;
        task.callback.onFinish(new DefaultFinishEvent(200, "from cache", task.statisticData));
    }

    @Override
    public void cancel() {
        canceled = true;
    }
}
