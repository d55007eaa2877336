/*
 * A Runnable that makes repeated send attempts for one uplink tunnel message. On each run it
 * either sends the JSON stored at construction through SyncServiceHelper or, after tryTimes sends,
 * gives up. Giving up marks the message "fail" in the database, reports the status through
 * MsgEventDispatch and asks the owning MsgSend to cancel it by tunnel id.
 */
package com.alipay.mobile.chatsdk.msg;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.model.TunnelMessageUp;
import com.alipay.mobile.chatsdk.service.SyncServiceHelper;
import com.alipay.mobile.chatsdk.util.LogUtilChat;

/**
 * 消息发送任务，超过尝试次数后，会被移除取消发送,并告知上层，消息发送失败
 */
class MsgSend$MsgSendTask implements Runnable {

    final MsgSend   msgSend;
    TunnelMessageUp tunnelMsg;
    String          msgJson;
    int             tryTimes;
    /**
     * Counts calls to run and is compared with tryTimes before it is incremented.
     */
    int             cnt;

    public MsgSend$MsgSendTask(MsgSend msgSend, TunnelMessageUp msg, int tryTimes) {
        this.msgSend = msgSend;
        this.tunnelMsg = msg;
        this.tryTimes = tryTimes;
        this.cnt = 0;
        // The message is serialized once here, so every retry sends the same JSON string.
        msgJson = JSON.toJSONString(tunnelMsg);
    }

    @Override
    public void run() {
        // Because cnt is tested before the increment, tryTimes = 3 means runs one to three send
        // and the fourth run takes the failure path.
        LogUtilChat.d(MsgSend.LOGTAG, "MsgSendTask#run:[ tryTimes=" + tryTimes + " ][ cnt=" + cnt
                            + " ][ msgJson=" + msgJson + " ]");
        // 最终发送失败,取消任务，移除超时消息
        if (cnt++ >= tryTimes) {

            // 将此条消息在DB 库标注为 发送失败
        	ChatMsgDbManager.getInstance().chatSetMsgStatusByLocalMsgId(Integer.valueOf(MsgHelper.getMsgmIdbyTunnelmId(tunnelMsg.mId)).intValue(), "fail");

            // 告知上层
            MsgEventDispatch.getInstance().dispathMsgStatus(this.tunnelMsg.appId, MsgHelper.getMsgmIdbyTunnelmId(tunnelMsg.mId),
        			"fail");
            // 消息超时 或者发送失败
            msgSend.cancelSendMsg(this.tunnelMsg.mId);
        } else {
            SyncServiceHelper.sendMsg(msgJson);
        }
    }
}
