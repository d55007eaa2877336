package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Abstract external-service contract for permission guides. It covers querying a permission's
 * status, checking guide validity per business type and permission list, and starting guides.
 * Guides can be started with or without a host activity, and the overloads take a callback plus
 * optional boolean flags. Implementations register through the framework's external-service
 * mechanism.
 */
public abstract class PermissionGuideService extends ExternalService {
    public abstract PermissionStatus checkPermissionStatus(String permission);

    public abstract PermissionStatus checkPermissionStatus(String permission, boolean flag);

    public abstract boolean[] isPermissionGuideValid(String bizType, PermissionType[] permissions);

    public abstract boolean startPermissionGuide(Activity activity, String bizType, PermissionType[] permissions, PermissionGuideCallback callback);

    public abstract boolean startPermissionGuide(Activity activity, String bizType, PermissionType[] permissions, PermissionGuideCallback callback, boolean flag);

    public abstract boolean startPermissionGuide(Activity activity, String bizType, PermissionType[] permissions, PermissionGuideCallback callback, boolean flag, boolean extraFlag);

    public abstract boolean startPermissionGuide(String bizType, PermissionType[] permissions, PermissionGuideCallback callback);

    public abstract boolean startPermissionGuide(String bizType, PermissionType[] permissions, PermissionGuideCallback callback, boolean flag);
}
