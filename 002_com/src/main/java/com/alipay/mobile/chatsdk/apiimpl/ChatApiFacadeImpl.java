/*
 * Implements ChatApiFacade for one fixed appId and userId by forwarding to ChatMsgDbManager for
 * the message table and to the follow-account DAO for the per-target show info behind the message
 * list. Most mutating methods follow the same order: write the database, re-read the
 * FollowAccountShowModel for that target, then push it through MsgEventDispatch and NotifyCenter
 * so the list redraws. Outgoing messages go through sendMessage (stamp, insert, updateSummary,
 * MsgSend) or through addExtMessage followed later by sendExtMessage. The insert and send paths
 * lock on this instance so that choosing an mId and inserting happen as one step. Deletions by
 * message id and setOnChatList run on BackgroundExecutor and return before their work is done.
 */
package com.alipay.mobile.chatsdk.apiimpl;

import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.ContextUtils;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.TargetSummary;
import com.alipay.mobile.chatsdk.broadcastrecv.ReTryHelper;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.msg.MsgEventDispatch;
import com.alipay.mobile.chatsdk.msg.MsgSend;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.LifeAppUtils;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.chatsdk.util.SummaryUtil;
import com.alipay.mobile.chatsdk.util.ToStringUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicplatform.relation.NofollowInfoLoader;
import com.alipay.mobile.publicplatform.relation.StorageUtils;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.publicsvc.common.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ChatApi接口实现类
 */
public class ChatApiFacadeImpl implements ChatApiFacade {

    /**
     * mId given to the first outgoing message when chatGetMaxMid reports 0, meaning the table is
     * empty. addLegacyMessage counts down from one below it (49999, 49998, ...), so older history
     * gets ids under this value.
     */
    public static final int CHATD_START_MID = 50000;

    /**
     * Yields "chatsdk_ChatApiFacadeImpl". Most log calls in this class use it, but a few log under
     * "StackTrace" or "FollowAccountBiz" instead.
     */
    static final String LOGTAG = "chatsdk_" + ChatApiFacadeImpl.class.getSimpleName();

    /**
     * Set once by the constructor. Every database query and notification in this class is scoped
     * by it. The field is package-private, so other classes in this package can read it directly.
     */
    String userId;
    
    String appId;
    
    /**
     * Created on first use by getFollowAccountBiz and reused for the life of this instance.
     */
    private FollowAccountBiz followAccountBiz;
    /**
     * Stays null when the two-argument constructor is used. It is only exposed through
     * getChatListener and is not called anywhere in this class.
     */
    private ChatEventListener chatListener;

    public ChatApiFacadeImpl(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }
    public ChatApiFacadeImpl(String appId, String userId, ChatEventListener chatEventListener) {
        this.appId = appId;
        this.userId = userId;
        this.chatListener = chatEventListener;
    }

    /**
     * 获取FollowAccountBiz对象
     * @return
     */
    final FollowAccountBiz getFollowAccountBiz() {
        // Lazy creation, so constructing the facade does not build a FollowAccountBiz until top,
        // unTop, a delete or deleteFollowAcccountShowInfo needs one.
        if (followAccountBiz == null) {
            followAccountBiz = new FollowAccountBiz();
        }
        return followAccountBiz;
    }

    /**
     * 添加扩展消息
     */
    @Override
    public int addExtMessage(ChatMessage msg) {
        // Stamps the message as an outgoing one from this user, already read, with status
        // "sending" and isExt "y". It is stored but not handed to MsgSend; it only goes out when
        // sendExtMessage is later called with its local id.
        msg.appId = this.appId;
        msg.userId = this.userId;
        msg.mFrom = userId;
        msg.isExt = "y";
        msg.mBox = "ppchat";
        msg.isRead = "y";
        msg.reserv2 = "y";
        msg.msgStatus = "sending";
        msg.msgDirection = "s";
        // msgBizType is derived from the message content before insert. addLegacyMessage,
        // insertChatMessages and sendMessage do the same, so every row this class inserts carries
        // a biz type.
        msg.msgBizType = LifeAppUtils.getMsgBizType(msg).getCode();

        // An mId is forced only when the table is empty. Otherwise whatever mId the caller set is
        // passed to the insert unchanged.
        if (ChatMsgDbManager.getInstance().chatGetMaxMid() == 0) {
            msg.mId = CHATD_START_MID;
        }

        LogUtilChat.d(LOGTAG, "addExtMessage:[ msg=" + ToStringUtil.toString(msg) + " ]");
        // The long returned by the insert is narrowed to int. Any negative value is treated as
        // failure and reported to the caller as -1.
        int id = (int) ChatMsgDbManager.getInstance().chatInsertMsg(msg);

        // On success the list summary is refreshed so the pending message shows as the latest one.
        // Unlike sendMessage, msg.mId is not overwritten with the returned id.
        if (id < 0) {
            id = -1;
            LogUtilChat.w(LOGTAG, "addExtMessage:  chatInsertMsg failed");
        } else {
            // 更新摘要信息
            this.updateSummary(msg);
        }
        return id;
    }

    /**
     * 添加历史消息
     */
    @Override
    public int addLegacyMessage(ChatMessage msg) {

        // Locks this instance so that reading the minimum mId and inserting cannot interleave with
        // another legacy insert or with the send paths, which lock the same object.
        synchronized (this) {
            int minMid = ChatMsgDbManager.getInstance().chatGetMinMid();
            int id = -1;
            // Worked cases: an empty table (minMid 0) gives 49999; minMid 49999 gives 49998;
            // minMid 1 or below is refused with -1, because the next id would be 0 or negative and
            // 0 already means an empty table.
            if (minMid == 0) {
                msg.mId = CHATD_START_MID - 1;
            } else if (minMid <= 1) {
                LogUtilChat.e(LOGTAG, "addLegacyMessage:  chatInsertMsg failed[ minMid=" + minMid + " ]");
                return id;
            } else {
                msg.mId = minMid - 1;
            }

            msg.msgBizType = LifeAppUtils.getMsgBizType(msg).getCode();
            LogUtilChat.d(LOGTAG, "addLegacyMessage:[ msg=" + ToStringUtil.toString(msg) + " ]");
            // Unlike addExtMessage and sendMessage, no summary update, event dispatch or MsgSend
            // follows this insert.
            id = (int) ChatMsgDbManager.getInstance().chatInsertMsg(msg);

            if (id < 0) {
                id = -1;
                LogUtilChat.w(LOGTAG, "addLegacyMessage:  chatInsertMsg failed");
            }
            return id;
        }
    }

    @Override
    public int changeExtMessage(int localMsgId, String tag, String sub, String extra) {
        // The log labels tag, sub and extra as status, mType and mData. All three go to
        // chatUpadateExtMessage, whose result is returned unchanged.
        LogUtilChat.d(LOGTAG, "changeExtMessage:[ localMsgId=" + localMsgId + " ][ status=" + tag + " ][ mType=" + sub + " ][ mData=" + extra + " ]");
        return ChatMsgDbManager.getInstance().chatUpadateExtMessage(userId, appId, localMsgId, tag, sub, extra);
    }

    /**
     * 检测服务号信息是否存在，不存在则加载
     */
    @Override
    public void checkFollowInfoExistAndLoad(String target) {
        // Only when no base info row exists for this user and target is the target recorded as
        // missing and the loader asked to fetch the user's whole pending list. A SQLException is
        // logged and swallowed, so the caller never learns that the check failed.
        try {
            LogUtilChat.d(LOGTAG, "check follow info exist! userId=" + userId + "  publicId" + target);
            FollowAccountBaseInfo info = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(userId, target);
            if (info == null) {
                LogUtilChat.d(LOGTAG, "follow info not exist, start to load ! userId=" + userId + "  publicId=" + target);
                NofollowInfoLoader.getInstance().recordNoFollowInfoPublicId(userId, target);
                NofollowInfoLoader.getInstance().loadNoFollowInfoList(userId);
            }
        } catch (SQLException e) {
            LogCatUtil.error("StackTrace", e);
        }
    }

    @Override
    public boolean clearCcMsg(String from, String sec) {
        // Passes from and sec straight through; this call is not scoped by the instance's userId
        // or appId.
        return ChatMsgDbManager.getInstance().clearCcMsg(from, sec);
    }

    /**
     * 清除消息列表中消息，只影响消息列表，不删除聊天历史消息
     */
    @Override
    public void clearMsgByTargetId(String targetId) {
        // Deletes the target's rows first, so that the summary blanking and notifications below
        // describe an entry with no messages.
        deleteMsgByTargetId(targetId);

        //清空消息列表的摘要内容
        try {
            // All five summary fields are set to empty strings and saved. A target with no show
            // info row is skipped silently.
            FollowAccountShowInfo info = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, targetId);
            if (info != null) {
                info.latestMsg = "";
                info.latestMsgThridAccount = "";
                info.msgSummary = "";
                info.latestMsgShowType = "";
                info.showInfoExt = "";
                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, info);
            }
        } catch (SQLException e) {
            LogCatUtil.error(LOGTAG, "update summary ", e);
        }

        // Kept in its own try block so that a failure while blanking the summary does not stop the
        // notifications and the list refresh.
        try {
            FollowAccountBaseInfo baseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(userId, targetId);

            // 通知变化
            if (baseInfo != null && StringUtils.equals(baseInfo.vip, "1")) {
                NotifyCenter.getInstance().notityShowModel(userId, targetId, true);
            } else {
                NotifyCenter.getInstance().notifyMergeItem(userId, true, false);
            }

            // 通知消息列表清空
            MsgEventDispatch.getInstance().dispatchClearMsg(userId, targetId);

            // 重新拉取最新摘要 并刷新消息列表
            FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, targetId);
            if (model != null) {
                MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
            }
        } catch (SQLException e) {
            LogCatUtil.error(LOGTAG, "clearMsgByTargetId  exception", e);
        }
    }

    @Override
    public void deleteFollowAcccountShowInfo(String target) {
        // Delegates to FollowAccountBiz only. Unlike updateNoSummary, it sends no dispatch or
        // notification here.
        getFollowAccountBiz().deleteFollowAccountShowInfo(userId, target);
        
    }

    /**
     * 删除历史消息
     */
    @Override
    public boolean deleteHistoryMessages(String targetId) {
        // An empty targetId returns false without touching the database. Otherwise the method
        // returns true whether or not any rows were deleted.
        if (StringUtils.isEmpty(targetId)) {
            return false;
        } else {
            ChatMsgDbManager.getInstance().deleteHisMsgByTargetId(userId, targetId);
            return true;
        }
    }

    /**
     * 删除消息
     */
    @Override
    public void deleteMsg(final int localMsgId) {
        // Returns at once. Deletion and the summary refresh run later on BackgroundExecutor, so
        // the caller cannot tell when they have finished.
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                //查询消息，用于更新摘要
                final ChatMessage msg = ChatMsgDbManager.getInstance().chatQueryMsgByLocalMsgId(userId, appId, localMsgId);

                //删除消息
                ChatMsgDbManager.getInstance().chatDeleteByLocalMsgId(userId, appId, localMsgId);

                //更新摘要
                if (msg != null) {
                    try {
                        FollowAccountShowInfo targetShowInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, msg.toId);
                        if (targetShowInfo != null) {
                            // FollowAccountBiz recomputes the show info for the target. A null
                            // result skips the save and all notifications.
                            targetShowInfo = getFollowAccountBiz().updateShowInfoSummary(targetShowInfo);
                            if (targetShowInfo != null) {
                                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, targetShowInfo);
                                FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, targetShowInfo.followObjectId);
                                if (model != null) {
                                    MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
                                    //通知变化
                                    NotifyCenter.getInstance().notityShowModel(model, true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogCatUtil.error(LOGTAG, "sendMessage:  update follow account show summary exception", e);
                    }
                }
            }
        });

    }

    /**
     * 通过BMsgID删除对话中的消息
     */
    @Override
    public void deleteMsgByBMsgId(final String mMsgId) {
        // A null or empty id returns immediately. Otherwise the flow is the same as deleteMsg,
        // keyed by the message id instead of the local id.
        if (mMsgId == null || mMsgId.equals("")) {
            return;
        }
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                //查询消息，用于更新摘要
                final ChatMessage msg = ChatMsgDbManager.getInstance().chatQueryMsgByMsgId(userId, appId, mMsgId);

                //删除消息
                ChatMsgDbManager.getInstance().chatDeleteMsgByBMsgId(userId, appId, mMsgId);

                //更新摘要
                if (msg != null) {
                    try {
                        FollowAccountShowInfo targetShowInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, msg.toId);
                        if (targetShowInfo != null) {
                            targetShowInfo = getFollowAccountBiz().updateShowInfoSummary(targetShowInfo);
                            if (targetShowInfo != null) {
                                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, targetShowInfo);
                                FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, targetShowInfo.followObjectId);
                                if (model != null) {
                                    MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
                                    //通知变化
                                    NotifyCenter.getInstance().notityShowModel(model, true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogCatUtil.error(LOGTAG, "sendMessage:  update follow account show summary exception", e);
                    }
                }
            }
        });

    }

    /**
     * 删除消息
     */
    @Override
    public void deleteMsgByTargetId(String targetId) {
        // Deletes rows only, with no summary update or notification. clearMsgByTargetId calls this
        // and then handles the summary and notifications itself.
        ChatMsgDbManager.getInstance().chatDeleteMsgByTargetId(userId, appId, targetId);
    }

    /**
     * 按targetId和extra删除消息，extra为空时只按targetId删除
     */
    @Override
    public void deleteMsgByTargetId(String targetId, String extra) {

        // A null or "" extra falls back to deleting every message for the target. Any other value
        // narrows the delete to rows matching that extra.
        if (extra == null || extra.equals("")) {
            ChatMsgDbManager.getInstance().chatDeleteMsgByTargetId(userId, appId, targetId);
        } else {
            ChatMsgDbManager.getInstance().chatDeleteMsgByTargetIdAndExtra(userId, appId, targetId, extra);
        }
    }

    @Override
    public void deleteMsgByTargetIdWithMBox(String targetId, String box) {
        // Same as the single-argument delete, with box passed as an extra filter on mBox.
        ChatMsgDbManager.getInstance().chatDeleteMsgByTargetId(userId, appId, targetId, box);
    }

    /**
     * 免打扰
     */
    @Override
    public void disturbSwitch(boolean disturbed, String target) {
        // Writes the setting in two stores: the follow-account info and the ppchat push switch.
        // disturbed true is stored as "ON", false as "OFF". The model is then re-read and
        // dispatched.
        try {
            // 服务号免打扰数据同步
            DaoHelper.getFollowAccountInfoDaoInstance().updateDisturb(userId, target, disturbed);
            DaoHelper.getPpchatDaoInstance().updatePubSvcSetPushSwitch(disturbed ? "ON" : "OFF",
                    target, userId);

            FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, target);
            if (model != null) {
                MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
                NotifyCenter.getInstance().notityShowModel(model, false);
            }
        } catch (SQLException e) {
            LogCatUtil.error("StackTrace", e);
        }
    }

    @Override
    public long feedsMsgCount(String from) {
        // Scoped by from and appId, not by this instance's userId.
        return ChatMsgDbManager.getInstance().feedsMsgCount(from, appId);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    public ChatEventListener getChatListener() {
        return chatListener;
    }

    /**
     * Returns -1 when the query throws, so a caller can tell a failure from 0 unread. The log text
     * reuses the getLastSummeryForTarget label.
     */
    public int getChatUnreadForLifeApp(String touid) {
        try {

            int iRet = ChatMsgDbManager.getInstance().getChatUnreadForLifeAccount(appId, userId, touid);

            return iRet;
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "getLastSummeryForTarget: 查询最新的生活号摘要信息发生异常 [ appId=" + appId + " ][ userId=" + userId + " ]  [ targetId=" + touid + " ] ] [ Exception=" + e + " ]");

        }
        return -1;

    }

    /**
     * 查询最新消息
     */
    @Override
    public TargetSummary getLastSummeryForTarget(String targetId, String mUserExt) {
        // disturbed is true when no base info exists or its disturb flag is set; for example, an
        // unknown target is queried as disturbed. The method returns null if anything throws.
        TargetSummary info = null;
        try {
            final FollowAccountBaseInfo baseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(userId, targetId);
            boolean disturbed = (baseInfo == null || baseInfo.disturb) ? true : false;
            info = ChatMsgDbManager.getInstance().getLastSummeryForTarget(appId, userId, targetId, mUserExt, disturbed);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "getLastSummeryForTarget: 查询最新的摘要信息发生异常 [ appId=" + appId + " ][ userId=" + userId + " ]  [ targetId=" + targetId + " ][ targetExtra=" + mUserExt + " ] [ Exception=" + e + " ]");
        }
        return info;
    }

    @Override
    public int getUnreadCcMsgCount(String from, String to) {
        // Returns 0 on exception, so a failed query looks the same to the caller as no unread
        // messages.
        int value = 0;
        try {
            value = ChatMsgDbManager.getInstance().getUnreadCcMsgCount(from, to);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "getUnreadCcMsgCount: e=" + e);
        }

        return value;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * 插入聊天消息
     */
    @Override
    public boolean insertChatMessages(List msgs) {
        // A null list returns false. Otherwise each element is cast to ChatMessage, given its
        // msgBizType and inserted. Insert results are ignored and true is returned, with no mId
        // assignment, summary update or notification.
        if (msgs == null) {
            return false;
        }

        for (final ChatMessage msg : (List<ChatMessage>) msgs) {
            msg.msgBizType = LifeAppUtils.getMsgBizType(msg).getCode();
            ChatMsgDbManager.getInstance().chatInsertMsg(msg);
        }

        return true;
    }

    @Override
    public int markCcMsgRead(String source, String target) {
        try {
            FollowAccountShowInfo targetShowInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(source, target);
            if (targetShowInfo != null) {
                targetShowInfo.clearUnreadCount();
                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(source, targetShowInfo);
                int ret = ChatMsgDbManager.getInstance().markCcMsgRead(source, target);

                FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(source, target);

                // 通知变化
                if (model != null) {
                    MsgEventDispatch.getInstance().dispatchAddOrUpdate(source, model);
                    // 通知未读消息变化
                    NotifyCenter.getInstance().notityShowModel(model, true);
                }
                // Returns the count from markCcMsgRead. The method returns -1 when no show info
                // exists or when any step throws.
                return ret;
            }
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "markCcMsgRead:[ targetId=" + target + "] [ Exception=" + e + "] ");
        }
        return -1;
    }

    @Override
    public void markChatListEntryReaded(boolean isOpen) {
        // Passes isOpen through as the third argument of notifyMergeItem.
        NotifyCenter.getInstance().notifyMergeItem(userId, true, isOpen);
    }

    @Override
    public int markLastMessageUnread(String toUid) {
        // Returns 0 if the manager instance is null. Otherwise it returns chatMarkMsgUnread's
        // result, which works on the message table and not on the show info.
        int ret = 0;
        if (ChatMsgDbManager.getInstance() != null) {
            ret = ChatMsgDbManager.getInstance().chatMarkMsgUnread(userId, toUid);
        }

        return ret;
    }

    /**
     * 标记生活号消息已读
     */
    @Override
    public void markLifeMsgReaded(String target) {
        // Does nothing when the target has no show info. Unlike markMsgReadedByTargetId, it also
        // marks the target's messages exposed after marking them read.
        try {

            FollowAccountShowInfo targetShowInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, target);
            if (targetShowInfo != null) {
                targetShowInfo.clearUnreadCount();
                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, targetShowInfo);

                ChatMsgDbManager.getInstance().markLifeMsgReadedByTargetId(userId, appId, target);

                ChatMsgDbManager.getInstance().chatMarkMsgExposedByTargetId(userId, appId, target);

                FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, target);

                if (model != null) {
                    StringUtils.equals(model.vip, "1");
                }

                // 通知变化
                if (model != null) {
                    MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
                    NotifyCenter.getInstance().notityShowModel(model, true);
                }
            }
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "markLifeMsgReaded:[ targetId=" + target + "] [ Exception=" + e + "] ");
        }
    }

    @Override
    public void markMsgExposedByTargetId(String fromId) {
        // fromId is passed as the target id. No summary update or notification follows.
        ChatMsgDbManager.getInstance().chatMarkMsgExposedByTargetId(userId, appId, fromId);
    }

    @Override
    public void markMsgReaded(int msgId) {
        // Marks a single message by local id, with no change to the show info and no notification.
        ChatMsgDbManager.getInstance().chatMarkMsgReaded(userId, appId, msgId);
    }

    /**
     * 标记消息已读
     */
    @Override
    public void markMsgReadedByTargetId(String target) {
        // The show info unread count is cleared and saved before the model is read, so the
        // dispatched model already carries the cleared count.
        try {

            FollowAccountShowInfo targetShowInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, target);
            if (targetShowInfo != null) {
                targetShowInfo.clearUnreadCount();
                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, targetShowInfo);

                final FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, target);

                ChatMsgDbManager.getInstance().chatMarkMsgReadedByTargetId(userId, appId, target);

                // 通知变化
                if (model != null) {
                    MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
                    NotifyCenter.getInstance().notityShowModel(model, true);
                }
            }
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "markMsgReadedByTargetId:[ targetId=" + target + "] [ Exception=" + e + "] ");
        }
    }

    /**
     * 标记消息为未读
     */
    @Override
    public void markMsgUnReadedByTargetId(String target) {
        // Sets markUnReadMsgCount to 1 on the show info only; the message rows are not changed.
        // The exception log below reuses the read method's name.
        try {

            FollowAccountShowInfo targetShowInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, target);
            if (targetShowInfo != null) {
                targetShowInfo.markUnReadMsgCount = 1;
                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, targetShowInfo);

                FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, target);

                if (model != null) {
                    MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
                    NotifyCenter.getInstance().notityShowModel(model, true);
                }
            }
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "markMsgReadedByTargetId:[ targetId=" + target + "] [ Exception=" + e + "] ");
        }
    }

    @Override
    public List queryCcMsg(int start, int count, String from, String to) {
        // Paging arguments pass straight through, not scoped by this instance's userId or appId.
        return ChatMsgDbManager.getInstance().queryCcMsg(start, count, from, to);
    }

    @Override
    public List queryLifeMsgByLastTime(String targetId, String targetExtra, long startTime, int count) {
        // Returns null on exception, so callers must handle null as well as an empty list.
        try {
            return ChatMsgDbManager.getInstance().chatQueryLifeMsgByLastTime(userId, appId, targetId, startTime, count);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "按最后ID查询生活号消息异常。 mAppId=[" + appId + "]" + " mUserId=[" + userId + "]  [ Exception=" + e + " ] ");
        }
        return null;
    }

    @Override
    public List queryLifeMsgGTTime(String from, String to, long time) {
        // Returns null when the query throws.
        List value = null;
        try {
            value = ChatMsgDbManager.getInstance().queryLifeMsgGTTime(from, to, time);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "queryLifeMsgGTTime: e=" + e);
        }
        return value;
    }

    /**
     * 分页查询消息
     */
    @Override
    public List queryLocalMsg(String targetId, int last, int remain, int num, boolean isDesc) {
        // Like the other query methods here, it adds this instance's userId and appId, delegates,
        // and returns null on exception.
        try {
            return ChatMsgDbManager.getInstance().chatQueryLocalMsg(userId, appId, targetId, last, remain, num, isDesc);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "分页查询本地消息异常。 mAppId=[" + appId + "]" + " mUserId=[" + userId + "]  [ Exception=" + e + " ] ");
        }
        return null;
    }

    /**
     * 分页查询消息
     */
    @Override
    public List queryLocalMsg(String targetId, String mUserExt, int curPageStart, int localPageSize) {

        try {
            // curPageStart and localPageSize are passed to the manager as they are. Any exception
            // becomes a null result.
            return ChatMsgDbManager.getInstance().chatQueryLocalMsg(userId, appId, targetId, mUserExt, curPageStart, localPageSize);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "分页查询本地消息异常。 mAppId=[" + appId + "]" + " mUserId=[" + userId + "]  [ Exception=" + e + " ] ");
        }
        return null;
    }

    /**
     * 按最后ID查询消息
     */
    @Override
    public List queryLocalMsgByLastId(String targetId, String mUserExt, int lastId, int localPageSize) {
        try {
            // lastId is the paging cursor passed to the manager. Any exception becomes a null
            // result.
            return ChatMsgDbManager.getInstance().chatQueryLocalMsgByLastId(userId, appId, targetId, mUserExt, lastId, localPageSize);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "按最后ID查询本地消息异常。 mAppId=[" + appId + "]" + " mUserId=[" + userId + "]  [ Exception=" + e + " ] ");
        }
        return null;
    }

    @Override
    public ChatMessage queryLocalMsgByLocalId(int localMsgId) {
        // Returns null when no message has this local id and logs a warning. This method has no
        // exception handling of its own.
        ChatMessage result = ChatMsgDbManager.getInstance().chatQueryMsgByLocalMsgId(userId, appId, localMsgId);

        if (result == null) {
            LogUtilChat.w(LOGTAG, "根据localMsgId查询消息异常。 mAppId=[" + appId + "]" + " mUserId=[" + userId + "] ");
        }
        return result;
    }

    /**
     * 分页查询消息
     */
    @Override
    public List queryLocalMsgOffset(String targetId, String mUserExt,
            int offset, int localPageSize, boolean isDesc, boolean includeLifeMsg) {
        try {
            // Same delegation as the other paging queries. The caller decides the sort order with
            // isDesc and whether life messages are included.
            ChatMsgDbManager chatMsgDbManager = ChatMsgDbManager.getInstance();
            String mUserId = this.userId;
            String mAppId = this.appId;
            return chatMsgDbManager.chatQueryLocalMsgOffset(mUserId, mAppId, targetId, mUserExt, offset, localPageSize, isDesc, includeLifeMsg);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "分页查询本地消息异常。 mAppId=[" + appId + "]" + " mUserId=[" + userId + "]  [ Exception=" + e + " ] ");
        }
        return null;
    }

    /**
     * 查询未读消息
     */
    @Override
    public List queryUnreadIdByTargetId(String targtId) {
        try {
            // Returns null on failure, so a caller cannot tell it apart from a query that produced
            // no list.
            return ChatMsgDbManager.getInstance().chatQueryUnreadIdByTargetId(userId, appId, targtId);
        } catch (Exception e) {
            LogUtilChat.e(LOGTAG, "按targetID查询未读消息异常。 mAppId=[" + appId + "]" + " mUserId=[" + userId + "]  [ Exception=" + e + " ] ");
        }
        return null;
    }

    /**
     * 重发消息
     * @param localMsgId
     * @return 成功时返回localMsgId，失败返回-1
     */
    @Override
    public int reSendMessage(int localMsgId) {

        // Holds the instance lock so that a concurrent resend of the same message sees the
        // "sending" status written below.
        synchronized (this) {
            int id = -1;
            LogUtilChat.d(LOGTAG, "reSendMessage:[ localMsgId=" + localMsgId + " ]");
            ChatMessage msg = ChatMsgDbManager.getInstance().chatQueryMsgByLocalMsgId(userId, appId, localMsgId);

            if (msg == null) {
                id = -1;
                LogUtilChat.w(LOGTAG, "reSendMessage:[ chatQueryMessage failed msg=null ]");
            } else {
                // A message already in "sending" is refused with -1, which prevents sending it
                // twice. The stored status is not read again after this check.
                if (msg.msgStatus.equals("sending")) {
                    LogUtilChat.w(LOGTAG, "reSendMessage:[ status already sending ]");
                    id = -1;
                } else {
                    // The status is written to the database before MsgSend runs, so the row shows
                    // "sending" while the send is under way.
                    ChatMsgDbManager.getInstance().chatSetMsgStatusByLocalMsgId(userId, appId, localMsgId, "sending");

                    // mFrom is reset to this user before sending.
                    msg.mFrom = userId;

                    MsgSend.getInstance().sendMsg(msg);
                    // On success the caller gets back the same localMsgId it passed in.
                    id = localMsgId;
                }
            }
            return id;
        }
    }

    /**
     * 重新加载失败的联系人
     */
    @Override
    public void retryLoadFail() {
        LogCatUtil.info(LOGTAG, "retryLoadFail");
        // Delegates the retry to ReTryHelper for this user only.
        ReTryHelper.getInstance().retry(userId);
    }

    /**
     * 发送扩展消息
     */
    @Override
    public int sendExtMessage(int localMsgId) {
        // Returns 0 on success, not the local id as reSendMessage does, and -1 when no ext message
        // matches. The isExt flag is cleared before the message is handed to MsgSend.
        synchronized (this) {
            LogUtilChat.d(LOGTAG, "sendExtMessage:[ localMsgId=" + localMsgId + " ]");
            ChatMessage msg = ChatMsgDbManager.getInstance().chatQueryExtMessage(userId, appId, localMsgId);
            int id = 0;
            if (msg == null) {
                id = -1;
                LogUtilChat.w(LOGTAG, "sendExtMessage:  chatQueryExtMessage failed[ msg=null ]");
                return id;
            }

            ChatMsgDbManager.getInstance().chatClearExtMessageIsExt(userId, appId, localMsgId);
            msg.mFrom = userId;
            MsgSend.getInstance().sendMsg(msg);
            return id;
        }
    }

    @Override
    public int sendMessage(ChatMessage msg) {
        // Same stamping as addExtMessage, without isExt, plus localTime set to now.
        synchronized (this) {
            msg.appId = appId;
            msg.userId = userId;
            msg.mFrom = userId;
            msg.mBox = "ppchat";
            msg.isRead = "y";
            msg.reserv2 = "y";
            msg.msgStatus = "sending";
            msg.msgDirection = "s";
            msg.localTime = new Date();

            // Example: a bTime of 0 or any negative value is replaced by the current time in
            // milliseconds; a positive bTime from the caller is kept.
            if (msg.bTime <= 0) {
                msg.bTime = new Date().getTime();
            }

            msg.msgBizType = LifeAppUtils.getMsgBizType(msg).getCode();

            // Same empty-table rule as addExtMessage: the first message ever gets mId 50000.
            if (ChatMsgDbManager.getInstance().chatGetMaxMid() == 0) {
                msg.mId = CHATD_START_MID;
            }

            LogUtilChat.d(LOGTAG, "sendMessage:[ msg=" + ToStringUtil.toString(msg) + " ]");
            int id = (int) ChatMsgDbManager.getInstance().chatInsertMsg(msg);

            if (id < 0) {
                id = -1;
                LogUtilChat.w(LOGTAG, "sendMessage:  chatInsertMsg failed[ msg=" + ToStringUtil.toString(msg) + " ]");
            } else {
                // mId is overwritten with the returned insert id, so updateSummary and MsgSend see
                // the stored id. A failed insert skips both and returns -1.
                msg.mId = id;
                // 更新摘要信息
                this.updateSummary(msg);

                // 发射消息事件
                MsgSend.getInstance().sendMsg(msg);
            }
            return id;
        }
    }

    /**
     * 设置是否当前生活号主页处于前台
     */
    @Override
    public void setIsLifeHomePageVisible(String publicId) {
        // Stores publicId in a public field of the NotifyCenter singleton, so every reader of that
        // field sees the latest caller's value.
        NotifyCenter.getInstance().currentPagePublicId = publicId;
    }

    /*
     * 进入或退出消息列表时调用，退出时标记消息已曝光，并刷新未读状态
     */
    @Override
    public void setOnChatList(final boolean isOpen, final boolean isSubscribe, final boolean ppList) {
        LogCatUtil.info(LOGTAG, "setOnChatList");
        // All of the work runs on BackgroundExecutor, so the method returns before any state is
        // reset.
        BackgroundExecutor.execute(new Runnable () {

            @Override
            public void run() {
                LogCatUtil.info(LOGTAG, "setOnChatList: run thread, Do on list");
                final int listType;
                // isSubscribe takes precedence over ppList. For example, (isSubscribe false,
                // ppList false) gives 4, (false, true) gives 0, and any call with isSubscribe true
                // gives 3.
                if (isSubscribe) {
                    listType = 3;
                } else if (!ppList) {
                    listType = 4;
                } else {
                    listType = 0;
                }

                //退出消息列表时，获取该列表的服务号id并标记消息已曝光
                if (!isOpen) {
                    LogCatUtil.info(LOGTAG, "setOnChatList: quit chat List. Mark msg exposed");
                    List<String> publicIdList = null;
                    try {
                        // If this throws, publicIdList stays null and is still passed to the
                        // exposure call below.
                        publicIdList = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountPublicIds(userId, listType);
                    } catch (SQLException e) {
                        LogCatUtil.error(LOGTAG, e);
                    }

                    ChatMsgDbManager.getInstance().chatMarkMsgExposedByTargetIdList(userId, appId, publicIdList, listType == 4);
                }

                try {
                    //清空非关注列表的红点Id列表
                    if (listType == 4) {
                        NotifyCenter.getInstance().setNoFollowItemUnreadId(new HashSet<String>());
                    }

                    // 清空所有联系人页需要的状态
                    NotifyCenter.getInstance().unreadTMLifeCountOnBox = 0;
                    StorageUtils.getSharedPreferences(PublicServiceUtil.getUserId())
                    .edit()
                    .putInt("unread_count_tmlife_box", 0)
                    .apply();
                } catch (Exception e) {
                    LogCatUtil.error(LOGTAG, "setOnChatList", e);
                }
                // NotifyCenter is told the open state and list type. A non-ppchat list also
                // refreshes the no-follow merged item, and the merged item is refreshed in every
                // case.
                NotifyCenter.getInstance().setOnChatList(isOpen, listType, null);

                //如果不是ppchat列表，需要通知联系人页更新no follow merge item
                if (!ppList) {
                    LogUtilChat.d(LOGTAG, "setOnChatList: entry or exit no follow list, need refresh no follow merge item.");
                    NotifyCenter.getInstance().notifyNoFollowMergeItem(PublicServiceUtil.getUserId());
                }

                NotifyCenter.getInstance().notifyMergeItem(userId, true, isSubscribe);

                // 默认标记日报已读
                if (StorageUtils.getSharedPreferences(userId).getBoolean("ppreport_dot",
                        false)) {
                    NotifyCenter.getInstance().modifyItemByExternal(
                            ContextUtils.getResources().getString(R.string.merge_item_life_report_desc), 0, 0L,
                            false);
                }
            }
        });
    }

    /**
     * 服务号置顶
     */
    @Override
    public void top(String from) {
        try {
            if (false) {
                throw new SQLException();
            }
            // 操作数据库
            getFollowAccountBiz().top(userId, from);

            //记录置顶时间
            DaoHelper.getFollowAccountInfoDaoInstance().setTop(userId, from, System.currentTimeMillis());

            // Targets whose vip equals "1" get an extra per-target notification. Every non-null
            // model is dispatched.
            FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, from);

            // 通知变化
            if (model != null) {
                if (StringUtils.equals("1", model.vip)) {
                    NotifyCenter.getInstance().notityShowModel(userId, from, true);
                }
                MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
            }
        } catch (SQLException e) {
            LogCatUtil.error("FollowAccountBiz", "cancel top  ", e);
        }
    }

    /**
     * 服务号取消置顶
     */
    @Override
    public void unTop(String from) {

        try {
            // 操作数据库
            getFollowAccountBiz().unTop(userId, from);

            FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, from);

            // 通知变化
            if (model != null) {
                if (StringUtils.equals("1", model.vip)) {
                    // Uses the four-argument notityShowModel, with false and true after the target
                    // id.
                    NotifyCenter.getInstance().notityShowModel(userId, from, false, true);
                }
                MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
            }
        } catch (Exception e) {
            LogCatUtil.error("FollowAccountBiz", "cancel top  ", e);
        }
    }

    @Override
    public void updateLastOperateTime(String publicId, long time) {
        try {
            if (false) {
                throw new SQLException();
            }

            // When no show info exists, a new one is created, so the time is stored even for a
            // target that has no entry yet.
            FollowAccountShowInfo followAccountShowInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, publicId);

            if (followAccountShowInfo == null) {
                followAccountShowInfo = new FollowAccountShowInfo(userId, publicId);
            }

            //更新必要数据
            followAccountShowInfo.lastOperateTime = time;
            //更新数据库
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, followAccountShowInfo);

            //更新上浮
            FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, publicId);
            if (model != null) {
                MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
                NotifyCenter.getInstance().notityShowModel(model, false);
            }
        } catch (SQLException e) {
            LogCatUtil.error("StackTrace", e);
        }
    }

    /**
     * 通过LocalId 更新消息摘要（消息的扩展字段）
     * Map : localId , Msg.mData
     */
    @Override
    public boolean updateMsgDatasbyLocalId(Map params) {
        // Each key is a local id in string form and each value is the new mData for that row.
        // Every entry is attempted even after one fails; a null map returns false.
        if (params != null) {
            boolean ret = true;
            int count = 0;
            for (String key : (Set<String>) params.keySet()) {
                String mData = (String) params.get(key);
                count = ChatMsgDbManager.getInstance().chatUpdateMsgData(userId, appId, key, mData);
                if (count <= 0) {
                    ret = false;
                }
            }
            // Example: {"12":"a","13":"b"} with counts 1 and 0 returns false. An empty map leaves
            // count at 0 and also returns false. True needs every update to affect at least one
            // row.
            return ret && count > 0;
        }
        return false;
    }

    /**
     * 删除list中的对象
     */
    @Override
    public void updateNoSummary(String target) {

        // The show info is deleted only when a model exists. Listeners and NotifyCenter are then
        // told to remove the entry, and any Throwable is logged and swallowed.
        try {
            FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, target);
            if (model != null) {
                DaoHelper.getFollowAccountInfoDaoInstance().deleteFollowAccountShowInfo(userId, target);
                MsgEventDispatch.getInstance().dispatchDelete(userId, target);
                NotifyCenter.getInstance().deleteItem(userId, target, false);
            }
        } catch (Throwable e) {
            LogCatUtil.error(LOGTAG, "updateNoSummary: exception", e);
        }
    }

    /**
     * 更新摘要
     */
    @Override
    public void updateSummary(ChatMessage msg) {
        // A null message, or a null result from SummaryUtil, returns early without touching the
        // show info.
        if (msg == null) {
            LogCatUtil.error(LOGTAG, "updateSummary: msg is null and return");
            return;
        }
        final ChatMessage fullMsg = SummaryUtil.completeMsgSummary(msg);
        if (fullMsg == null) {
            LogCatUtil.error(LOGTAG, "updateSummary error , msg is null");
            return;
        }

        LogUtilChat.d(LOGTAG, "updateSummary: summary=" + fullMsg.mSum);
        try {
            // A missing show info is created fresh, so the first message to a new target still
            // gets a summary.
            FollowAccountShowInfo info = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, fullMsg.toId);

            if (info == null) {
                // 避免摘要更新时FollowAccountShowInfo尚未存储导致的摘要更新失败
                info = new FollowAccountShowInfo(userId, fullMsg.toId);
            }

            info.latestMsg = fullMsg.mSum;
            info.msgSummary = fullMsg.mNewSum;
            info.latestMsgShowType = fullMsg.lifeTemplateId;
            info.showInfoExt = PublicServiceUtil.convertShowInfoExt(fullMsg);
            // A bTime of 0 falls back to now. Taking the maximum keeps the stored time from going
            // backwards: a stored 2000 and a message at 1500 leave 2000, although the summary text
            // is still replaced by this message's.
            long msgBTime = fullMsg.bTime != 0 ? fullMsg.bTime : System.currentTimeMillis();
            info.latestMsgTime = Math.max(msgBTime, info.latestMsgTime); // 一定取一个比较大的时间戳
            // latestMsgBox stores the message's biz type code, derived the same way as msgBizType.
            info.latestMsgBox = LifeAppUtils.getMsgBizType(fullMsg).getCode();
            info.latestMsgShowType = fullMsg.lifeTemplateId;
            info.showInfoExt = PublicServiceUtil.convertShowInfoExt(fullMsg);

            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, info);

            // update follow account show model
            FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, fullMsg.toId);

            // The model is dispatched only when its latestMsg is non-empty, so an entry whose
            // summary came out empty is not pushed to listeners.
            if (model != null && !TextUtils.isEmpty(model.latestMsg)) {
                MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
                NotifyCenter.getInstance().notityShowModel(model, false);
            }
        } catch (SQLException e) {
            LogCatUtil.error(LOGTAG, "sendMessage:  update follow account show summary exception", e);
        }
    }

    /**
     * Plain holder pairing a target id with an unread count and a ChatMessage. It has no behaviour
     * of its own.
     */
    public static class UserChatSummery {

        public String targetId;

        public int Unread;

        public ChatMessage Msg;
    }

}
