/*
 * Concrete sync callback, shared as a singleton by every key SecurityMsgCenter registers. The
 * service hands SyncMessage objects to onReceiveMessage. That method parses the body into Bundles,
 * forwards each through SecurityMsgCenter.sendSyncMsg under the message's biz, then acknowledges
 * the message to LongLinkSyncService.
 */
package com.alipay.mobile.security.msgcenter;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.Iterator;
import java.util.List;

/**
 * Sync消息处理对象
 */
public class SecurityMsgParseSyncCallback extends SecurityMsgParseBaseSyncCallback {
    private static final String TAG = "SecurityMsgParseSyncCallback";
    /**
     * 单例对象
     */
    static SecurityMsgParseSyncCallback mInstance;
    /**
     * 同步服务实例
     */
    LongLinkSyncService mService;
    
    public SecurityMsgParseSyncCallback() {
        super();
        // The constructor is public, so instances made outside getInstance each do their own
        // service lookup.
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
     * @return
     */
    public static SecurityMsgParseSyncCallback getInstance() {
        if (mInstance == null) {
            mInstance = new SecurityMsgParseSyncCallback();
        }
        return mInstance;
    }

    @Override
    public void onParamsParsed(String bizKey, Bundle msg) {
        // The biz of the incoming sync message is used as the routing key into SecurityMsgCenter.
        SecurityMsgCenter.getInstance().sendSyncMsg(bizKey, msg);
        LoggerFactory.getTraceLogger().info(TAG, "经消息中心发Sync消息。biz:" + bizKey + "，消息内容：" + msg.toString());
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {
    }

    @Override
    public void onReceiveMessage(SyncMessage message) {
        LoggerFactory.getTraceLogger().info(TAG, message.toString());
        List msgList = parseMessage(message.msgData);
        // An empty list from a blank or malformed body skips delivery but still reaches the
        // acknowledgement below.
        if (msgList != null && msgList.size() > 0) {
            LoggerFactory.getTraceLogger().info(TAG, "Sync消息(biz:" + message.biz + ",id:" + message.id 
                    + ")包含[" + msgList.size() + "]条子消息");
            Iterator iter = msgList.iterator();
            while (iter.hasNext()) {
                Bundle securityMsg = (Bundle)iter.next();
                onParamsParsed(message.biz, securityMsg);
            }
        }
        // Acknowledgement runs only after every sub-message has been delivered synchronously.
        // Without a service none is sent, which the log warns may make old messages arrive again.
        if (mService != null) {
            LoggerFactory.getTraceLogger().info(TAG, "报告sync消息已收到[userId:" + message.userId + ",biz:" + message.biz + ",id:" +
                    message.id);
            mService.reportMsgReceived(message.userId, message.biz, message.id);
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "报告sync消息收到出现异常！会导致旧消息重发！[userId:" + message.userId + ",biz:" + message.biz + ",id:" +
                    message.id);
        }
    }
}
