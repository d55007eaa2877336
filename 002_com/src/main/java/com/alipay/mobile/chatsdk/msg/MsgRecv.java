/*
 * Takes sync messages from the long-link channel, splits each one's JSON array into
 * TunnelMessageDown entries, and routes each entry by its st value. Status 1 is a new incoming
 * message: it is checked for duplicates, stored in the chat database and dispatched to listeners.
 * Statuses 2, 3 and 4 cancel the pending send timer of a message this client sent, then set its
 * stored status to success, sensitive or fail and announce that. recvChatMsgFromServer is the
 * entry point and sets each entry's toId. It reports receipt in a finally block, so that happens
 * even when parsing fails.
 */
package com.alipay.mobile.chatsdk.msg;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.MessagePayload;
import com.alipay.mobile.chatsdk.api.SimplePublicInfo;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.model.TunnelMessageDown;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.service.SyncServiceHelper;
import com.alipay.mobile.chatsdk.util.LifeAppUtils;
import com.alipay.mobile.chatsdk.util.LogAgent;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.publiccore.client.message.CcMsgInfo;
import com.alipay.publiccore.client.message.MsgBizType;

import java.sql.SQLException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgRecv {

    private final String LOGTAG = "chatsdk_" + MsgRecv.class.getSimpleName();

    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to an object that is not fully built.
     */
    private static volatile MsgRecv instance;

    private MsgRecv() {
    }

    public static MsgRecv getInstance() {
        if (instance == null) {
            synchronized (MsgRecv.class) {
                // The second null check under the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new MsgRecv();
                }
            }
        }
        return instance;
    }

    /**
     * Raised on every processOneMsg call, including entries that the validation below rejects.
     */
    int count = 0;

    /**
     * Validates one entry, parses its payload, fills the fields that every status shares, and
     * hands off by st. isMoreAndroidMsg becomes hasMore on the ChatMessage.
     */
    private void processOneMsg(TunnelMessageDown tunnelMsg, boolean isMoreAndroidMsg) {
        LogUtilChat.d(LOGTAG, "processOneMsg:");
        count++;
        // toId is copied from the sync message's userId by the caller. An entry missing toId, st
        // or appId is logged and dropped.
        if (TextUtils.isEmpty(tunnelMsg.toId) || TextUtils.isEmpty(tunnelMsg.st)
            || TextUtils.isEmpty(tunnelMsg.appId)) {
            LogUtilChat.e(LOGTAG,
                "recvMsgFromServer[ toId=" + tunnelMsg.toId + " ][ st=" + tunnelMsg.st + " ][ appId=" + tunnelMsg.appId + " ]");
            return;
        }
        ChatMessage message = new ChatMessage();
        MessagePayload payload;
        try {
            LogUtilChat.i(LOGTAG, "recvMsg : " + tunnelMsg.pl);
            // The payload is parsed for every status but only st 1 uses it, so an unparsable pl
            // also drops a status 2 to 4 update.
            payload = JSON.parseObject(tunnelMsg.pl, MessagePayload.class);
        } catch (Exception e) {
            LogUtilChat.w(LOGTAG, "recvMsgFromServer:[ parseObject MessagePayload failed ]");
            return;
        }
        message.hasMore = isMoreAndroidMsg;
        message.appId = tunnelMsg.appId;
        message.userId = tunnelMsg.toId;
        // mct is read as epoch milliseconds. The current time is used only when its string form is
        // empty.
        if (TextUtils.equals(String.valueOf(tunnelMsg.mct), "")) {
            message.mct = new Date();
        } else {
            message.mct = new Date(tunnelMsg.mct);
        }
        // Any st value other than 1 to 4 gets no handling after the shared fields are set.
        if (TextUtils.equals(tunnelMsg.st, "1")) {
            processOneMsgSt1(tunnelMsg, message, payload);
        } else if (TextUtils.equals(tunnelMsg.st, "2")) {
            processOneMsgSt2(tunnelMsg, message);
        } else if (TextUtils.equals(tunnelMsg.st, "3")) {
            processOneMsgSt3(tunnelMsg, message);
        } else if (TextUtils.equals(tunnelMsg.st, "4")) {
            processOneMsgSt4(tunnelMsg, message);
        }

    }

    private void processOneMsgSt2(TunnelMessageDown tunnelMsg, ChatMessage message) {
        LogUtilChat.i(LOGTAG, "processOneMsgSt2:[ message status # st:2 ]");
        // 表示消息发送成功
        if (TextUtils.isEmpty(tunnelMsg.mId) || !tunnelMsg.mId.matches("\\d+\\|\\d+")) {
            LogUtilChat.e(LOGTAG,
                "processOneMsgSt2: [  mId invalid  ][ tunnelMsg.mId=" + tunnelMsg.mId + " ]");
            return;
        }
        /**
         * 需要取消掉ACK倒计时
         */

        MsgSend.getInstance().cancelSendMsg(tunnelMsg.mId);

        // The local row id is derived from the tunnel mId. If it is not a valid int, parseInt
        // throws, and the per-entry catch in recvChatMsgFromServer skips this entry.
        String sMsgmId = MsgHelper.getMsgmIdbyTunnelmId(tunnelMsg.mId);
        int msgmId = Integer.parseInt(sMsgmId);
        ChatMessage dbMsg = ChatMsgDbManager.getInstance()
            .chatQueryMsgByLocalMsgId(message.userId, message.appId, msgmId);
        String status = dbMsg == null ? null : dbMsg.msgStatus;
        // Only a row still in "sending" moves to success. A missing row gives a null status, and
        // that takes this branch too, so a late ack cannot overwrite fail or sensitive.
        if (!TextUtils.equals(status, "sending")) {
            LogUtilChat.w(LOGTAG, "processOneMsgSt2: [ msg already mark failed or success ]"
                + " [ msg status do not send ]");

        } else {
            // The status and mk are stored before the status event is dispatched, so listeners
            // that reload the row see the new values.
            ChatMsgDbManager.getInstance().chatSetMsgStatusByLocalMsgId(message.userId,
                message.appId, msgmId, "success");
            ChatMsgDbManager.getInstance().chatSetMsgMkByLocalMsgId(message.userId, message.appId,
                msgmId, tunnelMsg.mk);
            MsgEventDispatch.getInstance().dispathMsgStatus(tunnelMsg.appId, String.valueOf(msgmId),
                "success");
        }
    }

    /**
     * Marks a sent message as blocked for sensitive words. Unlike st 2, any existing status except
     * fail is overwritten, including success, and the server's ext is stored as well.
     */
    private void processOneMsgSt3(TunnelMessageDown tunnelMsg, ChatMessage message) {
        LogUtilChat.i(LOGTAG, "processOneMsgSt3:[ message status # st:3 ]");
        if (TextUtils.isEmpty(tunnelMsg.mId) || !tunnelMsg.mId.matches("\\d+\\|\\d+")) {
            LogUtilChat.e(LOGTAG,
                "processOneMsgSt3: [ mId invalid ][ tunnelMsg.mId=" + tunnelMsg.mId + " ]");
            return;
        }
        MsgSend.getInstance().cancelSendMsg(tunnelMsg.mId);

        String sMsgmId = MsgHelper.getMsgmIdbyTunnelmId(tunnelMsg.mId);
        int msgmId = Integer.parseInt(sMsgmId);
        ChatMessage dbMsg = ChatMsgDbManager.getInstance().chatQueryMsgByLocalMsgId(message.userId,
            message.appId, msgmId);
        //已经是失败状态不需要改为敏感词
        if (null == dbMsg || TextUtils.equals(dbMsg.msgStatus, "fail")) {
            LogUtilChat.w(LOGTAG, "processOneMsgSt3: [ msg already mark failed ] [ msg status do not send ]");
        } else {
            ChatMsgDbManager.getInstance().chatSetMsgStatusByLocalMsgId(message.userId,
                message.appId, msgmId, "sensitive");
            ChatMsgDbManager.getInstance().chatSetMsgMkByLocalMsgId(message.userId, message.appId,
                msgmId, tunnelMsg.mk);
            ChatMsgDbManager.getInstance().chatSetMsgExtByLocalMsgId(message.userId, message.appId,
                msgmId, tunnelMsg.ext);
            MsgEventDispatch.getInstance().dispathMsgStatus(tunnelMsg.appId, String.valueOf(msgmId), "sensitive");
        }
    }

    /**
     * Marks a sent message as failed, using the same mId checks and timer cancel as st 2 and st 3.
     * A row already at fail, or absent, gets no new write or event.
     */
    private void processOneMsgSt4(TunnelMessageDown tunnelMsg, ChatMessage message) {
        LogUtilChat.i(LOGTAG, "processOneMsgSt4:[ message status # st:4 ]");
        if (TextUtils.isEmpty(tunnelMsg.mId) || !tunnelMsg.mId.matches("\\d+\\|\\d+")) {
            LogUtilChat.e(LOGTAG,
                "processOneMsgSt4: [ mId invalid ][ tunnelMsg.mId=" + tunnelMsg.mId + " ]");
            return;
        }
        MsgSend.getInstance().cancelSendMsg(tunnelMsg.mId);

        String sMsgmId = MsgHelper.getMsgmIdbyTunnelmId(tunnelMsg.mId);
        int msgmId = Integer.parseInt(sMsgmId);
        ChatMessage dbMsg = ChatMsgDbManager.getInstance().chatQueryMsgByLocalMsgId(message.userId,
            message.appId, msgmId);
        //已经是失败状态不需要再改为失败
        if (null == dbMsg || TextUtils.equals(dbMsg.msgStatus, "fail")) {
            LogUtilChat.w(LOGTAG, "processOneMsgSt3: [ msg already mark failed or success or sensitive ] [ msg status do not send ]");
        } else {
            ChatMsgDbManager.getInstance().chatSetMsgStatusByLocalMsgId(message.userId,
                message.appId, msgmId, "fail");
            ChatMsgDbManager.getInstance().chatSetMsgMkByLocalMsgId(message.userId, message.appId,
                msgmId, tunnelMsg.mk);
            MsgEventDispatch.getInstance().dispathMsgStatus(tunnelMsg.appId, String.valueOf(msgmId), "fail");
        }

    }

    /**
     * Handles a new incoming message. It returns early for a missing mk, the two excluded senders,
     * a comment deletion, a synced copy of this device's own send, or a bMsgId already stored.
     * Otherwise it derives the read state and send type, stores the message unless its type is
     * excluded, caches account info, tracks unread non-followed messages and dispatches.
     */
    public void processOneMsgSt1(TunnelMessageDown tunnelMsg, ChatMessage message, MessagePayload payload) {
        LogUtilChat.i(LOGTAG, "processOneMsgSt1:[ new message # st:1 ]");
        if (TextUtils.isEmpty(tunnelMsg.mk)) {
            LogUtilChat.w(LOGTAG, "processOneMsgSt1[ msg mk is null ]");
            return;
        }
        // Messages from these two mFrom values are dropped before anything is stored or
        // dispatched.
        if (StringUtils.equalsIgnoreCase("ALIPAY_MSG", payload.mFrom)
            || StringUtils.equals("2014120100018252", payload.mFrom)) return;

        // 评论消息被删除时，更新本地消息的摘要和数据
        if (TextUtils.equals(payload.mBox, "comment")) {
            try {
                // Only comment messages whose data parses with operationType "D" are handled here.
                // Other comment messages go on through normal storage.
                CcMsgInfo ccMsg = JSON.parseObject(payload.mData, CcMsgInfo.class);
                if (ccMsg != null && TextUtils.equals(ccMsg.operationType, "D")) {
                    ChatMessage ccMessage = ChatMsgDbManager.getInstance().chatQueryMsgByMsgId(message.userId, message.appId, payload.bMsgId);
                    if (ccMessage != null) {
                        LogUtilChat.d(LOGTAG, "is delete cc msg, and update msg summary and data");
                        // The stored message keeps its summary. Its data is rewritten with
                        // isDeleted set and the new content, and the deletion notice itself is
                        // neither stored nor dispatched. Any exception here, including stored data
                        // that does not parse, reaches the catch below and drops the message.
                        CcMsgInfo group = JSON.parseObject(ccMessage.mData, CcMsgInfo.class);
                        group.isDeleted = true;
                        group.content = ccMsg.content;
                        ChatMsgDbManager.getInstance().chatUpdateMsgSummaryAndData(message.userId, message.appId, payload.bMsgId,
                                ccMessage.mSum, JSON.toJSONString(group));
                        return;
                    } else {
                        LogUtilChat.e(LOGTAG, "is delete cc msg, but can't find local to been delete msg");
                        return;
                    }
                }
            } catch (Exception e) {
                LogUtilChat.e(LOGTAG, "is not cc Msg mData=" + payload.mData);
                return;
            }
        }

        // By default the message counts as received, and its peer is the payload sender.
        message.msgDirection = "r";
        message.toId = payload.mFrom;
        message.ext = tunnelMsg.ext;
        // An ext carrying mFrom marks a message this user sent, synced back. Its direction becomes
        // "s" and the peer comes from ext. If a local row with the derived id has the same bTime,
        // the copy is already here and is dropped.
        if (!TextUtils.isEmpty(message.ext) && !TextUtils.isEmpty(tunnelMsg.mId)) {
            JSONObject _extObj;
            try {
                _extObj = new JSONObject(message.ext);
                String extMFrom = _extObj.optString("mFrom");
                if (extMFrom != null && !extMFrom.isEmpty()) {
                    message.msgDirection = "s";
                    message.toId = extMFrom;
                    String msgmId = MsgHelper.getMsgmIdbyTunnelmId(tunnelMsg.mId);
                    if (!TextUtils.isEmpty(msgmId)) {
                        try {
                            ChatMessage dbMsg = ChatMsgDbManager.getInstance().chatQueryMsgByLocalMsgId(
                                    message.userId, message.appId, Integer.parseInt(msgmId));
                            if (dbMsg != null && (dbMsg.bTime == payload.bTime)) {
                                LogUtilChat.w(LOGTAG, "processOneMsgSt1: [ msg is already in this device ] ");
                                return;
                            }
                        } catch (Exception e) {
                            LogUtilChat.e(LOGTAG, "processOneMsgSt1: [ ext ] [ Exception=" + e + " ]");
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                LogUtilChat.e(LOGTAG, "processOneMsgSt1: [ JSONException=" + e + " ]");
                // An ext that is not valid JSON drops the whole message, not just the direction
                // check.
                return;
            }
        }

        message.mk = tunnelMsg.mk;
        message.isSc = tunnelMsg.isSc;
        message.mSum = payload.mSum;
        message.mType = payload.mType;
        message.mExt = payload.mExt;
        message.bTime = payload.bTime;
        message.bMsgId = payload.bMsgId;
        message.isP = payload.isP;
        message.mData = payload.mData;
        // Incoming messages are stored as already delivered.
        message.msgStatus = "success";
        message.mBox = payload.mBox;
        message.isMsgProxySend = payload.isMsgProxySend;
        message.publicBizType = payload.publicBizType;
        message.lifeTemplateId = payload.lifeTemplateId;
        message.isLifeData = payload.isLifeData;
        message.contentId = payload.contentId;
        message.publicInfo = payload.publicInfo;
        message.mFrom = payload.mFrom;
        message.msgBizType = payload.msgBizType;
        message.mNewSum = payload.mNewSum;
        // Deduplicates by server message id, so a redelivered message is not stored or dispatched
        // again.
        if (ChatMsgDbManager.getInstance().chatQueryMsgByMsgId(message.userId,
                        message.appId, message.bMsgId) != null){
            LogUtilChat.w(LOGTAG, "processOneMsgSt1: msg is already in this device, msgId="+message.bMsgId);
            return;
        }

        FollowAccountBaseInfo followAccountBaseInfo = null;
        try {

            // Recommend messages keep their account record under the sender id plus "_rec". A
            // SQLException leaves the record null and processing goes on.
            if(TextUtils.equals(MsgBizType.RECOMMEND.getCode(), message.msgBizType)){
                followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().
                        getFollowAccountBaseInfo(message.userId, message.toId+"_rec");
            }else{
                followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().
                        getFollowAccountBaseInfo(message.userId, message.toId);
            }
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(LOGTAG, "processOneMsgSt1: [ 查询免打扰开关出错 ]", e);
        }
        LogUtilChat.e(LOGTAG, "processOneMsgSt1:FollowAccountBaseInfo already exist="+(followAccountBaseInfo != null)+";isFollow="+(followAccountBaseInfo != null ? followAccountBaseInfo.isFollow:false));

        // A found account record with disturb false marks the message read. Otherwise isSc "1"
        // marks it read, and anything else leaves it unread. reserv2 always mirrors isRead here.
        if ((followAccountBaseInfo != null) && !followAccountBaseInfo.disturb) {
            message.isRead = "y";
            message.reserv2 = "y";
        } else {
            if (TextUtils.equals(message.isSc, "1")) {
                message.isRead = "y";
                message.reserv2 = "y";
            }
            else {
                message.isRead = "n";
                message.reserv2 = "n";
            }
        }

        // add single/group for reserv1
        if (TextUtils.equals("img", message.mType) || TextUtils.equals("img_ext", message.mType) || TextUtils.equals("text", message.mType)) {
            message.reserv1 = "single";
            message.mSendType = "single";
        } else {
            message.reserv1 = payload.mSendType;
            message.mSendType = payload.mSendType;
        }

        // 服务端返回bTime字段有可能为0
        Date msgTime;
        // If bTime is 0 or negative, the tunnel's mct time is used for localTime instead.
        if (payload.bTime > 0) {
            msgTime = new Date(payload.bTime);
        } else {
            msgTime = message.mct;
        }
        message.localTime = msgTime;

        // The payload's raw value is copied, so "true" is stored as "true" rather than "y". The
        // unread check below only tests for "n".
        if ("y".equalsIgnoreCase(payload.readed) || "true".equalsIgnoreCase(payload.readed)) {
            message.isRead = payload.readed;
        }
        // A message is stored only when isP is not "n". Recall messages, and life-biz image-htable
        // or notify-text messages, skip storage but are still dispatched below. A null mType
        // passes every check and is stored.
        if ((payload.isP == null) || !TextUtils.equals(payload.isP, "n")) {

            // 撤回消息不入库
            if (message.mType == null || !message.mType.equalsIgnoreCase("recall")) {
                // 如果消息类型为生活号的图片消息,则不进行入库操作
                if (message.mType == null || !LifeAppUtils.bizTypeComparedToLife(message.publicBizType) || !message.mType.equalsIgnoreCase("image-htable")) {
                    // 如果消息类型为生活号的notify-text消息,则不进行入库操作
                    if (message.mType == null || !LifeAppUtils.bizTypeComparedToLife(message.publicBizType) || !message.mType.equalsIgnoreCase("notify-text")) {
                        //区分不同的消息类型
                        message.msgBizType = LifeAppUtils.getMsgBizType(message).getCode();

                        // When the table holds no messages, the first id is seeded at 50000. In
                        // all later cases mId is left as is, and the id returned by chatInsertMsg
                        // is used from then on.
                        boolean isFirstMsg = ChatMsgDbManager.getInstance().chatGetMaxMid() == 0;
                        if (isFirstMsg) {
                            // 第一次从50000开始
                            message.mId = 50000;
                        }
                        long newMsgId = ChatMsgDbManager.getInstance().chatInsertMsg(message);
                        /**
                         * 独立处理推荐消息
                         */
                        if(newMsgId >= 0 && TextUtils.equals(message.msgBizType, MsgBizType.RECOMMEND.getCode())){
                            ChatMsgDbManager.getInstance().chatMarkMsgReadedByTargetId(message.userId, "20000042", message.toId);
                            message.toId = message.toId+"_rec";
                            message.mk = message.mk+"_rec";
                            message.bMsgId = message.bMsgId+"_rec";
                            message.mId = (int) (newMsgId + 1L);
                            newMsgId = ChatMsgDbManager.getInstance().chatInsertMsg(message);
                        }

                        // A negative id means the insert failed. The message is then neither
                        // tracked nor dispatched.
                        if (newMsgId < 0) {
                            LogUtilChat.w(LOGTAG, "processOneMsgSt1:[ 接收到的新消息入库失败 ]");
                            return;
                        }
                        message.mId = (int) newMsgId;
                    }
                }
            }
        }
        LogAgent.UC_FWC_151025_02(message.toId);

        // 如果收到的消息的publicinfo有值，check是否已经缓存到本地，如果没有则保存到本地
        if (!TextUtils.isEmpty(message.publicInfo)) {
            LogUtilChat.d(LOGTAG, "dispatchMsg:msg.publicInfo=" + message.publicInfo);
            try {
                SimplePublicInfo publicInfo = JSON.parseObject(message.publicInfo, SimplePublicInfo.class);
                if (publicInfo != null && followAccountBaseInfo == null) {
                    followAccountBaseInfo = new FollowAccountBaseInfo(message.userId, message.toId);
                    followAccountBaseInfo.avatar = publicInfo.logoUrl;
                    followAccountBaseInfo.name = publicInfo.appName;
                    followAccountBaseInfo.msgNoteType = publicInfo.msgNoteType;
                    followAccountBaseInfo.followType = publicInfo.followType;
                    followAccountBaseInfo.bizType = publicInfo.bizType;
                    followAccountBaseInfo.isFollow = publicInfo.isFollow;
                    LogUtilChat.d(LOGTAG, "dispatchMsg:save no follow public info");
                    DaoHelper.getFollowAccountInfoDaoInstance().saveFollowBaseAccountInfo(message.userId, followAccountBaseInfo);
                }
            } catch (Exception e) {
                LogUtilChat.e(LOGTAG, "dispatchMsg: msg.publicInfo=" + message.publicInfo);
            }
        }

        // Looks up the record again with the current toId, which may now be the "_rec" key.
        if(followAccountBaseInfo == null){
            try {
                followAccountBaseInfo = DaoHelper.getFollowAccountInfoDaoInstance().
                        getFollowAccountBaseInfo(message.userId, message.toId);
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error(LOGTAG, "processOneMsgSt1: 获取baseInfo错误", e);
            }
            LogCatUtil.debug(LOGTAG, "FollowAccountBaseInfo is null, msgBizType = " + message.msgBizType);
        }

        // Unread, non-recall messages for an account that has a record but is not followed, and
        // that is not the public page currently open, are added to the no-follow unread ids.
        if ("n".equalsIgnoreCase(message.isRead)
                && !StringUtils.equalsIgnoreCase("recall", message.mType)
                && !StringUtils.equals(NotifyCenter.getInstance().currentPagePublicId, message.toId)
                && (followAccountBaseInfo != null && !followAccountBaseInfo.isFollow())
                ) {
            NotifyCenter.getInstance().addNoFollowItemUnreadId(message.mId);
        }

        // Both stored messages and the unstored types above reach listeners from here.
        MsgEventDispatch.getInstance().dispatchMsg(message);
    }

    /**
     * msgData must be a JSON array whose elements are TunnelMessageDown JSON strings. If the array
     * itself does not parse, the outer catch logs it and no entry is processed.
     */
    public void recvChatMsgFromServer(SyncMessage sysMsg) {
        LogUtilChat.i(LOGTAG, "recvChatMsgFromServer:[ syncMessage=" + sysMsg + " ]");
        try {
            String msg = sysMsg.msgData;
            boolean isMoreAndroidMsg = sysMsg.hasMore;
            TunnelMessageDown tunnelMsg;
            JSONArray jsonArray = new JSONArray(msg);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    String s = jsonArray.getString(i);
                    tunnelMsg = JSON.parseObject(s, TunnelMessageDown.class);
                    // The sync message's userId overrides any toId inside the entry.
                    tunnelMsg.toId = sysMsg.userId;
                    // Only the last entry carries the sync message's hasMore. Earlier ones are
                    // forced to true: with three entries and hasMore false, they get true, true,
                    // false.
                    if (i == jsonArray.length() - 1) {
                        processOneMsg(tunnelMsg, isMoreAndroidMsg);
                    } else {
                        processOneMsg(tunnelMsg, true);
                    }

                } catch (Exception e) {
                    LogUtilChat.e(LOGTAG,
                        "recvMsgFromServer[ parseObject TunnelMessageDown failed ][ Excetion=" + e + " ]");
                }
            }
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG,
                "recvMsgFromServer[ parseObject TunnelMessageDown failed ][ Excetion=" + e + " ]");
        } finally {
            // Receipt is reported in finally, so the message id is acknowledged even when some or
            // all entries failed.
            SyncServiceHelper.reportMsgReceived(sysMsg.userId, sysMsg.id, sysMsg.biz);
        }

    }

}
