package com.alipay.android.phone.mobilesdk.permission.sdk;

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
}
