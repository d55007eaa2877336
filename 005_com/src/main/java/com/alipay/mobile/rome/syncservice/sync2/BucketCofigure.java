/*
 * Sorts sync bucket names into a device-based group (DB, GDB) and a user-based group (UMB, USB,
 * GUB). The two groups are held as the keys of two static maps that are filled once, at class
 * load. Callers read either group or both together as a set, and getBucketType maps one bucket
 * name to its group label.
 */
package com.alipay.mobile.rome.syncservice.sync2;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BucketCofigure {

    private static final String LOGTAG = "BucketCofigure";

    public static final String BUCKET_TYPE_USER_BASED = "userBased";
    public static final String BUCKET_TYPE_DEVICE_BASED = "deviceBased";
    public static final String BUCKET_TYPE_NULL = "null";

    public static final String BUCKET_DB = "DB";
    public static final String BUCKET_GDB = "GDB";
    public static final String BUCKET_UMB = "UMB";
    public static final String BUCKET_USB = "USB";
    public static final String BUCKET_GUB = "GUB";

    /**
     * Only the keys matter here: each bucket maps to itself, so both maps work as fixed sets of
     * names.
     */
    private static final Map<String, String> deviceBasedBucket = new HashMap<>();
    private static final Map<String, String> userBasedBucket = new HashMap<>();

    static {
        deviceBasedBucket.put(BUCKET_DB, BUCKET_DB);
        deviceBasedBucket.put(BUCKET_GDB, BUCKET_GDB);

        userBasedBucket.put(BUCKET_UMB, BUCKET_UMB);
        userBasedBucket.put(BUCKET_USB, BUCKET_USB);
        userBasedBucket.put(BUCKET_GUB, BUCKET_GUB);
    }

    /**
     * Returns the map's live key-set view, not a copy.
     */
    public static Set<String> getDevicebasedBucket() {
        return deviceBasedBucket.keySet();
    }

    public static Set<String> getUserbasedBucket() {
        return userBasedBucket.keySet();
    }

    /**
     * Builds a new HashSet from both groups, which gives all five bucket names.
     */
    public static Set<String> getDeviceUserbasedBucket() {
        Set<String> deviceBuckets = getDevicebasedBucket();
        Set<String> userBuckets = getUserbasedBucket();

        Set<String> allBuckets = new HashSet<>();
        allBuckets.addAll(deviceBuckets);
        allBuckets.addAll(userBuckets);

        return allBuckets;
    }

    public static String getBucketType(String bucket) {
        // The device-based group is checked first. A name in neither map, including null, is
        // logged and gets the string "null" back, not a null reference.
        if (deviceBasedBucket.containsKey(bucket)) {
            return BUCKET_TYPE_DEVICE_BASED;
        } else if (userBasedBucket.containsKey(bucket)) {
            return BUCKET_TYPE_USER_BASED;
        }

        LogUtils.e(LOGTAG, "getBucketType: [unknown bucket type][ bucket=" + bucket + " ]");
        return BUCKET_TYPE_NULL;
    }
}
