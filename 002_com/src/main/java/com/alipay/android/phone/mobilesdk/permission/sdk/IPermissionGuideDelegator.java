package com.alipay.android.phone.mobilesdk.permission.sdk;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionStatus;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;

import java.util.List;

/**
 * A delegator can take over the permission guide: it names the permissions it cares about, reports
 * their status, and may replace the guide's request.
 */
public interface IPermissionGuideDelegator {
    /**
     * Get the care permission type list.
     */
    public List getCarePermissionTypeList();
    
    /**
     * Check permission result status.
     */
    public PermissionStatus checkPermissionStatus(PermissionType permissionType);
    
    /**
     * Override the permission guide behavior.
     */
    public PGDelegatorResult overridePermissionGuideBehavior(String bizName, PermissionType[] permissionTypes, boolean onlyShowIfNotAllPermissionGranted);
    
    /**
     * Get the name.
     */
    public String getName();
}
