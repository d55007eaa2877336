package com.alipay.mobile.rome.longlinkservice;

/**
 * Told when the state of the sync link changes.
 */
public interface ISyncStateCallback {

    void onSyncState(SyncState state);

    enum SyncState {
        CONNECTING,
        CONNECTED,
        CONNECT_FAILED,
        NOT_AVAILABLE
    }
}
