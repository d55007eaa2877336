package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;

/**
 * The start notice goes out in onPostExecute, after the request completes, not in onPreExecute.
 */
class FileDownloadMMTask$HttpDownloadLister implements TransportCallback {
    private int mProgress;
    final FileDownloadMMTask task;

    FileDownloadMMTask$HttpDownloadLister(FileDownloadMMTask task) {
        this.task = task;
    }

    @Override
    public void onPreExecute(Request request) {

    }

    @Override
    public void onPostExecute(Request request, Response response) {
        this.task.notifyDownloadStart(this.task.taskInfo);
    }

    @Override
    public void onFailed(Request request, int errorCode, String errorMessage) {

    }

    @Override
    public void onProgressUpdate(Request request, double progress) {
        // A fraction becomes a whole percent: 0.375 gives 37. Equal percentages are skipped, and
        // -1 is passed for both byte counts.
        int percentage = (int) (100 * progress);
        if (this.mProgress == percentage) {
            return;
        }
        this.mProgress = percentage;
        task.notifyDownloadProgress(task.taskInfo, mProgress, -1, -1);
    }

    @Override
    public void onCancelled(Request request) {

    }
}
