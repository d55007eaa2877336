/*
 * Abstract service for silent downloads identified by an id and url pair. Callers start one with a
 * callback, stop it by the same pair, or ask whether it is still downloading. Progress and outcome
 * reach the caller through the nested callback interface.
 */
package com.alipay.mobile.framework.service.common;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.framework.service.CommonService;

public abstract class SilentDownloadService extends CommonService {

    public SilentDownloadService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Receives the events of a silent download: start, progress, failure with an error code and
     * messages, cancellation, and completion with the response. onStart, onCancel and onComplete
     * also carry a gateway url.
     */
    public static interface SilentDownloadCallback {
        Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

        /**
         * Called when request fail.
         */
        void onFailed(Request request, int error, String message, String detailMsg);

        /**
         * Called when task start run.
         */
        void onStart(Request request, String gwUrl);

        /**
         * Called when request canceled.
         */
        void onCancel(Request request, String gwUrl);

        /**
         * Called when request succeed.
         */
        void onComplete(Request request, Response response, String gwUrl);

        /**
         * Called to report progress of the task
         */
        void onProgress(Request request, final double progress);
    }

    public abstract void startSilentDownload(String id, String url, SilentDownloadCallback callback);

    public abstract void stopSilentDownload(String id, String url);

    public abstract boolean isDownloading(String id, String url);

}
