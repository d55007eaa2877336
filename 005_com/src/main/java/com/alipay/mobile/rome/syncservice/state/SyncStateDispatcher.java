/*
 * Keeps the last connection state in a static field, starting at CONNECTING, and pushes each new
 * state to every registered callback. Callbacks are stored as keys of a map that maps each one to
 * itself. Registering the same object twice therefore keeps a single entry, and one unregister
 * removes it.
 */
package com.alipay.mobile.rome.syncservice.state;

import com.alipay.mobile.rome.longlinkservice.ISyncStateCallback;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public final class SyncStateDispatcher {
    private static ISyncStateCallback.SyncState syncState = ISyncStateCallback.SyncState.CONNECTING;
    private static Map<ISyncStateCallback, ISyncStateCallback> callbacks = new HashMap<ISyncStateCallback, ISyncStateCallback>();

    public static ISyncStateCallback.SyncState getSyncState() {
        return syncState;
    }

    /**
     * 广播给业务长连接连接状态
     */
    public static void setState(ISyncStateCallback.SyncState syncState) {
        LogUtils.d("SyncStateDispatcher", "onSyncState: [ syncState=" + syncState + "]");
        // The state is stored before notifying, so a callback that calls getSyncState during
        // onSyncState sees the new value.
        SyncStateDispatcher.syncState = syncState;
        // Callbacks run synchronously on the caller's thread, in HashMap iteration order rather
        // than registration order.
        for (ISyncStateCallback callback : callbacks.keySet()) {
            callback.onSyncState(syncState);
        }
    }

    /**
     * 注册业务长连接状态监听
     */
    public static void registerCallback(ISyncStateCallback callback) {
        // A null callback is logged and ignored, so it never enters the map.
        if (callback == null) {
            LogUtils.e("SyncStateDispatcher", "registerSyncStateCallback: [ callback null ]");
            return;
        }

        callbacks.put(callback, callback);
        LogUtils.d("SyncStateDispatcher", "registerSyncStateCallback: [ size=" + callbacks.size() + "]");
    }

    /**
     * 注销业务长连接状态监听
     */
    public static void unregisterCallback(ISyncStateCallback callback) {
        if (callback == null) {
            LogUtils.e("SyncStateDispatcher", "unregisterSyncStateCallback: [ callback null ]");
            return;
        }

        // Removing a callback that was never registered leaves the map unchanged.
        callbacks.remove(callback);
        LogUtils.d("SyncStateDispatcher", "unregisterSyncStateCallback: [ size=" + callbacks.size() + "]");
    }
}
