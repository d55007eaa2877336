/*
 * Receives the outcome of a permission guide opened by OnceLocationModule.startAuthGuide. It only
 * writes the result to the trace log, and it changes no location state and notifies no listener.
 */
package com.alipay.mobilelbs.biz.core;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideResult;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AuthGuideCallback implements PermissionGuideCallback {
    final OnceLocationModule module;

    AuthGuideCallback(OnceLocationModule module) {
        this.module = module;
    }

    public final void onPermissionGuideResult(PermissionType[] permissionTypes, PermissionGuideResult[] permissionGuideResults) {
        if (permissionGuideResults != null) {
            // Only the first result is logged, even when several permission types were guided
            // together.
            LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "permissionGuideResults=" + permissionGuideResults[0]);
        } else {
            LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "permissionGuideResults is null");
        }
    }
}
