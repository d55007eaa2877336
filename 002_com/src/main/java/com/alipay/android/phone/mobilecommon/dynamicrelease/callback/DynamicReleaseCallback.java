/*
 * Adapts download lifecycle events onto an optional TransportCallback. onFailed, onProgressUpdate,
 * onPreExecute, onPostExecute and onCancelled forward to it, passing null for every request and
 * result argument. onStart, onInstall and onFinish are empty hooks for subclasses to override.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.callback;

import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.List;

public class DynamicReleaseCallback {
    private TransportCallback transportCallback;

    /**
     * Leaves transportCallback null, so every forwarding method does nothing and only overridden
     * hooks have any effect.
     */
    public DynamicReleaseCallback() {
    }

    public DynamicReleaseCallback(TransportCallback transportCallback) {
        this.transportCallback = transportCallback;
    }

    /**
     * Each forwarding method checks for a null callback and catches any Throwable it throws,
     * logging it as a warning, so a failing listener never propagates into the caller.
     */
    public void onFailed(int code, String msg) {
        if (this.transportCallback != null) {
            try {
                this.transportCallback.onFailed(null, code, msg);
            } catch (Throwable th) {
                TraceLogger.w("DynamicRelease", th);
            }
        }
    }

    public void onProgressUpdate(double percent) {
        if (this.transportCallback != null) {
            try {
                this.transportCallback.onProgressUpdate(null, percent);
            } catch (Throwable th) {
                TraceLogger.w("DynamicRelease", th);
            }
        }
    }

    public void onStart(List resReq, List diffReq, long totalSize) {
    }

    public void onPreExecute() {
        if (this.transportCallback != null) {
            try {
                this.transportCallback.onPreExecute(null);
            } catch (Throwable th) {
                TraceLogger.w("DynamicRelease", th);
            }
        }
    }

    public void onPostExecute() {
        if (this.transportCallback != null) {
            try {
                this.transportCallback.onPostExecute(null, null);
            } catch (Throwable th) {
                TraceLogger.w("DynamicRelease", th);
            }
        }
    }

    public void onInstall() {
    }

    public void onCancelled() {
        if (this.transportCallback != null) {
            try {
                this.transportCallback.onCancelled(null);
            } catch (Throwable th) {
                TraceLogger.w("DynamicRelease", th);
            }
        }
    }

    public void onFinish() {
    }
}
