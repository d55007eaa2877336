// Stand-in for the network SDK's task that sends a request (outside SDK, not served by any public
// registry). No network engine is in this build: unless the request was canceled or timed out, the
// task ends it at once with ErrorConstant.ERROR_NO_NETWORK_ENGINE.
package anetwork.channel.unified;

import anet.channel.util.ErrorConstant;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.cache.Cache;

class NetworkTask implements IUnifiedTask {
    private final UnifiedRequestTask task;
    /** Where the response would be stored, and the cache key; both may be null. */
    private final Cache cache;
    private final String cacheKey;
    private volatile boolean canceled;

    NetworkTask(UnifiedRequestTask task, Cache cache, String cacheKey) {
        this.task = task;
        this.cache = cache;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run() {
        if (canceled || !task.canceled.compareAndSet(false, true)) {
            return;
        }
        task.cancelFuture();
        int code = ErrorConstant.ERROR_NO_NETWORK_ENGINE;
        task.statisticData.resultCode = code;
        task.callback.onFinish(new DefaultFinishEvent(code, ErrorConstant.getErrMsg(code), task.statisticData));
    }

    @Override
    public void cancel() {
        canceled = true;
    }
}
