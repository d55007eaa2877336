package com.alipay.mobile.rome.syncservice.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.sync.register.BizRegistry;

/**
 * The sync keys of the businesses (how far each one has synced), kept across runs in the app's
 * "sync_key_store" preferences, per user: a key of a user is stored as "userId_key", one of the
 * device (no user) as the plain key. Other link values are kept the same way.
 */
public class SyncKeyManager {

    private static final String TAG = "SyncKeyManager";

    private static volatile SyncKeyManager instance;

    public static SyncKeyManager getInstance() {
        if (instance == null) {
            synchronized (SyncKeyManager.class) {
                if (instance == null) {
                    instance = new SyncKeyManager();
                }
            }
        }
        return instance;
    }

    /**
     * The store the sync keys are read from.
     */
    public static SyncKeyManager getStore() {
        return getInstance();
    }

    private SharedPreferences getSp() {
        return LoggerFactory.getLogContext().getApplicationContext()
                .getSharedPreferences("sync_key_store", Context.MODE_PRIVATE);
    }

    private static String storeKey(String key, String userId) {
        return TextUtils.isEmpty(userId) ? key : userId + "_" + key;
    }

    public String getValue(String key) {
        return getValue(key, null);
    }

    public String getValue(String key, String userId) {
        return getSp().getString(storeKey(key, userId), null);
    }

    public void putValue(String key, String value) {
        putValue(key, value, null);
    }

    /**
     * A null value removes the entry.
     */
    public void putValue(String key, String value, String userId) {
        getSp().edit().putString(storeKey(key, userId), value).apply();
    }

    /**
     * The sync key of the business for the user (null: the device); 0 when none is stored.
     */
    public long getSyncKey(String biz, String userId) {
        String value = getValue(biz, userId);
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "getSyncKey: [ biz=" + biz + " bad value=" + value + " ]");
            return 0L;
        }
    }

    public void updateSyncKey(String biz, long syncKey, String userId) {
        LogUtils.d(TAG, "updateSyncKey: [ biz=" + biz + " syncKey=" + syncKey + " ]");
        putValue(biz, String.valueOf(syncKey), userId);
    }

    /**
     * The sync key of a bucket (businesses the server syncs together) for the user, kept like a
     * business's under the name the bucket was registered with; 0 when none is stored.
     */
    public long getBucketSyncKey(String userId, Integer bucketType) {
        return getSyncKey(bucketKey(bucketType), userId);
    }

    public void setBucketSyncKey(String userId, Integer bucketType, long syncKey) {
        updateSyncKey(bucketKey(bucketType), syncKey, userId);
    }

    private static String bucketKey(Integer bucketType) {
        return BizRegistry.getInstance().getBizName(bucketType);
    }
}
