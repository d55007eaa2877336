package com.alipay.android.phone.mobilesdk.permission.sdk;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where modules register the delegators that take over the permission guide, by their names.
 */
public class PermissionGuideSdk {
    private static final Map<String, IPermissionGuideDelegator> delegators = new ConcurrentHashMap<String, IPermissionGuideDelegator>();

    /**
     * A delegator under a name already registered replaces the earlier one.
     */
    public static void registerDelegator(IPermissionGuideDelegator delegator) {
        delegators.put(delegator.getName(), delegator);
    }

    /**
     * The first registered delegator whose care list holds the type, or null.
     */
    public static IPermissionGuideDelegator findDelegator(PermissionType type) {
        for (IPermissionGuideDelegator delegator : delegators.values()) {
            java.util.List careTypes = delegator.getCarePermissionTypeList();
            if (careTypes != null && careTypes.contains(type)) {
                return delegator;
            }
        }
        return null;
    }
}
