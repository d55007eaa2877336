/*
 * Stops one upload by cancelling its registered futures and telling its worker to halt. cancel and
 * stop share a single stopped flag, so only the first of them has any effect; they differ only in
 * calling worker.cancel or worker.stop. isStop reports that flag.
 */
package com.alipay.mobile.common.nbnet.biz.upload;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.nbnet.api.NBNetActionController;
import com.alipay.mobile.common.nbnet.biz.log.NBNetLogCat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * default upload controller implementation
 */
public class NBNetUploadActionController implements NBNetActionController {
    /**
     * May be null; cancel and stop then only cancel the futures.
     */
    NBNetUploadWorker worker;
    /** multi-future */
    private List<Future> pendingFutures = new ArrayList<Future>(2);

    /** stop state */
    private boolean stopped = false;

    public NBNetUploadActionController() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * cancel futures
     */
    private void cancelFutures() {
        if (pendingFutures.isEmpty()) {
            return;
        }

        // Copies and clears the list before cancelling, so each future is cancelled at most once
        // and the loop never iterates over the list it empties.
        Future[] pendingFuturesArray = new Future[pendingFutures.size()];
        pendingFuturesArray = pendingFutures.toArray(pendingFuturesArray);
        pendingFutures.clear();

        for (Future future : pendingFuturesArray) {
            if (null != future) {
                // Finished or already cancelled futures are skipped.
                if (future.isDone() || future.isCancelled()) {
                    continue;
                }
                try {
                    // true interrupts the task if it is already running.
                    future.cancel(true);
                } catch (Throwable e) {
                    // 可能为cancel()抛出runtimeexception boolean
                }
            }
        }
        NBNetLogCat.debug("NBNetUploadActionController", "cancelFutures finish.");
    }

    /**
     * add a future to cancel on stop
     * @param future
     */
    public final void addFuture(Future future) {
        pendingFutures.add(future);
    }

    @Override
    public void cancel() {
        // Once stopped by either method, later cancel or stop calls return at once; after stop,
        // for example, cancel no longer calls worker.cancel.
        if (stopped) {
            return;
        }

        stopped = true;
        cancelFutures();

        if (null != worker) {
            worker.cancel();
        }
    }

    @Override
    public boolean isStop() {
        return stopped;
    }

    @Override
    public void stop() {
        if (stopped) {
            return;
        }

        stopped = true;
        cancelFutures();

        if (null != worker) {
            worker.stop();
        }
    }

}
