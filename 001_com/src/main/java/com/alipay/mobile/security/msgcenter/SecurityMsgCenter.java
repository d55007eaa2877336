package com.alipay.mobile.security.msgcenter;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.security.msgcenter.listener.DeviceLockMsgListener;
import com.alipay.mobile.security.msgcenter.listener.VerifyIdentityMsgListener;
import com.alipay.mobile.security.msgcenter.utils.SecurityMsgListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 安全类sync消息的发送与接收
 *
 */
public class SecurityMsgCenter {

    private static SecurityMsgCenter                            mInstance;
    Map<String, ArrayList<SecurityMsgListener>> mSecurityMsgListenerListMap = new HashMap<String, ArrayList<SecurityMsgListener>>();
    LongLinkSyncService                                         mService;

    private static final String                                 TAG         = "SecurityMsgCenter";

    /**
     * The service lookup may fail and leave mService null; both init methods retry it.
     */
    private SecurityMsgCenter() {
        fetchService();
    }

    // 对外接口
    public static SecurityMsgCenter getInstance() {
        synchronized (SecurityMsgCenter.class) {
            if (mInstance == null) {
                mInstance = new SecurityMsgCenter();
            }
            return mInstance;
        }
    }

    private void fetchService() {
        LongLinkSyncService syncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext()
            .getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (syncService == null) {
            LoggerFactory.getTraceLogger().info(TAG, "syncService is null! SecurityMsgCenter build failed");
            return;
        }
        mService = syncService;
    }

    /**
     * Creates an empty list on first lookup, so a caller never gets null, but an unknown key keeps
     * an empty entry.
     */
    private ArrayList<SecurityMsgListener> getMsgListenerByKey(String bizKey) {
        if (mSecurityMsgListenerListMap.get(bizKey) == null) {
            mSecurityMsgListenerListMap.put(bizKey, new ArrayList<SecurityMsgListener>());
        }
        return mSecurityMsgListenerListMap.get(bizKey);
    }

    /**
     * Listeners run in registration order on the caller's thread. type is "Push" or "Sync".
     */
    private void sendMsg(String bizKey, Bundle bundle, String type) {
        ArrayList<SecurityMsgListener> listenerList = getMsgListenerByKey(bizKey);
        // 发送消息
        for (SecurityMsgListener msgListener : listenerList) {
            msgListener.onParamsParsed(type, bundle);
        }
    }

    /**
     * 业务注册要监听的安全类Sync消息
     *
     * @param listener 安全类sync消息监听器SecurityMsgListener
     * @param bizKey   业务Key，见SecurityMsgListener
     */
    public void registerMsgListener(SecurityMsgListener listener, String bizKey) {
        // Duplicates are not checked, so the same listener added twice is called twice per
        // message.
        getMsgListenerByKey(bizKey).add(listener);
        // listener must be non-null, because toString is called for the log after the add.
        LoggerFactory.getTraceLogger().info(TAG, "SecurityMsgListener registered:[BizKey]" + bizKey + ",[SecurityMsgListener]:" + listener.toString());
    }

    /**
     * 业务注销SecurityMsgListener
     *
     * @param listener 要注销的Listener
     * @param bizKey   业务Key
     */
    public void unRegisterMsgListener(SecurityMsgListener listener, String bizKey) {
        // Removes only the first matching entry, so a listener added twice stays once.
        getMsgListenerByKey(bizKey).remove(listener);
        LoggerFactory.getTraceLogger().info(TAG, "SecurityMsgListener removed:[BizKey]" + bizKey + ",[SecurityMsgListener]:" + listener.toString());
    }

    /**
     * 发送Push类安全消息给业务监听器
     *
     * @param bizKey 业务Key,见SecurityMsgListener
     * @param bundle 要发送的安全消息，已经过解析
     */
    public void sendPushMsg(String bizKey, Bundle bundle) {
        sendMsg(bizKey, bundle, "Push");
    }

    /**
     * 发送Sync类安全消息给业务监听器
     *
     * @param bizKey 业务Key,见SecurityMsgListener
     * @param bundle 要发送的安全消息，已经过解析
     */
    public void sendSyncMsg(String bizKey, Bundle bundle) {
        sendMsg(bizKey, bundle, "Sync");
    }

    /**
     * 初始化SecurityMsgCenter
     */
    public void doInit() {
        // Each init call adds a new listener, so running doInit after the starters gives every
        // message twice.
        LoggerFactory.getTraceLogger().info(TAG, "doinit");
        initVerifyIdentity();
        initDeviceLock();
    }

    public void initVerifyIdentity() {
        if (mService == null) {
            fetchService();
            if (mService == null) {
                LoggerFactory.getTraceLogger().debug(TAG, "initVerifyIdentity() mService 再次获取又失败，直接return掉");
                return;
            }
        }
        // The callback forwards by the incoming biz, so this key must equal the listener key
        // below.
        mService.registerBizCallback("MIC-VERIFY",
            SecurityMsgParseSyncCallback.getInstance());
        registerMsgListener(new VerifyIdentityMsgListener(), "MIC-VERIFY");
    }

    public void initDeviceLock() {
        if (mService == null) {
            fetchService();
            if (mService == null) {
                // This path reports an event instead of a trace log; nothing is registered for the
                // device lock.
                LogUtils.event("UC-MSG-CENTER-161122", "msg_center_error", null, null, null, null);
                return;
            }
        }
        mService.registerBizCallback(DeviceLockMsgListener.BizKey,
            SecurityMsgParseSyncCallback.getInstance());
        registerMsgListener(new DeviceLockMsgListener(), DeviceLockMsgListener.BizKey);
    }
}
