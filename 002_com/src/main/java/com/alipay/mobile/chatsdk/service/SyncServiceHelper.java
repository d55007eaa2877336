/*
 * Wraps the long-link sync service. Each method looks up the service lazily and, if it is found,
 * either registers an ISyncCallback under one or more channel names, sends an upstream sync
 * message, or acknowledges a received message. When the service cannot be found, the register
 * methods return false and the others log and return; the lookup is retried on the next call. The
 * looked-up service is cached in a static field shared by all methods. Only chat registration is
 * guarded against repeating; the other channels are registered again on every call.
 */
package com.alipay.mobile.chatsdk.service;

import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;

public class SyncServiceHelper {

    /**日志*/
    private static final String LOGTAG      = "chatsdk_" + SyncServiceHelper.class.getSimpleName();
    /**longLinkService*/
    private static volatile LongLinkSyncService longLinkSyncService = null;
    
    /**
     * Set after the first chat callback registration and never cleared, so later chat
     * registrations in this process are skipped.
     */
    private static volatile boolean isRegistered = false;

    /**
     * 获取长连接同步服务，首次调用时查找并缓存
     */
    private static LongLinkSyncService checkLinkSyncService() {
        // The lock keeps concurrent first calls from repeating a lookup that has already
        // succeeded. A null result is not cached, so the next call looks the service up again.
        synchronized (SyncServiceHelper.class) {
            if (longLinkSyncService == null) {
                longLinkSyncService = (LongLinkSyncService) MicroServiceUtil.getExtServiceByInterface(LongLinkSyncService.class);
            }
            return longLinkSyncService;
        }
    }

    /**
     * 注册聊天消息推送的回调类
     * 
     * @param callback ISyncCallBack的实例
     */
    public static boolean registerChatSyncCallback(ISyncCallback callback) {
        synchronized (SyncServiceHelper.class) {
            if (checkLinkSyncService() == null) {
                LogUtilChat.e(LOGTAG, "registerChatSyncCallback: [ longLinkSyncService=null ]");
                return false;
            } else {
                // A second call still returns true but does not register the callback it is given;
                // the callback passed on the first call is the one registered.
                if(!isRegistered){
                    longLinkSyncService.registerBizCallback("chat", callback);
                    isRegistered = true;
                }
                return true;
            }
        }
    }
    
    /**
     * 注册公众号资讯推送的回调类
     *
     * @param callback ISyncCallBack的实例
     */
    public static boolean registerNewsSyncCallback(ISyncCallback callback) {
        // Unlike chat registration, this runs without the class lock or a once-only flag, so each
        // call invokes registerBizCallback again under the same name.
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "registerChatSyncCallback: [ longLinkSyncService=null ]");
            return false;
        } else {
            // The field is read directly after the check; it only ever changes from null to a
            // service, so it is non-null here.
            longLinkSyncService.registerBizCallback("public-gplugin",
                    callback);
            return true;
        }
    }


    /**
     *  注册公众号关注消息推送的回调类
     * @param callback
     * @return
     */
    public static boolean registerRelationSyncCallback(ISyncCallback callback) {
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "registerChatSyncCallback: [ longLinkSyncService=null ]");
            return false;
        } else {
            longLinkSyncService.registerBizCallback("public-follow",
                callback);
            return true;
        }
    }

    /**
     * 注册TM生活回复消息推送的回调类
     *
     * @param callback ISyncCallBack的实例
     */
    public static boolean registerCcMsgSyncCallback(ISyncCallback callback) {
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "registerCcMsgSyncCallback: [ longLinkSyncService=null ]");
            return false;
        } else {
            longLinkSyncService.registerBizCallback("LIFE-REPLY",
                    callback);
            return true;
        }
    }


    /**
     * 注册TM生活消息列表推送的回调类
     *
     * @param callback ISyncCallBack的实例
     */
    public static boolean registerTMLifeMsgSyncCb(ISyncCallback callback) {
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "registerTMLifeMsgSyncCb: [ longLinkSyncService=null ]");
            return false;
        } else {
            longLinkSyncService.registerBizCallback("TMLIFE-DYNAMICS",
                callback);
            return true;
        }
    }


    /**
     * 注册生活服务号 点赞消息推送的回调类
     *
     * @param callback ISyncCallBack的实例
     */
    public static boolean registerTMLifePraiseSyncCb(ISyncCallback callback) {
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "registerTMLifePraiseSyncCb: [ longLinkSyncService=null ]");
            return false;
        } else {
            longLinkSyncService.registerBizCallback(
                    "TM-LIFE-APP-PRAISE", callback);
            return true;
        }
    }


    /**
     * 注册TM生活关注消息推送的回调类
     *
     * @param callback ISyncCallBack的实例
     */
    public static boolean registerTMLifeRelationSyncCb(ISyncCallback callback) {
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "registerTMLifeRelationSyncCb: [ longLinkSyncService=null ]");
            return false;
        } else {
            longLinkSyncService.registerBizCallback("TMLIFE-FOLLOW",
                callback);
            return true;
        }
    }

    public static void sendMsg(SyncUpMessage syncUpMessage) {
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "sendMsg common : [ longLinkSyncService=null ]");
            return;
        }
        // syncUpMessage is dereferenced for logging, so a null message throws NullPointerException
        // before anything is sent.
        LogCatUtil.debug(LOGTAG,"longLinkSync sendMsg:[ syncMessage= " + syncUpMessage.toString()+" ]");
        longLinkSyncService.sendSyncMsg(syncUpMessage);
    }

    public static void sendMsg(String syncMsgBody) {
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "sendMsg chat : [ longLinkSyncService=null ]");
            return;
        }
        // A plain string body is always sent on the chat channel.
        longLinkSyncService.sendSyncMsg("chat", syncMsgBody);
    }

    public static void reportMsgReceived(String target, String id, String bizType) {
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "reportMsgReceived : [ longLinkSyncService=null ]");
            return;
        }
        String pairString = "bizType=" + bizType + "; " + ": id=" + id;
        LogUtilChat.e(LOGTAG, "reportMsgReceived " + pairString);
        // The arguments are passed as target, bizType, id, which is a different order from this
        // method's own parameters.
        longLinkSyncService.reportMsgReceived(target, bizType, id);
    }


    /**
     * 注册公众号卡片推送
     *
     * @param callback ISyncCallBack的实例
     */
    public static boolean registerPPGraySyncCallback(ISyncCallback callback) {
        if (checkLinkSyncService() == null) {
            LogUtilChat.e(LOGTAG, "registerPPGraySyncCallback: [ longLinkSyncService=null ]");
            return false;
        } else {
            // The same callback is registered under five channel names, so it receives messages
            // from all of them.
            longLinkSyncService.registerBizCallback(
                "PP-GRAYCOMMON", callback);
            longLinkSyncService.registerBizCallback(
                "PP-GRAYCOMMON-WHOLE", callback);
            longLinkSyncService.registerBizCallback(
                "PP-GRAYCOMMON-UID", callback);

            longLinkSyncService.registerBizCallback(
                "SINGLE-POINT-READING", callback);
            longLinkSyncService
                .registerBizCallback("ANTX-READING", callback);

            return true;
        }
    }

}
