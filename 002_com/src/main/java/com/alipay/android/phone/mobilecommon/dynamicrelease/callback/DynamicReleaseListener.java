/*
 * Base listener whose event hooks are all empty, for subclasses to override. It also supports
 * cancellation: bind records a task id and an IDynamicRequestProcessor, and cancelDownload asks
 * that processor to cancel the task.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.callback;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor;
import com.alipay.mobile.quinox.utils.TraceLogger;

public class DynamicReleaseListener {
    private IDynamicRequestProcessor requestProcessor;
    private int taskId;

    public void onError(int errorCode, String errorMsg) {
    }

    public void onStart(int bundleCount, long totalSize) {
    }

    public void onPreDownload(String bundle) {
    }

    public void onPostDownload(String bundle) {
    }

    public void onDownloadFailed(String bundle, int errorCode, String errorMsg) {
    }

    public void onDownloadCancelled(String bundle) {
    }

    public void onDownloadProgressUpdate(String bundle, double bundlePercent, double totalPercent) {
    }

    public void onFinish(boolean needRestart) {
    }

    public void bind(int taskId, IDynamicRequestProcessor requestProcessor) {
        this.taskId = taskId;
        this.requestProcessor = requestProcessor;
    }

    /**
     * Returns true only when the cancel call completes. It returns false if bind was never called,
     * the task id is zero or negative, the processor is null, or the call throws.
     */
    public boolean cancelDownload() {
        try {
            if (this.taskId <= 0 || this.requestProcessor == null) {
                return false;
            }
            this.requestProcessor.cancelDownload(this.taskId);
            return true;
        } catch (Throwable e) {
            TraceLogger.w("DynamicRelease", e);
            return false;
        }
    }
}
