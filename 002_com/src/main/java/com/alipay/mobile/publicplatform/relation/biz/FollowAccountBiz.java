package com.alipay.mobile.publicplatform.relation.biz;

import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.TargetSummary;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.msg.MsgEventDispatch;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.LifeAppUtils;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.common.utils.ConnectionUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.publicplatform.relation.RelationUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.PpchatPreloader;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.PreloadTask;
import com.alipay.publiccore.client.model.FollowAccountInfo;
import com.alipay.publiccore.client.req.OfficialHomeReq;
import com.alipay.publiccore.client.result.OfficialHomeListResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The follow relation of the current user with public accounts: the base info (who is followed),
 * the show info (summary, unread counts, top) and the show model that joins them, kept in step
 * with the chat messages and the follow sync.
 *
 * The static wrappers over the DAO catch SQLException, log it and return a fallback: null for
 * lookups and lists, 0 for counts. A count of 0 can therefore mean no rows or a failed query.
 * No member throws a checked exception: the instance members log a failure and go on.
 *
 * ConvertFeedsRunnable is the background task of convertUnreadNoticeAndReplyToFeeds.
 */
public final class FollowAccountBiz {
    private static final String TAG = "FollowAccountBiz";

    /** The app id every public account chat message carries (see PublicServiceUtil). */
    private static final String CHAT_APP_ID = "20000042";

    /** Per-user flag: the unread notices and replies were counted into the feeds once. */
    private static final String CONVERT_FEEDS_FLAG = "convert_unread_notice_reply_to_feeds";

    /** The show item that gathers the accounts the user does not follow. */
    private static final String NO_FOLLOW_ITEM_ID = "public_no_follow";

    public static FollowAccountShowModel getFollowAccountShowModel(String userId, String followObjectId) {
        FollowAccountShowModel ret = null;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, followObjectId);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "get chat list items error ", e);
        }
        return ret;
    }

    public static long getFollowAccountShowModelCount(String userId, int type) {
        long ret = 0;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModelCount(userId, type);
        } catch (SQLException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return ret;
    }

    public static FollowAccountBaseInfo getFollowAccountBaseInfo(String userId, String followObjectId) {
        FollowAccountBaseInfo ret = null;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(userId, followObjectId);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "get chat list items error ", e);
        }
        return ret;
    }

    public static long getFollowCountExcludeSinaNews(String userId) {
        long ret = 0;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getFollowCountExcludeSinaNews(userId);
        } catch (SQLException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return ret;
    }

    /**
     * The list queries differ only in the DAO code they pass: 2 here, 3 for queryTopChatList and 4
     * for queryNoFollowChatList.
     */
    public static List queryFollowChatList(String userId) {
        List list = null;
        try {
            list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 2);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "get chat list items error ", e);
        }
        return list;
    }

    public static long getSubscribeFollowCount(String userId) {
        long ret = 0;
        try {
            ret = DaoHelper.getFollowAccountInfoDaoInstance().getSubcribeFollowCount(userId);
        } catch (SQLException e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return ret;
    }

    public static List queryTopChatList(String userId) {
        List list = null;
        try {
            list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 3);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "get chat list items error ", e);
        }
        return list;
    }

    public static List queryNoFollowChatList(String userId) {
        List list = null;
        try {
            list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 4);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error("FollowAccountBiz", "queryNoFollowChatList: error ", e);
        }
        return list;
    }

    /**
     * Preloads only when getConnType returns 0 or less, or more than 6. Every other value goes to
     * the else branch.
     */
    public static void preloadPublicAccounts(String userId) {
        int connType = ConnectionUtil.getConnType(AlipayApplication.getInstance().getApplicationContext());
        // connection types 1..6 are slow mobile networks, skip preloading there
        if (connType <= 0 || connType > 6) {
            LoggerFactory.getTraceLogger().debug("PP_PPListBiz", "开始执行ppchat预加载");
            List list = null;
            try {
                list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId, 2);
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error("PP_PPListBiz", "exception", e);
            }
            // A null list, from no rows or an SQL error, skips both the preload and the cache
            // flag, so a later call tries again.
            if (list == null) {
                LoggerFactory.getTraceLogger().debug("PP_PPListBiz", "无关注服务窗，不进行预加载");
            } else {
                List publicIDs = new ArrayList();
                // Null entries and any followType other than "PUBLIC" are skipped.
                for (FollowAccountBaseInfo info : (List<FollowAccountBaseInfo>) list) {
                    if (info != null && TextUtils.equals(info.followType, "PUBLIC")) {
                        publicIDs.add(info.followObjectId);
                        LoggerFactory.getTraceLogger().debug("PP_PPListBiz", "add need preload publicId:" + info.followObjectId);
                    }
                }

                PpchatPreloader preloader = new PpchatPreloader();
                // The task is queued only when there is at least one public ID and userId is not
                // empty.
                if (!(publicIDs.isEmpty() || StringUtils.isEmpty(userId))) {
                    BackgroundExecutor.execute(new PreloadTask(preloader, userId, publicIDs));
                }

                // The flag is keyed per user and set even when nothing was queued, for example
                // when there are no PUBLIC accounts. The queued task may still be running, so the
                // flag marks an attempt, not a finished preload.
                CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putBoolean("ppchat_pre_loaded" + userId, true);
            }
        } else {
            LoggerFactory.getTraceLogger().debug("PP_PPListBiz", "2g网络不执行预加载");
        }
    }

    /**
     * Every show model of the user, followed or not (DAO code 0).
     */
    public List getFollowAccountShowModels(String userId) {
        List list = null;
        try {
            list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 0);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "getFollowAccountShowModels error ", e);
        }
        return list;
    }

    /**
     * The show info of the account, a new one (not yet stored) when there is none.
     */
    private FollowAccountShowInfo obtainShowInfo(String userId, String followObjectId) throws SQLException {
        FollowAccountShowInfo showInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, followObjectId);
        if (showInfo == null) {
            showInfo = new FollowAccountShowInfo(userId, followObjectId);
        }
        return showInfo;
    }

    /**
     * Tells the message list and the friends tab about the account's current show model.
     */
    private void notifyShowModel(String userId, String followObjectId, boolean notifyUnread) throws SQLException {
        FollowAccountShowModel model = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModel(userId, followObjectId);
        if (model != null) {
            MsgEventDispatch.getInstance().dispatchAddOrUpdate(userId, model);
            NotifyCenter.getInstance().notityShowModel(model, notifyUnread);
        }
    }

    public void deleteFollowAccountShowInfo(String userId, String followObjectId) {
        try {
            DaoHelper.getFollowAccountInfoDaoInstance().deleteFollowAccountShowInfo(userId, followObjectId);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteFollowAccountShowInfo error ", e);
        }
    }

    /**
     * Removes the account from the message list: its show info goes and the list drops the item.
     * The messages themselves stay.
     */
    public void deleteShowItem(String userId, String followObjectId) {
        deleteFollowAccountShowInfo(userId, followObjectId);
        MsgEventDispatch.getInstance().dispatchDeleteShowItem(userId, followObjectId);
    }

    /**
     * Fills the latest message and the unread counts of the show info from the stored messages.
     * An account with no message left keeps its latest message and has every count cleared. The
     * passed object is changed in place and returned; null only for a null argument.
     */
    public FollowAccountShowInfo updateShowInfoSummary(FollowAccountShowInfo showInfo) {
        if (showInfo == null) {
            return null;
        }
        FollowAccountBaseInfo baseInfo = getFollowAccountBaseInfo(showInfo.userId, showInfo.followObjectId);
        // An account with no base info counts its unread messages as one that notifies.
        boolean notify = baseInfo == null || baseInfo.disturb;
        TargetSummary summary = ChatMsgDbManager.getInstance().getLastSummeryForTarget(CHAT_APP_ID, showInfo.userId, showInfo.followObjectId, null, notify);
        if (summary == null) {
            showInfo.clearUnreadCount();
            return showInfo;
        }
        RelationUtils.mergeFollowAccountShowInfo(showInfo, summary);
        showInfo.unReadMsgCount = summary.unReadCount;
        showInfo.unreadFeedsCount = summary.unreadFeedsCount;
        showInfo.unreadReplyCount = summary.unreadReplyCount;
        showInfo.unreadTempleCount = summary.unreadTempleCount;
        return showInfo;
    }

    /**
     * Counts the account's unread messages again and stores and shows the result. Nothing
     * happens for a null base info.
     */
    public void recalulateUnreadMsgCount(String userId, FollowAccountBaseInfo baseInfo) {
        if (baseInfo == null) {
            return;
        }
        try {
            FollowAccountShowInfo showInfo = updateShowInfoSummary(obtainShowInfo(userId, baseInfo.followObjectId));
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, showInfo);
            notifyShowModel(userId, baseInfo.followObjectId, true);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "recalulateUnreadMsgCount error ", e);
        }
    }

    /**
     * A new message of the account moves its show info to the message's summary and time.
     */
    public void processPPChatMsgSummary(ChatMessage message) {
        if (message == null || StringUtils.isEmpty(message.toId)) {
            return;
        }
        try {
            FollowAccountShowInfo showInfo = updateShowInfoSummary(obtainShowInfo(message.userId, message.toId));
            showInfo.lastOperateTime = RelationUtils.calculateMsgTime(message);
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(message.userId, showInfo);
            notifyShowModel(message.userId, message.toId, true);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "processPPChatMsgSummary error ", e);
        }
    }

    public void top(String userId, String followObjectId) {
        try {
            FollowAccountShowInfo showInfo = obtainShowInfo(userId, followObjectId);
            showInfo.top = true;
            showInfo.topOperateTime = System.currentTimeMillis();
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, showInfo);
            notifyShowModel(userId, followObjectId, false);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "top error ", e);
        }
    }

    public void unTop(String userId, String followObjectId) {
        try {
            FollowAccountShowInfo showInfo = obtainShowInfo(userId, followObjectId);
            showInfo.top = false;
            showInfo.topOperateTime = 0;
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, showInfo);
            notifyShowModel(userId, followObjectId, false);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "unTop error ", e);
        }
    }

    /**
     * Marks every message of the account read and clears its counts, the hand-set mark included.
     */
    public void markReaded(String userId, String followObjectId) {
        ChatMsgDbManager.getInstance().chatMarkMsgReadedByTargetId(userId, CHAT_APP_ID, followObjectId);
        try {
            FollowAccountShowInfo showInfo = obtainShowInfo(userId, followObjectId);
            showInfo.clearUnreadCount();
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, showInfo);
            notifyShowModel(userId, followObjectId, true);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "markReaded error ", e);
        }
    }

    /**
     * Marks the account unread by hand: its last message turns unread and the mark is set to 1.
     */
    public void markunReaded(String userId, String followObjectId) {
        ChatMsgDbManager.getInstance().chatMarkMsgUnread(userId, followObjectId);
        try {
            FollowAccountShowInfo showInfo = updateShowInfoSummary(obtainShowInfo(userId, followObjectId));
            showInfo.markUnReadMsgCount = 1;
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, showInfo);
            notifyShowModel(userId, followObjectId, true);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "markunReaded error ", e);
        }
    }

    /**
     * Stores the account's VIP flag and the time it changed.
     */
    public void modifyVip(String userId, String followObjectId, boolean isVip) {
        try {
            DaoHelper.getFollowAccountInfoDaoInstance().setVipStatus(userId, followObjectId, isVip);
            FollowAccountShowInfo showInfo = obtainShowInfo(userId, followObjectId);
            showInfo.vipOperateTime = System.currentTimeMillis();
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, showInfo);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "modifyVip error ", e);
        }
    }

    /**
     * Drops the follow relation and the show info of the account. False when there was no relation
     * or the database failed.
     */
    public boolean deleteFollowAccountInfoByUserId(String userId, String followObjectId) {
        try {
            boolean deleted = DaoHelper.getFollowAccountInfoDaoInstance().deleteFollowAccountInfo(userId, followObjectId);
            DaoHelper.getFollowAccountInfoDaoInstance().deleteFollowAccountShowInfo(userId, followObjectId);
            return deleted;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "deleteFollowAccountInfoByUserId error ", e);
        }
        return false;
    }

    /**
     * The base info of the account as the sync or the gateway sends it, over the stored one.
     */
    private FollowAccountBaseInfo mergeBaseInfo(String userId, FollowAccountInfo info, FollowAccountBaseInfo baseInfo) {
        if (baseInfo == null) {
            baseInfo = new FollowAccountBaseInfo(userId, info.followObjectId);
            baseInfo.followType = "PUBLIC";
            baseInfo.gmtFollowTime = System.currentTimeMillis();
        }
        baseInfo.name = info.name;
        baseInfo.avatar = info.avatar;
        baseInfo.bizType = info.bizType;
        baseInfo.isFollow = info.isFollow;
        if (info.operateProperties != null) {
            baseInfo.topType = info.operateProperties.topType;
            baseInfo.deleteType = info.operateProperties.deleteType;
        }
        return baseInfo;
    }

    /**
     * A recommended account is stored unfollowed, with a show info so that it shows in the list.
     */
    public void createRecommendFollowAccountInfo(String userId, FollowAccountInfo info) {
        if (info == null || StringUtils.isEmpty(info.followObjectId)) {
            return;
        }
        try {
            FollowAccountBaseInfo baseInfo = mergeBaseInfo(userId, info, getFollowAccountBaseInfo(userId, info.followObjectId));
            if (StringUtils.isEmpty(baseInfo.isFollow)) {
                baseInfo.isFollow = "0";
            }
            DaoHelper.getFollowAccountInfoDaoInstance().saveFollowBaseAccountInfo(userId, baseInfo);
            if (DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, info.followObjectId) == null) {
                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, RelationUtils.mergeFollowAccountShowInfo(userId, info));
            }
            notifyShowModel(userId, info.followObjectId, false);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "createRecommendFollowAccountInfo error ", e);
        }
    }

    /**
     * Stores the account as the update brings it. A follow command marks it followed ("1") and
     * gives it a show info when it has none. modifyCount is 1 when the account was stored; the
     * VIP flags tell a change of the stored vip value.
     */
    public FollowUpdateResult updateFollowAccountInfo(String userId, FollowAccountInfo info, boolean isFollowCmd) {
        FollowUpdateResult result = new FollowUpdateResult();
        if (info == null || StringUtils.isEmpty(info.followObjectId)) {
            return result;
        }
        try {
            FollowAccountBaseInfo oldInfo = getFollowAccountBaseInfo(userId, info.followObjectId);
            boolean wasVip = oldInfo != null && oldInfo.isVipApp();
            FollowAccountBaseInfo baseInfo = mergeBaseInfo(userId, info, oldInfo);
            if (isFollowCmd) {
                baseInfo.isFollow = "1";
                baseInfo.gmtFollowTime = System.currentTimeMillis();
            }
            DaoHelper.getFollowAccountInfoDaoInstance().saveFollowBaseAccountInfo(userId, baseInfo);
            if (isFollowCmd && DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, info.followObjectId) == null) {
                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, RelationUtils.mergeFollowAccountShowInfo(userId, info));
            }
            boolean isVip = baseInfo.isVipApp();
            result.vip2NoVip = wasVip && !isVip;
            result.noVip2Vip = oldInfo != null && !wasVip && isVip;
            result.modifyCount = 1;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateFollowAccountInfo error ", e);
        }
        return result;
    }

    /**
     * Stores every account of the list, as followed by the user, with its top state. modifyCount
     * is the number of accounts stored.
     */
    public FollowUpdateResult initFollowAccountInfos(String userId, List followAccounts) {
        FollowUpdateResult result = new FollowUpdateResult();
        if (followAccounts == null) {
            return result;
        }
        for (Object item : followAccounts) {
            FollowAccountInfo info = (FollowAccountInfo) item;
            if (info == null || StringUtils.isEmpty(info.followObjectId)) {
                continue;
            }
            try {
                FollowAccountBaseInfo baseInfo = mergeBaseInfo(userId, info, getFollowAccountBaseInfo(userId, info.followObjectId));
                DaoHelper.getFollowAccountInfoDaoInstance().saveFollowBaseAccountInfo(userId, baseInfo);
                FollowAccountShowInfo merged = RelationUtils.mergeFollowAccountShowInfo(userId, info);
                FollowAccountShowInfo showInfo = obtainShowInfo(userId, info.followObjectId);
                showInfo.top = merged.top;
                showInfo.topOperateTime = merged.topOperateTime;
                DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, showInfo);
                result.modifyCount++;
            } catch (SQLException e) {
                LogCatUtil.error(TAG, "initFollowAccountInfos error " + info.followObjectId, e);
            }
        }
        return result;
    }

    /**
     * The show item of the unfollowed accounts goes when no such account is left.
     */
    public void checkNoFollowItem(String userId) {
        List list = queryNoFollowChatList(userId);
        if (list == null || list.isEmpty()) {
            deleteFollowAccountShowInfo(userId, NO_FOLLOW_ITEM_ID);
            MsgEventDispatch.getInstance().dispatchDeleteShowItem(userId, NO_FOLLOW_ITEM_ID);
        } else {
            NotifyCenter.getInstance().notifyNoFollowMergeItem(userId);
        }
    }

    private FollowAccountFacade getFollowAccountFacade() {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        return rpcService.getRpcProxy(FollowAccountFacade.class);
    }

    /**
     * Every account the user follows, from the gateway. Errors reach the caller.
     */
    public OfficialHomeListResult queryUserFollowAccountFromRemote() {
        OfficialHomeReq req = new OfficialHomeReq();
        req.terminal = "android";
        return getFollowAccountFacade().queryUserFollowAccount(req);
    }

    /**
     * The named accounts alone, from the gateway. Errors reach the caller.
     */
    public OfficialHomeListResult queryFewUserFollowAccountFromRemote(List publicIds) {
        OfficialHomeReq req = new OfficialHomeReq();
        req.terminal = "android";
        req.publicIds = new ArrayList<String>(publicIds);
        return getFollowAccountFacade().queryUserFollowAccount(req);
    }

    /**
     * Counts the unread notices and replies of the life accounts into their show info, once per
     * user, on a background thread.
     */
    public void convertUnreadNoticeAndReplyToFeeds() {
        String userId = PublicServiceUtil.getUserId();
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        if (CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).getBoolean(CONVERT_FEEDS_FLAG + userId, false)) {
            return;
        }
        BackgroundExecutor.execute(new ConvertFeedsRunnable(this, userId));
    }

    void handleConvert(String userId) {
        List list = null;
        try {
            list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId, 0);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "handleConvert error ", e);
            return;
        }
        if (list != null) {
            for (Object item : list) {
                FollowAccountBaseInfo baseInfo = (FollowAccountBaseInfo) item;
                if (baseInfo != null && LifeAppUtils.bizTypeComparedToLife(baseInfo.bizType)) {
                    recalulateUnreadMsgCount(userId, baseInfo);
                }
            }
        }
        CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putBoolean(CONVERT_FEEDS_FLAG + userId, true);
    }
}
