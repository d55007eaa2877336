/*
 * Process-wide singleton map from string keys to the JSON payloads stored by the sync callbacks.
 * It has plain get, put and remove and no expiry, so an entry stays until it is removed or
 * overwritten.
 */
package com.alipay.mobile.onsitepaystatic;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;

public class SyncDataStorage {
    private static final SyncDataStorage INSTANCE = new SyncDataStorage();
    private Map store;
    private SyncDataStorage() {
        // The synchronized wrapper serialises each single get, put and remove across threads.
        store = Collections.synchronizedMap(new ArrayMap<>());
    }

    public static SyncDataStorage getInstance() {
        return INSTANCE;
    }

    public JSONObject get(String key) {
        // Returns null when the key has never been stored or was removed.
        return (JSONObject) this.store.get(key);
    }

    public void put(String key, JSONObject data) {
        this.store.put(key, data);
    }

    public void remove(String key) {
        this.store.remove(key);
    }
}
