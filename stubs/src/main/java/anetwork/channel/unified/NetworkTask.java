// Stand-in for the network SDK's task that sends a request (outside SDK, not served by any public
// registry). No network engine is in this build: unless the request was canceled or timed out, the
// task ends it at once with ErrorConstant.ERROR_NO_NETWORK_ENGINE.
package anetwork.channel.unified;

import anet.channel.util.ErrorConstant;
import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.cache.Cache;

class NetworkTask implements IUnifiedTask {
    private final UnifiedRequestTask task;
    private volatile boolean canceled;

    /** The cache the response would be stored in and its key (both may be null) go unused here. */
    NetworkTask(UnifiedRequestTask task, Cache cache, String cacheKey) {
        this.task = task;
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
