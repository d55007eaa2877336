/*
 * Wraps the SyncMpaasApi singleton for the fixed business type "UCHAT-EGG", exposing registration,
 * callback binding and receipt reports through one eagerly created instance.
 */
package com.alipay.mobile.egg.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;

public class SyncServiceHelper {
    /**
     * Registration and callback calls use this business type, while the report methods pass on the
     * biz given by the caller.
     */
    private static final String BIZ_TYPE = "UCHAT-EGG";

    private static SyncServiceHelper instance = new SyncServiceHelper();

    private SyncMpaasApi mSyncMpaasApi;

    private SyncServiceHelper() {
    	mSyncMpaasApi = SyncMpaasApi.getInstance();
    	if (Boolean.FALSE) {
    		ClassVerifier.class.toString();
    	}
    }

    public static SyncServiceHelper getInstance() {
        return instance;
    }
    
  
    public void register() {
        mSyncMpaasApi.registerBiz(BIZ_TYPE);
    }    

    /**
     * Always returns true, so the result does not show whether registration took effect.
     */
    public boolean registerSyncCallback(ISyncCallback iSyncCallback) {
        mSyncMpaasApi.registerBizCallback(BIZ_TYPE, iSyncCallback);
        return true;
    }
    
    public void reportCmdHandled(String userId, String biz, String id) {
        mSyncMpaasApi.reportCommandHandled(userId, biz, id);
    }
    
    public void reportCmdReceived(String userId, String biz, String id) {
        mSyncMpaasApi.reportCmdReceived(userId,biz,id);
    }
    public void reportMsgReceived(String userId, String biz, String id) {
        mSyncMpaasApi.reportMsgReceived(userId, biz, id);
    }

    
    /**
     * Always returns true as well.
     */
    public boolean unRegisterSyncCallback() {
        mSyncMpaasApi.unregisterBizCallback(BIZ_TYPE);
        return true;
    }

    
}
