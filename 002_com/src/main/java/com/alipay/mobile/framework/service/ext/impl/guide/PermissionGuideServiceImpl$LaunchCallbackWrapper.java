/*
 * Forwards launch failure and finish events unchanged to a wrapped launch callback that may be
 * null, keeping the source string of the request so a missing callback can be logged as a warning
 * naming the guide type and the source.
 */
package com.alipay.mobile.framework.service.ext.impl.guide;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.PermissionGuideService.LaunchCallback;

class PermissionGuideServiceImpl$LaunchCallbackWrapper implements LaunchCallback {
    private LaunchCallback callback;
    private String source;

    public PermissionGuideServiceImpl$LaunchCallbackWrapper(LaunchCallback callback, String source) {
        this.callback = callback;
        this.source = source;
    }

    public void onLaunchFail(String str, Throwable t) {
        // A null callback is accepted here, so callers can always hand this wrapper on without a
        // null check.
        if (this.callback == null) {
            LoggerFactory.getTraceLogger().warn("LaunchCallbackWrapper", str + ", onLaunchFail: mCallback == null, source: " + this.source);
        } else {
            this.callback.onLaunchFail(str, t);
        }
    }

    public void onLaunchFinish(String str) {
        if (this.callback == null) {
            LoggerFactory.getTraceLogger().warn("LaunchCallbackWrapper", str + ", onLaunchFinish: mCallback == null, source: " + this.source);
        } else {
            this.callback.onLaunchFinish(str);
        }
    }
}
