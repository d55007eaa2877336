package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;
import java.util.Map;

/**
 * 提供数据
 */
public abstract class DataProvider {
    /**
     * Pending callbacks, keyed by the executor or task that registered them. The map is created on
     * first add, and every access holds this provider's monitor.
     */
    private Map<Object, DataProviderCallback> mCallbacks;

    public DataProvider() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    final void addCallback(Object key, DataProviderCallback<?> callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new HashMap<>();
            }
            mCallbacks.put(key, callback);
        }
    }

    /**
     * Removing and returning in one step means each key is delivered at most once. Returns null if
     * the key is absent or nothing was ever added.
     */
    final <T> DataProviderCallback<T> removeCallback(Object key) {
        DataProviderCallback callback = null;
        synchronized (this) {
            if (mCallbacks != null) {
                callback = mCallbacks.remove(key);
            }
        }
        return callback;
    }

    public void destroy() {
        synchronized (this) {
            if (mCallbacks != null) {
                mCallbacks.clear();
            }
        }
    }
}
