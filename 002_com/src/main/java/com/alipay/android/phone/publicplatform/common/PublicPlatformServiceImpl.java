package com.alipay.android.phone.publicplatform.common;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.publicplatform.common.api.GrayH5Callback;
import com.alipay.android.phone.publicplatform.common.api.GrayPayload;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.android.phone.publicplatform.common.api.RedPointEventListener;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.chatsdk.api.TMLifeEventListener;
import com.alipay.mobile.chatsdk.msg.MsgEventDispatch;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.service.FrequentlyHelper;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.life.model.bean.TMLifeSysMsg;
import com.alipay.mobile.publicplatform.gray.GrayReceive;
import com.alipay.mobile.publicplatform.relation.StorageUtils;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.publicplatform.tmlife.TMLifeSyncManager;
import com.alipay.publiccore.client.pb.RecommendRequest;
import com.alipay.publiccore.client.pb.RecommendResult;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.result.AddFollowResult;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The public account service of the framework, found under PublicPlatformService's class name
 * (see MetaInfo in this package). It answers from the local follow store (FollowAccountBiz and
 * the follow account DAO), the gray store (GrayReceive), the history flags (StorageUtils), the
 * frequently used list (FrequentlyHelper) and the life account store (TMLifeSyncManager).
 *
 * No gateway facade for follow, unfollow and recommend is part of the project, so queryRecommend,
 * addFollow, addFollowWithMsg and removeFollow return null, which every caller handles as a
 * failed request; unFollowBySync then keeps the local follow.
 *
 * The friends tab callers pass the public id first and the user id second to the life account
 * methods (topTMLifeApp, generateTMLifeItemInFriendTab, the two mark methods); they are taken in
 * that order here.
 */
public class PublicPlatformServiceImpl extends PublicPlatformService {
    private static final String TAG = "PP_PublicPlatformServiceImpl";

    /** DAO code of the accounts the user follows (as in FollowAccountBiz.queryFollowChatList). */
    private static final int LIST_TYPE_FOLLOW = 2;

    private final FollowAccountBiz followAccountBiz = new FollowAccountBiz();

    /** Red point listeners, one a user and account: key userId + "_" + publicId. */
    private final Map redPointListeners = new HashMap();

    /** Held while a follow request runs; waitAddFinish waits on it. */
    private final Object addFollowLock = new Object();

    @Override
    protected void onCreate(Bundle params) {
        LogCatUtil.debug(TAG, "onCreate: [ PublicPlatformServiceImpl ]");
    }

    @Override
    protected void onDestroy(Bundle params) {
        LogCatUtil.debug(TAG, "onDestroy: [ PublicPlatformServiceImpl ]");
        synchronized (redPointListeners) {
            redPointListeners.clear();
        }
    }

    @Override
    public RecommendResult queryRecommend(RecommendRequest request) {
        LogCatUtil.warn(TAG, "queryRecommend: no public account gateway, request fails");
        return null;
    }

    @Override
    public AddFollowResult addFollow(FollowReq request) {
        synchronized (addFollowLock) {
            LogCatUtil.warn(TAG, "addFollow: no public account gateway, request fails, publicId="
                    + (request != null ? request.followObjectId : null));
            return null;
        }
    }

    @Override
    public AddFollowResult addFollowWithMsg(FollowReq request) {
        synchronized (addFollowLock) {
            LogCatUtil.warn(TAG, "addFollowWithMsg: no public account gateway, request fails, publicId="
                    + (request != null ? request.followObjectId : null));
            return null;
        }
    }

    @Override
    public PublicResult removeFollow(final String userId, FollowReq request) {
        LogCatUtil.warn(TAG, "removeFollow: no public account gateway, request fails, publicId="
                + (request != null ? request.followObjectId : null));
        return null;
    }

    /**
     * Marks every message of the account read, clears its counts and tells its red point listener
     * that nothing is unread.
     */
    @Override
    public boolean markReaded(final String userId, String publicId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(publicId)) {
            return false;
        }
        followAccountBiz.markReaded(userId, publicId);
        RedPointEventListener listener;
        synchronized (redPointListeners) {
            listener = (RedPointEventListener) redPointListeners.get(userId + "_" + publicId);
        }
        if (listener != null) {
            listener.onUpdateUnread(userId, publicId, String.valueOf(PublicServiceUtil.getServiceTime()), 0);
        }
        return true;
    }

    @Override
    public RedPointEventListener registerRedPointListener(final String userId, String publicId, RedPointEventListener listener) {
        synchronized (redPointListeners) {
            return (RedPointEventListener) redPointListeners.put(userId + "_" + publicId, listener);
        }
    }

    /**
     * Drops every registration of the listener under the user. False when there was none.
     */
    @Override
    public boolean unregisterRedPointListener(final String userId, RedPointEventListener listener) {
        boolean removed = false;
        synchronized (redPointListeners) {
            Iterator iterator = redPointListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry.getValue() == listener && ((String) entry.getKey()).startsWith(userId + "_")) {
                    iterator.remove();
                    removed = true;
                }
            }
        }
        return removed;
    }

    /**
     * True when every account went from the local store.
     */
    @Override
    public boolean batchRemoveLocalFollows(final String userId, List publicIds) {
        if (publicIds == null) {
            return false;
        }
        boolean result = true;
        for (Object publicId : publicIds) {
            if (!removeLocalFollow(userId, (String) publicId)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean isFollow(final String userId, String appId) {
        FollowAccountBaseInfo info = FollowAccountBiz.getFollowAccountBaseInfo(userId, appId);
        return info != null && info.isFollow();
    }

    /**
     * Drops the follow relation and the show info of the account, and the message list drops its
     * item. The messages stay. False when there was no relation or the database failed.
     */
    @Override
    public boolean removeLocalFollow(final String userId, String appId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(appId)) {
            return false;
        }
        boolean deleted = followAccountBiz.deleteFollowAccountInfoByUserId(userId, appId);
        MsgEventDispatch.getInstance().dispatchDeleteShowItem(userId, appId);
        LogCatUtil.debug(TAG, "removeLocalFollow: publicId=" + appId + ", deleted=" + deleted);
        return deleted;
    }

    @Override
    public FollowAccountBaseInfo getUserFollowAccountFromLocal(final String userId, String appId) {
        return FollowAccountBiz.getFollowAccountBaseInfo(userId, appId);
    }

    @Override
    public FollowAccountShowModel getUserFollowModelFromLocal(final String userId, String appId) {
        return FollowAccountBiz.getFollowAccountShowModel(userId, appId);
    }

    /**
     * Stores the follow flag ("1" or "0") of an account already stored. False when it is not
     * stored or the database failed.
     */
    @Override
    public boolean updateFollowStatus(final String userId, String appId, boolean isFollow) {
        FollowAccountBaseInfo info = FollowAccountBiz.getFollowAccountBaseInfo(userId, appId);
        if (info == null) {
            return false;
        }
        info.isFollow = isFollow ? "1" : "0";
        if (isFollow) {
            info.gmtFollowTime = System.currentTimeMillis();
        }
        try {
            DaoHelper.getFollowAccountInfoDaoInstance().saveFollowBaseAccountInfo(userId, info);
            return true;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateFollowStatus error ", e);
        }
        return false;
    }

    /**
     * The base info of every account the user follows; null when the database failed.
     */
    @Override
    public List queryUserFollowAccountFromLocal(final String userId) {
        List list = null;
        try {
            list = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfos(userId, LIST_TYPE_FOLLOW);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "queryUserFollowAccountFromLocal error ", e);
        }
        return list;
    }

    /**
     * The key is the caller's (LifeHomeActivity reads it by public id); the flags are kept per
     * login user by StorageUtils.
     */
    @Override
    public void setHistoryMsgFlag(final String userId, boolean history) {
        StorageUtils.setHistoryMsgFlag(userId, history);
    }

    @Override
    public boolean getHistoryMsgFlag(final String userId) {
        return StorageUtils.getHistoryMsgFlag(userId);
    }

    @Override
    public void clearHistoryMsgFlag(final String userId) {
        StorageUtils.clearHistoryMsgFlag(userId);
    }

    /**
     * Callers pass the global type first and the user id second.
     */
    @Override
    public boolean queryGrayResult(String query, String globalType) {
        return GrayReceive.getInstance().queryGrayResult(query, globalType);
    }

    @Override
    public boolean queryGrayResult(GrayPayload payload) {
        return payload != null && GrayReceive.getInstance().queryGrayResult(payload.globalType, payload);
    }

    @Override
    public Map getGrayConfig(String globalType) {
        return GrayReceive.getGrayConfig(globalType);
    }

    /**
     * Stores the changed payload for the user that callers pass as the second argument.
     */
    @Override
    public boolean updateGrayPayload(GrayPayload grayPayload, String regionCode) {
        return grayPayload != null && GrayReceive.getInstance().saveSyncMsg(grayPayload, regionCode);
    }

    /**
     * Unfollows the account (callers pass its public id) through removeFollow, and drops it from
     * the local store only when that succeeded.
     */
    @Override
    public void unFollowBySync(String regionCode) {
        String userId = PublicServiceUtil.getUserId();
        FollowReq req = new FollowReq();
        req.followObjectId = regionCode;
        req.followType = "PUBLIC";
        PublicResult result = removeFollow(userId, req);
        if (result != null && result.success) {
            removeLocalFollow(userId, regionCode);
        } else {
            LogCatUtil.warn(TAG, "unFollowBySync: remove follow failed, publicId=" + regionCode);
        }
    }

    @Override
    public void registerH5callback(String globalType, GrayH5Callback grayH5Callback) {
        GrayReceive.getInstance().registerH5callback(globalType, grayH5Callback);
    }

    /**
     * Returns when no follow request of this service is running.
     */
    @Override
    public void waitAddFinish(String currentUid) {
        synchronized (addFollowLock) {
            LogCatUtil.debug(TAG, "waitAddFinish: no follow request running, userId=" + currentUid);
        }
    }

    /**
     * Clears the unread counts of the account's show info (callers pass the user id first). The
     * messages keep their read state. False when there is no show info or the database failed.
     */
    @Override
    public boolean updateFollowAccountShowInfoRead(String oprationType, String publicId) {
        try {
            FollowAccountShowInfo showInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(oprationType, publicId);
            if (showInfo == null) {
                return false;
            }
            showInfo.clearUnreadCount();
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(oprationType, showInfo);
            NotifyCenter.getInstance().notityShowModel(oprationType, publicId, true);
            return true;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateFollowAccountShowInfoRead error ", e);
        }
        return false;
    }

    /**
     * The unread messages of the followed accounts that notify (not muted).
     */
    @Override
    public int getUnreadMsgCount(String uid) {
        int count = 0;
        List list = FollowAccountBiz.queryFollowChatList(uid);
        if (list != null) {
            for (Object item : list) {
                FollowAccountShowModel model = (FollowAccountShowModel) item;
                if (model != null && model.disturb) {
                    count += model.unReadMsgCount;
                }
            }
        }
        return count;
    }

    /**
     * Builds the frequently used lists from the stored base info of the given public ids, for the
     * login user. Ids with no stored account are skipped.
     */
    @Override
    public void initFrequently(List<String> frequentlys) {
        if (frequentlys == null) {
            return;
        }
        String userId = PublicServiceUtil.getUserId();
        List<FollowAccountBaseInfo> infos = new ArrayList<FollowAccountBaseInfo>();
        for (String publicId : frequentlys) {
            FollowAccountBaseInfo info = FollowAccountBiz.getFollowAccountBaseInfo(userId, publicId);
            if (info != null) {
                infos.add(info);
            }
        }
        FrequentlyHelper.init(infos);
    }

    @Override
    public boolean hasInitFrequently() {
        return FrequentlyHelper.hasInit();
    }

    /**
     * isAdd is the account's vip flag, as callers pass it.
     */
    @Override
    public void saveFrequentlyItem(String publicId, boolean isAdd) {
        FrequentlyHelper.save(publicId, isAdd);
    }

    @Override
    public void deleteFrequentlyItem(String publicId, boolean isAdd) {
        FrequentlyHelper.delete(publicId, isAdd);
    }

    @Override
    public List readFrequentlyShowOnBox(boolean showIdx) {
        return FrequentlyHelper.read(showIdx);
    }

    @Override
    public List readAllFrequently(boolean isBox) {
        return FrequentlyHelper.readAll(isBox);
    }

    @Override
    public TMLifeEntryInfo getTMLifeEntryInfoFromDB(String currentUid) {
        return TMLifeSyncManager.getInstance().getTMLifeEntryInfoFromDB(currentUid);
    }

    /**
     * The entry info last read from the database; null before the first read.
     */
    @Override
    public TMLifeEntryInfo getTMLifeEntryInfoFromCache(String currentUid) {
        return TMLifeSyncManager.getInstance().getEntryInfoCache();
    }

    @Override
    public boolean topTMLifeApp(String publicId, String currentUid) {
        return TMLifeSyncManager.getInstance().handleTMLifeAppTopSwitch(publicId, currentUid, true, false, PublicServiceUtil.getServiceTime());
    }

    @Override
    public boolean unTopTMLifeApp(String publicId, String currentUid) {
        return TMLifeSyncManager.getInstance().handleTMLifeAppTopSwitch(publicId, currentUid, false, false, PublicServiceUtil.getServiceTime());
    }

    @Override
    public void refreshEntryInfo(String userId) {
        TMLifeSyncManager.getInstance().refreshEntryInfo(userId);
    }

    /**
     * The friends tab item of the life account, shown at the time of its latest card message (the
     * server time when it has none).
     */
    @Override
    public void generateTMLifeItemInFriendTab(String publicId, String currentUid) {
        long gmtShow = PublicServiceUtil.getServiceTime();
        TMLifeSysMsg latestSysMsg = DaoHelper.getTMLifeSysMsgDao().queryLatestMsg(publicId, currentUid);
        if (latestSysMsg != null) {
            gmtShow = latestSysMsg.bTime;
        }
        TMLifeSyncManager.getInstance().refreshTabItem(publicId, gmtShow);
    }

    /**
     * The tab item's badge comes from the unread card messages, so both marks read them and show
     * the item again.
     */
    @Override
    public void markTMLifeRedPointAsReadInFriendTab(String publicId, String currentUid) {
        markTMLifeSysMsgRead(publicId, currentUid);
    }

    @Override
    public void markTMLifeRedNumAsReadInFriendTab(String publicId, String currentUid) {
        markTMLifeSysMsgRead(publicId, currentUid);
    }

    private void markTMLifeSysMsgRead(String publicId, String currentUid) {
        if (!DaoHelper.getTMLifeSysMsgDao().markAsRead(publicId, currentUid)) {
            LogCatUtil.warn(TAG, "markTMLifeSysMsgRead: markAsRead failed, publicId=" + publicId);
            return;
        }
        generateTMLifeItemInFriendTab(publicId, currentUid);
    }

    @Override
    public void registerTMLifeEventListener(TMLifeEventListener listener) {
        TMLifeSyncManager.getInstance().registerTMLifeEventListener(listener);
    }

    @Override
    public void unRegisterTMLifeEventListener(TMLifeEventListener listener) {
        TMLifeSyncManager.getInstance().unRegisterTMLifeEventListener(listener);
    }

    /**
     * The life accounts of the user followed after modifiedTime.
     */
    @Override
    public List getTMLifeAppInfoListFromDB(String userId, long modifiedTime) {
        return DaoHelper.getTMLifeAppInfoDao().queryList(userId, modifiedTime);
    }

    /**
     * Stores the summary line of the account's show info for the login user and shows it. appId
     * is the chat app the summary comes from; the show info has one summary for all. False when
     * the account has no show info or the database failed.
     */
    @Override
    public boolean updateSummary(String publicId, String appId, String summary) {
        String userId = PublicServiceUtil.getUserId();
        try {
            FollowAccountShowInfo showInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo(userId, publicId);
            if (showInfo == null) {
                return false;
            }
            showInfo.msgSummary = summary;
            DaoHelper.getFollowAccountInfoDaoInstance().updateFollowAccountShowInfo(userId, showInfo);
            NotifyCenter.getInstance().notityShowModel(userId, publicId, false);
            LogCatUtil.debug(TAG, "updateSummary: publicId=" + publicId + ", appId=" + appId);
            return true;
        } catch (SQLException e) {
            LogCatUtil.error(TAG, "updateSummary error ", e);
        }
        return false;
    }

    @Override
    public GrayPayload queryGrayPayload(String globalType, String userId) {
        return GrayReceive.getInstance().queryGrayPayload(globalType, userId);
    }
}
