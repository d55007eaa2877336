/*
 * Wraps the sync API singleton for the UCHAT-EGG business type: register and the callback methods
 * bind and unbind that fixed type, while the report methods forward the caller's user, business
 * type and id unchanged. One eagerly created instance is shared, and it takes the sync API
 * instance once, when the class loads.
 */
package com.alipay.mobile.egg.rpc;

import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;

/**
 * 同步服务帮助类
 */
public class SyncServiceHelper {
    private static final String BIZ_TYPE = "UCHAT-EGG";
    private static SyncServiceHelper instance = new SyncServiceHelper();
    private SyncMpaasApi mSyncMpaasApi = SyncMpaasApi.getInstance();

    private SyncServiceHelper() {
    }

    public static SyncServiceHelper getInstance() {
        return instance;
    }

    public void register() {
        mSyncMpaasApi.registerBiz(BIZ_TYPE);
    }

    /**
     * Always returns true, whatever the registration call does.
     */
    public boolean registerSyncCallback(ISyncCallback callback) {
        mSyncMpaasApi.registerBizCallback(BIZ_TYPE, callback);
        return true;
    }

    public void reportCmdHandled(String userId, String bizType, String cmdId) {
        mSyncMpaasApi.reportCommandHandled(userId, bizType, cmdId);
    }

    public void reportCmdReceived(String userId, String bizType, String cmdId) {
        mSyncMpaasApi.reportCmdReceived(userId, bizType, cmdId);
    }

    public void reportMsgReceived(String userId, String bizType, String msgId) {
        mSyncMpaasApi.reportMsgReceived(userId, bizType, msgId);
    }

    public boolean unRegisterSyncCallback() {
        mSyncMpaasApi.unregisterBizCallback(BIZ_TYPE);
        return true;
    }
}
