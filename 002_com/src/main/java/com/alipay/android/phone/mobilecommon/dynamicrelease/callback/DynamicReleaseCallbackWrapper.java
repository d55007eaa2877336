/*
 * Receives download events through the IDynamicReleaseCallback stub and relays them to a
 * DynamicReleaseCallback or a DynamicReleaseListener, whichever constructor supplied one, since
 * the other stays null. onStart is expected first: it records each resource's file size and their
 * sum, which progress updates use to turn per-bundle percentages into one size-weighted overall
 * figure that only rises. Without it, fileSizes stays empty and progress stays at zero.
 * Pre-download, post-download and failure events are filtered by whether a diff download has been
 * seen.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.callback;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback$Stub;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DynamicReleaseCallbackWrapper extends IDynamicReleaseCallback$Stub {
    private final DynamicReleaseCallback callback;
    public final DynamicReleaseListener delegate;
    /**
     * Latched true by the first onPreDownload with isDiff set, and never cleared afterwards.
     */
    private boolean hasDiff = false;
    /**
     * Overall percent at the last progress log line; it only throttles logging.
     */
    private double lastReportedPercent = 0.0d;
    private Map fileSizes = new HashMap();
    /**
     * Highest overall percent seen, so reported progress never goes backwards.
     */
    private double maxPercent = 0.0d;
    private Map progressByBundle = new HashMap();
    private int totalSize = 0;

    public DynamicReleaseCallbackWrapper(DynamicReleaseCallback callback) {
        this.callback = callback;
        this.delegate = null;
    }

    public DynamicReleaseCallbackWrapper(DynamicReleaseListener delegate) {
        this.delegate = delegate;
        this.callback = null;
    }

    public void onStart(List resourceRequests, List diffRequests) {
        for (DynamicReleaseEntity entity : (List<DynamicReleaseEntity>) resourceRequests) {
            if (entity != null) {
                // A repeated resId overwrites its size in fileSizes but is added to totalSize
                // again. Null entities are skipped.
                this.fileSizes.put(entity.resId, Integer.valueOf(entity.fileSize));
                this.totalSize += entity.fileSize;
            }
        }
        TraceLogger.i("DynamicReleaseCallbackWrapper", "onStart, totalSize=" + this.totalSize + ", bundleCount=" + resourceRequests.size());
        if (this.callback != null) {
            this.callback.onStart(resourceRequests, diffRequests, (long) this.totalSize);
        }
        if (this.delegate != null) {
            this.delegate.onStart(resourceRequests.size(), (long) this.totalSize);
        }
    }

    public void onPreDownload(String bundle, boolean isDiff) {
        TraceLogger.i("DynamicReleaseCallbackWrapper", "onPreDownload, bundle=" + bundle + ", isDiff=" + isDiff);
        this.hasDiff |= isDiff;
        // After the latch update, the event is forwarded when isDiff matches hasDiff. For example,
        // events in the order plain, diff, plain forward the first two and drop the third.
        if ((this.hasDiff && isDiff) || (!this.hasDiff && !isDiff)) {
            if (this.callback != null) {
                this.callback.onPreExecute();
            }
            if (this.delegate != null) {
                this.delegate.onPreDownload(bundle);
            }
        }
    }

    public void onPostDownload(String bundle, boolean isDiff) {
        TraceLogger.i("DynamicReleaseCallbackWrapper", "onPostDownload, bundle=" + bundle + ", isDiff=" + isDiff);
        // Uses the same matching rule but does not update hasDiff, so the diff case depends on an
        // earlier onPreDownload.
        if ((this.hasDiff && isDiff) || (!this.hasDiff && !isDiff)) {
            if (this.callback != null) {
                this.callback.onPostExecute();
            }
            if (this.delegate != null) {
                this.delegate.onPostDownload(bundle);
            }
        }
    }

    public void onDownloadFailed(String bundle, int code, String msg, boolean isDiff) {
        TraceLogger.i("DynamicReleaseCallbackWrapper", "onDownloadFailed, bundle=" + bundle + ",isDiff=" + isDiff + ",code=" + code + ", msg=" + msg);
        // Forwards unless both hasDiff and isDiff are true. Once a diff has been seen, diff
        // failures are dropped and plain failures are still reported.
        if ((this.hasDiff && !isDiff) || !this.hasDiff) {
            if (this.callback != null) {
                this.callback.onFailed(code, msg);
            }
            if (this.delegate != null) {
                this.delegate.onDownloadFailed(bundle, code, msg);
            }
        }
    }

    public void onDownloadCancelled(String bundle, boolean isDiff) {
        TraceLogger.i("DynamicReleaseCallbackWrapper", "onDownloadCancelled, bundle=" + bundle + ", isDiff=" + isDiff);
        if (this.callback != null) {
            this.callback.onCancelled();
        }
        if (this.delegate != null) {
            this.delegate.onDownloadCancelled(bundle);
        }
    }

    public void onDownloadProgressUpdate(String bundle, double percent, boolean isDiff) {
        Integer bundleSize = (Integer) this.fileSizes.get(bundle);
        if (bundleSize != null) {
            if (this.totalSize > 0) {
                // Stores this bundle's size-weighted share of the whole. With sizes 300 and 100
                // (total 400) and the first at percent 0.5, its entry is 300*0.5/400 = 0.375.
                // Unknown bundles and a zero total leave the map unchanged, but the sum below is
                // still recomputed and reported.
                this.progressByBundle.put(bundle, (((double) bundleSize.intValue()) * percent) / ((double) this.totalSize));
            }
        }
        double total = 0.0d;
        for (Object p : this.progressByBundle.values()) {
            total += (Double) p;
        }
        // Logs only when the total has grown by more than 0.1 since the last logged value.
        if (total - this.lastReportedPercent > 0.1f) {
            this.lastReportedPercent = total;
            TraceLogger.i("DynamicReleaseCallbackWrapper", "onDownloadProgressUpdate, bundle=" + bundle + ", isDiff=" + isDiff + ", percent=" + percent + ", totalPercent=" + total);
        }
        if (total > this.maxPercent) {
            this.maxPercent = total;
        }
        if (this.callback != null) {
            this.callback.onProgressUpdate(this.maxPercent);
        }
        if (this.delegate != null) {
            this.delegate.onDownloadProgressUpdate(bundle, percent, this.maxPercent);
        }
    }

    public void onFinish(boolean needRestart) {
        TraceLogger.i("DynamicReleaseCallbackWrapper", "onFinish, needRestart=" + needRestart);
        if (this.callback != null) {
            this.callback.onFinish();
        }
        if (this.delegate != null) {
            this.delegate.onFinish(needRestart);
        }
    }

    public void onError(int errorCode, String errorMsg) {
        TraceLogger.i("DynamicReleaseCallbackWrapper", "onError, errorCode=" + errorCode + ", errorMsg=" + errorMsg);
        if (this.callback != null) {
            this.callback.onFailed(errorCode, errorMsg);
        }
        if (this.delegate != null) {
            this.delegate.onError(errorCode, errorMsg);
        }
    }
}
