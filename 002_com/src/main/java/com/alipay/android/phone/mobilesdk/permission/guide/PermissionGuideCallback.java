package com.alipay.android.phone.mobilesdk.permission.guide;

/**
 * Receives the requested permissions together with their guide results once a guide run finishes.
 */
public interface PermissionGuideCallback {
    void onPermissionGuideResult(PermissionType[] permissions, PermissionGuideResult[] results);
}
