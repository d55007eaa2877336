/*
 * Sends client events up to the server over a long-link sync channel, each tagged with one of five
 * business keys. A single lazily created instance looks up the sync service and registers the same
 * SyncUpResultLogger for all five keys, so every upstream result is only logged. Each public
 * method builds a SyncUpMessage with a payload, a key and timing fields, hands it to the service,
 * and logs what was sent. The burn-after-read and screenshot methods serialize a FireModeCommand
 * to JSON as the payload.
 */
package com.alipay.mobile.socialcommonsdk.api.syncup;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * 处理长链上行到服务端的内容，
 * 上行结果回调 onSyncUpResult 只打印日志
 *
 */
public class SyncUpManager {
    //阅后即焚
    public static final String BIZ_SYNC_UCHAT_FIRE = "UP-UCHAT-FIRE";
    //阅后即焚截屏
    public static final String BIZ_SYNC_UCHAT_SHOT = "UP-UCHAT-SHOT";
    //生活圈
    public static final String BIZ_SYNC_TIMELINE = "UP-UCHAT-LC";
    
    // 有新的小秘书消息保存时的通知
    public static final String BIZ_SYNC_SAVE_TIPS = "UP-UCHAT-TIP";
    // 用户关闭了小秘书广播
    public static final String BIZ_SYNC_CLOSE_TIPS = "UP-UCHAT-TIPCLOSE";
    
    /**
     * Set once by the constructor; every send method relies on it being non-null.
     */
    LongLinkSyncService syncService = null;

    /**
     * One shared logger instance serves as the send callback for every business key.
     */
    private SyncUpResultLogger callback = new SyncUpResultLogger();

    private SyncUpManager() {
        // Must come before the registrations below, which all go through this service.
        syncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());

        syncService.registerSendCallback(BIZ_SYNC_UCHAT_FIRE, callback);
        syncService.registerSendCallback(BIZ_SYNC_UCHAT_SHOT, callback);
        syncService.registerSendCallback(BIZ_SYNC_TIMELINE, callback);
        syncService.registerSendCallback(BIZ_SYNC_SAVE_TIPS, callback);
        syncService.registerSendCallback(BIZ_SYNC_CLOSE_TIPS, callback);
    }

    /**
     * Holder idiom: the instance is built, and the service looked up, only when getInstance first
     * touches this class, and class initialization makes that happen once.
     */
    private static final class SyncUpManagerHolder {
        private static final SyncUpManager instance = new SyncUpManager();
    }

    public static final SyncUpManager getInstance() {
        return SyncUpManagerHolder.instance;
    }
    
    /**
     * 用户关闭了小秘书广播
     * @param uid
     */
    public void closePrivateTipsBySync(String uid) {
        SyncUpMessage upMessage = new SyncUpMessage();
        // The raw user id is the whole payload, with no JSON wrapping.
        upMessage.msgData = uid;
        upMessage.biz = BIZ_SYNC_CLOSE_TIPS;
        upMessage.sendTime = 0;
        upMessage.expireTime = 0;
        syncService.sendSyncMsgNeedCallback(upMessage);
        SocialLogger.info("cm", "closePrivateTipsBySync upMessage = " + upMessage);
    }

    
    /**
     * @param toUid
     * @param toType
     * @param msgId
     * @param clientMsgId
     */
    public void reportHasRead(final String toUid, final String toType, final long msgId, final String clientMsgId) {
        // Unlike the other send methods, the message is built and sent on a background thread, so
        // this returns before the send and its log line happen; the parameters are final so the
        // runnable can capture them.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String syncMsgId = null;
                SyncUpMessage upMessage = new SyncUpMessage();
                FireModeCommand fireCommand = new FireModeCommand();
                fireCommand.toUid = toUid;
                fireCommand.toType = toType;
                fireCommand.msgId = msgId;
                fireCommand.clientMsgId = clientMsgId;
                // The JSON body carries all four command fields.
                upMessage.msgData = JSON.toJSONString(fireCommand);
                upMessage.biz = BIZ_SYNC_UCHAT_FIRE;
                upMessage.sendTime = 0;
                upMessage.expireTime = 0;
                // The returned id is used only for the log line.
                syncMsgId = syncService.sendSyncMsgNeedCallback(upMessage);
                SocialLogger.info("cm", "reportHasRead syncMsgId = " + syncMsgId + "upMessage.msgData = " + upMessage.msgData);
            }
        });
    }

    /**
     * @param toUid
     * @param toType
     */
    public void reportHasTakenScreenShot(String toUid, String toType) {
        String syncMsgId = null;
        SyncUpMessage upMessage = new SyncUpMessage();
        // Only the target fields are set; msgId stays 0 and clientMsgId stays unset.
        FireModeCommand fireCommand = new FireModeCommand();
        fireCommand.toUid = toUid;
        fireCommand.toType = toType;
        upMessage.msgData = JSON.toJSONString(fireCommand);
        upMessage.biz = BIZ_SYNC_UCHAT_SHOT;
        upMessage.sendTime = 0;
        // 24 * 60 * 60 * 1000 = 86,400,000, a day if counted in milliseconds; every other message
        // here sends 0.
        upMessage.expireTime = 24 * 60 * 60 * 1000;
        syncMsgId = syncService.sendSyncMsgNeedCallback(upMessage);
        SocialLogger.info("cm", "reportHasTakenScreenShot syncMsgId = " + syncMsgId + "upMessage.msgData = " + upMessage.msgData);
    }
    
    /**
     *  有新的小秘书消息保存时的通知 
     * @param data
     */
    public void savePrivateTipsBySync(String data) {
        SyncUpMessage upMessage = new SyncUpMessage();
        // The caller-supplied string goes out unchanged as the payload.
        upMessage.msgData = data;
        upMessage.biz = BIZ_SYNC_SAVE_TIPS;
        upMessage.sendTime = 0;
        upMessage.expireTime = 0;
        syncService.sendSyncMsgNeedCallback(upMessage);
        SocialLogger.info("cm", "savePrivateTipsBySync upMessage = " + upMessage);
    }

}
