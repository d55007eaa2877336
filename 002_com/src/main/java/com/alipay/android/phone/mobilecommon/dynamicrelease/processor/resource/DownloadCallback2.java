/*
 * Bridges transport download events to an IDynamicReleaseCallback, tagging each event with the
 * bundle key and incremental flag fixed at construction. Every event except progress is logged,
 * then forwarded if a callback was given. Anything the callback throws is logged as a warning and
 * swallowed, so a failing listener never propagates back into the transport.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.quinox.utils.TraceLogger;

public final class DownloadCallback2 implements TransportCallback {
	/**
	 * May be null, in which case events are only logged.
	 */
	private final IDynamicReleaseCallback callback;
    private final String bundleKey;
    /**
     * Passed through unchanged on every forwarded event, so the listener can tell which kind of
     * download reported it.
     */
    private final boolean incremental;

    public DownloadCallback2(String bundleKey, boolean incremental, IDynamicReleaseCallback callback) {
        this.callback = callback;
        this.bundleKey = bundleKey;
        this.incremental = incremental;
    }

    @Override
    public final void onCancelled(Request request) {
        TraceLogger.i("DynamicRelease", "onCancelled(request=" + request + ")");
        if (this.callback != null) {
            try {
                this.callback.onDownloadCancelled(this.bundleKey, this.incremental);
            } catch (Throwable e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
    }

    @Override
    public final void onFailed(Request request, int errorCode, String msg) {
        TraceLogger.w("DynamicRelease", "onFailed(request=" + request + ", code=" + errorCode + ", msg=" + msg + ")");
        if (this.callback != null) {
            try {
                this.callback.onDownloadFailed(this.bundleKey, errorCode, msg, this.incremental);
            } catch (Throwable e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
    }

    @Override
    public final void onPostExecute(Request request, Response response) {
        TraceLogger.d("DynamicRelease", "onPostExecute(request=" + request + ", response=" + response + ")");
        if (this.callback != null) {
            try {
                this.callback.onPostDownload(this.bundleKey, this.incremental);
            } catch (Throwable e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
    }

    @Override
    public final void onPreExecute(Request request) {
        TraceLogger.d("DynamicRelease", "onPreExecute(request=" + request + ")");
        if (this.callback != null) {
            try {
                this.callback.onPreDownload(this.bundleKey, this.incremental);
            } catch (Throwable e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
    }

    /**
     * Progress is the only event not logged, likely because it fires often; the transport's double
     * is forwarded as is.
     */
    @Override
    public final void onProgressUpdate(Request request, double progress) {
        if (this.callback != null) {
            try {
                this.callback.onDownloadProgressUpdate(this.bundleKey, progress, this.incremental);
            } catch (Throwable t) {
                TraceLogger.w("DynamicRelease", t);
            }
        }
    }
}
