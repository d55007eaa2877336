package com.alipay.mobile.rome.longlinkservice;

/**
 * Told how a message sent up the sync link ended.
 */
public interface ISyncUpCallback {

    void onSyncUpResult(String biz, String msgId, SyncUpState state);

    enum SyncUpState {
        SUCCESS,
        FAIL,
        TIMEOUT
    }
}
