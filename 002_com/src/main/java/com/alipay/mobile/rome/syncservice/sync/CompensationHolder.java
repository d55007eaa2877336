package com.alipay.mobile.rome.syncservice.sync;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import org.json.JSONObject;

/**
 * The compensation entries the 1001 info carries besides the sync keys, kept as JSON objects of
 * ready-encoded keys and values: one for every sync, and one for each key (a user or a legacy
 * version).
 */
public final class CompensationHolder {

    private static final String TAG = "CompensationHolder";

    private static final String KEY_COMPENSATION = "sync_compensation";

    private static volatile CompensationHolder instance;

    private CompensationHolder() {
    }

    public static CompensationHolder get() {
        if (instance == null) {
            synchronized (CompensationHolder.class) {
                if (instance == null) {
                    instance = new CompensationHolder();
                }
            }
        }
        return instance;
    }

    /**
     * The entries for every sync, or null when there are none.
     */
    public final JSONObject getAll() {
        return read(KEY_COMPENSATION);
    }

    /**
     * The entries kept for this key, or null when there are none.
     */
    public final JSONObject getByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return read(key + "_" + KEY_COMPENSATION);
    }

    private static JSONObject read(String storeKey) {
        String value = SyncCommonStorage.getString(storeKey);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (Exception e) {
            LogUtils.e(TAG, "read " + storeKey + ": [ Exception=" + e + " ]");
            return null;
        }
    }
}
