/*
 * Routes security messages by business key to registered SecurityMsgListener objects. A lazily
 * created singleton holds a map from bizKey to a list of listeners, plus a LongLinkSyncService
 * looked up from the framework context. The init methods register the shared
 * SecurityMsgParseSyncCallback with that service for a key and add the matching listener. Parsed
 * messages come back through sendSyncMsg or sendPushMsg, which call each listener for the key in
 * the order it was registered.
 */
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

public class SecurityMsgCenter {
    private static final String                       TAG                       = "SecurityMsgCenter";
    /**
     * 消息监听对象的集合map
     */
    Map                                               mSecurityMsgListenerListMap;

    /**
     * 同步服务实例
     */
    LongLinkSyncService                               mService;

    /**
     * 单例对象
     */
    private static SecurityMsgCenter                  mInstance;

    private SecurityMsgCenter() {
        mSecurityMsgListenerListMap    = new HashMap();

        fetchService();
    }

    /**
     * 获取同步服务实例
     */
    private void fetchService() {
        // A null result leaves mService as it was, so a failed retry never clears a service that
        // was already fetched.
        LongLinkSyncService syncService = (LongLinkSyncService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
        if (syncService == null) {
            LoggerFactory.getTraceLogger().info(TAG, "syncService is null! SecurityMsgCenter build failed");
            return;
        }
        mService = syncService;
    }

    /**
     * 获取单例对象
     */
    public static SecurityMsgCenter getInstance() {
        // The class-level lock makes check-and-create atomic, so concurrent first calls share one
        // instance.
        synchronized (SecurityMsgCenter.class) {
            if (mInstance == null) {
                mInstance = new SecurityMsgCenter();
            }
            return mInstance;
        }
    }

    /**
     * 根据bizKey获取对应的监听者对象集合
     * @param bizKey
     * @return
     */
    private ArrayList getMsgListenerByKey(String bizKey) {
        // Any lookup, including from sendMsg or unRegisterMsgListener with an unknown key, inserts
        // an empty list for that key.
        ArrayList msgListenerList = (ArrayList)mSecurityMsgListenerListMap.get(bizKey);
        if ( msgListenerList == null){
            msgListenerList = new ArrayList();
            mSecurityMsgListenerListMap.put(bizKey,msgListenerList);
        }
        return msgListenerList;
    }

    /**
     * 发送消息
     * @param bizKey
     * @param msg
     */
    private void sendMsg(String bizKey,Bundle msg,String msgSource){
        ArrayList securityMsgListenerList = getMsgListenerByKey(bizKey);
        for(Object listener :securityMsgListenerList){
            // Every element must be a SecurityMsgListener, or this cast throws. The listener's
            // first argument is the source label ("Push" or "Sync"), not the bizKey.
            SecurityMsgListener msgListener = (SecurityMsgListener)listener;
            msgListener.onParamsParsed(msgSource, msg);
        }
    }

    /**
     * 初始化
     */
    public void doInit(){
        LoggerFactory.getTraceLogger().info(TAG, "doinit");

        initVerifyIdentity();

        //设备锁
        initDeviceLock();
    }

    /**
     * 初始化设备锁
     */
    public void initDeviceLock() {
        // Second lookup attempt; if it also fails, an event is logged and neither the callback nor
        // the listener is registered.
        if (mService == null) {
            fetchService();
            if (mService == null) {
                LogUtils.event("UC-MSG-CENTER-161122", "msg_center_error", null, null, null, null);
                return;
            }
        }
        // The callback is registered with the service first, then a new DeviceLockMsgListener is
        // appended. Each call adds another listener, so after two calls every message reaches two
        // listeners.
        mService.registerBizCallback(DeviceLockMsgListener.BizKey, SecurityMsgParseSyncCallback.getInstance());
        registerMsgListener(new DeviceLockMsgListener(),DeviceLockMsgListener.BizKey);
    }

    /**
     * 初始化身份核验消息监听
     */
    public void initVerifyIdentity() {
        if (mService == null) {
        	fetchService();
        	
        	if(mService == null){
        		LoggerFactory.getTraceLogger().debug(TAG, "initVerifyIdentity() mService 再次获取又失败，直接return掉");
                return;
        	}
        } 
        // Same pattern under the literal key "MIC-VERIFY". This is reachable from both doInit and
        // SecurityMsgParseSyncSecondaryStarter, and each call appends another
        // VerifyIdentityMsgListener.
        mService.registerBizCallback("MIC-VERIFY", SecurityMsgParseSyncCallback.getInstance());
        registerMsgListener(new VerifyIdentityMsgListener(),"MIC-VERIFY");
    }


    /**
     * 注册消息处理对象
     * @param messageListener 消息处理的业务对象
     * @param bizKey
     */
    public void registerMsgListener(SecurityMsgListener messageListener,String bizKey) {
        ArrayList msgList = getMsgListenerByKey(bizKey);
        // Duplicates are not checked, so a listener added twice is notified twice per message.
        msgList.add((Object)messageListener);
        LoggerFactory.getTraceLogger().info(TAG, "SecurityMsgListener registered:[BizKey]" + bizKey + ",[SecurityMsgListener]:" + messageListener.toString());
    }

    public void sendPushMsg(String bizKey,Bundle msg){
        sendMsg(bizKey,msg,SecurityMsgConstants.MSG_SOURCE_PUSH);
    }

    public void sendSyncMsg(String bizKey,Bundle msg){
        sendMsg(bizKey,msg,SecurityMsgConstants.MSG_SOURCE_SYNC);
    }

    /**
     * 解除注册消息处理对象
     * @param messageListener 消息处理的业务对象
     * @param bizKey
     */
    public void unRegisterMsgListener(SecurityMsgListener messageListener,String bizKey) {
        ArrayList msgList = getMsgListenerByKey(bizKey);
        // ArrayList.remove(Object) drops only the first equal entry, so a listener added twice
        // needs two calls; removing an absent listener changes nothing.
        msgList.remove((Object)messageListener);
        LoggerFactory.getTraceLogger().info(TAG, "SecurityMsgListener removed:[BizKey]" + bizKey + ",[SecurityMsgListener]:" + messageListener.toString());
    }
    
    
    public class SecurityMsgConstants{
    	public final static String MSG_SOURCE_PUSH = "Push";
        public final static String MSG_SOURCE_SYNC = "Sync";
    }
}
