/*
 * Stand-in for the permission manager of a phone maker's health data SDK (outside SDK, not served
 * here). No permission is ever granted, since the maker's health platform is not on this device.
 * Only the members the project calls.
 */
package com.samsung.android.sdk.healthdata;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HealthPermissionManager {
    public HealthPermissionManager(HealthDataStore store) {
    }

    public Map isPermissionAcquired(Set permissions) {
        Map result = new HashMap();
        for (Object key : permissions) {
            result.put(key, Boolean.FALSE);
        }
        return result;
    }

    public HealthResultHolder requestPermissions(Set permissions, Activity activity) {
        return new HealthResultHolder(new PermissionResult(isPermissionAcquired(permissions)));
    }

    public enum PermissionType {
        READ, WRITE
    }

    public static class PermissionKey {
        private final String dataType;
        private final PermissionType permissionType;

        public PermissionKey(String dataType, PermissionType permissionType) {
            this.dataType = dataType;
            this.permissionType = permissionType;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PermissionKey)) {
                return false;
            }
            PermissionKey other = (PermissionKey) o;
            return dataType.equals(other.dataType) && permissionType == other.permissionType;
        }

        @Override
        public int hashCode() {
            return dataType.hashCode() * 31 + permissionType.hashCode();
        }
    }

    public static class PermissionResult extends HealthResultHolder.BaseResult {
        private final Map resultMap;

        PermissionResult(Map resultMap) {
            this.resultMap = resultMap;
        }

        public Map getResultMap() {
            return resultMap;
        }
    }
}
