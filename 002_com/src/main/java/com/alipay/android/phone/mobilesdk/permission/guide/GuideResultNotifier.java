package com.alipay.android.phone.mobilesdk.permission.guide;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;

/**
 * Delivers the final guide outcome. It logs the permissions and results, calls the callback if one
 * was given, then stops the service's transaction pipeline and logs what stop returned. The
 * pipeline is stopped even with no callback, but an exception thrown by the callback skips the
 * stop.
 */
final class GuideResultNotifier implements Runnable {
    final PermissionType[] permissions;

    final PermissionGuideResult[] results;

    final PermissionGuideCallback callback;

    final PermissionGuideServiceImpl guideService;

    GuideResultNotifier(PermissionGuideServiceImpl guideService, PermissionType[] permissions, PermissionGuideResult[] results, PermissionGuideCallback callback) {
        this.guideService = guideService;
        this.permissions = permissions;
        this.results = results;
        this.callback = callback;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().info("Permissions", new StringBuilder("PermissionGuideCallback.onPermissionGuideResult(permissions=").append(StringUtil.array2String(this.permissions)).append(", results=").append(StringUtil.array2String(this.results)).append(")").toString());
        if (this.callback != null) {
            this.callback.onPermissionGuideResult(this.permissions, this.results);
        }
        // stop() is evaluated while the message is built, so it runs whatever the trace log level
        // is.
        LoggerFactory.getTraceLogger().debug("Permissions", new StringBuilder("TransactionPipeline.stop()=").append(this.guideService.transactionPipeline.stop()).toString());
    }
}
