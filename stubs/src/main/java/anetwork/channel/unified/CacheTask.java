// Stand-in for the network SDK's task that answers a request from the cache (outside SDK, not
// served by any public registry): the SDK's cache is not here and holds no response, so unless the
// request was canceled or timed out, it ends it with the missing engine's error, as NetworkTask does.
package anetwork.channel.unified;

import anet.channel.util.ErrorConstant;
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
        int code = ErrorConstant.ERROR_NO_NETWORK_ENGINE;
        task.statisticData.resultCode = code;
        task.callback.onFinish(new DefaultFinishEvent(code, ErrorConstant.getErrMsg(code), task.statisticData));
    }

    @Override
    public void cancel() {
        canceled = true;
    }
}
