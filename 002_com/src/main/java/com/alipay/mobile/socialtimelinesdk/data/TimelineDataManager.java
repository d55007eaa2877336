package com.alipay.mobile.socialtimelinesdk.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBFeed;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcardwidget.base.model.FriendFeedsData;
import com.alipay.mobile.socialcardwidget.base.model.PersonalCardData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSessionColumn;
import com.alipay.mobile.socialtimelinesdk.R;
import com.alipay.mobile.socialtimelinesdk.processer.FeedCacheHelper;
import com.alipay.mobile.socialtimelinesdk.processer.FriendFeedProcessor;
import com.alipay.mobile.socialtimelinesdk.processer.TlDataProcesser;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.FriendDataSpOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.FriendFeedDaoOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.SocialCardDaoOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.db.SocialCardEncryptOrmliteHelper;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.FriendFeed;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.SocialCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 生活圈数据管理，每个登录用户一个实例。Feeds live in the user's social card database (friend_feed
 * for the friend feed list, social_card for the personal pages); the feed session is the recent
 * session "68_100" of the contact database. Sync tasks compare mCurrentUserId with each message's
 * userId before they hand the message over.
 */
public class TimelineDataManager {
    private static final String TAG = "tm_TimelineDataManager";
    /** The item id of the one feed session. */
    public static final String FEED_SESSION_ITEM_ID = "100";
    /** Passed as unread to updateFeedSessionMsg to keep the stored count. */
    public static final int UNREAD_KEEP = -9999;
    /** What a list answers when the feed server would be needed: a failed result. */
    public static final int RESULT_NO_SERVER = 0;
    private static TimelineDataManager sInstance;

    public final String mCurrentUserId;
    public final TlDataProcesser tlDataProcesser;
    public final FriendFeedProcessor friendFeedProcessor;
    private final FeedCacheHelper feedCacheHelper;
    private final LongLinkSyncService syncService;
    private final DataSetNotificationService notificationService;

    private TimelineDataManager(String userId) {
        this.mCurrentUserId = userId;
        MicroApplicationContext ctx = AlipayApplication.getInstance().getMicroApplicationContext();
        syncService = (LongLinkSyncService) ctx.findServiceByInterface(LongLinkSyncService.class.getName());
        notificationService = (DataSetNotificationService) ctx.findServiceByInterface(DataSetNotificationService.class.getName());
        tlDataProcesser = new TlDataProcesser(userId);
        friendFeedProcessor = new FriendFeedProcessor(userId);
        feedCacheHelper = new FeedCacheHelper();
    }

    /** Null until refreshInstance has run. */
    public static synchronized TimelineDataManager getInstance() {
        return sInstance;
    }

    /**
     * Releases the earlier manager, opens the social card database of userId and binds a new
     * manager to that user.
     */
    public static synchronized void refreshInstance(String userId) {
        SocialLogger.info(TAG, "refreshInstance " + userId);
        if (sInstance != null) {
            sInstance.release();
        }
        SocialCardEncryptOrmliteHelper.initInstance(AlipayApplication.getInstance().getApplicationContext(), userId);
        sInstance = new TimelineDataManager(userId);
    }

    private void release() {
        tlDataProcesser.release();
        friendFeedProcessor.release();
        feedCacheHelper.release(" 切换用户");
    }

    private FriendFeedDaoOp getFriendFeedDaoOp() {
        return UserIndependentCache.getCacheObj(mCurrentUserId, FriendFeedDaoOp.class);
    }

    private SocialCardDaoOp getSocialCardDaoOp() {
        return UserIndependentCache.getCacheObj(mCurrentUserId, SocialCardDaoOp.class);
    }

    private RecentSessionDaoOp getRecentSessionDaoOp() {
        return UserIndependentCache.getCacheObj(mCurrentUserId, RecentSessionDaoOp.class);
    }

    private static String getFeedSessionId() {
        return BaseHelperUtil.composeId(String.valueOf(RecentSession.sItemType_timeline), FEED_SESSION_ITEM_ID);
    }

    private RecentSession getFeedSession() {
        RecentSessionDaoOp daoOp = getRecentSessionDaoOp();
        return daoOp == null ? null : daoOp.getRecentSessionBySessionId(getFeedSessionId());
    }

    // Accounts of the users that the cards name, or an empty map without the contact service.
    private static Map queryAccounts(HashSet<String> userIds) {
        Map accountMap = null;
        if (userIds != null && !userIds.isEmpty()) {
            SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
            if (contactService != null) {
                accountMap = contactService.queryExistingAccounts(userIds, true);
            }
        }
        return accountMap == null ? new HashMap() : accountMap;
    }

    // ---------------- sync ----------------

    public void responseSocialOptonSyncDown(SyncMessage syncMessage) {
        tlDataProcesser.responseSocialOptonSyncDown(syncMessage);
    }

    public void responseSocialFeedDelete(SyncMessage syncMessage) {
        tlDataProcesser.responseSocialFeedDelete(syncMessage);
    }

    /**
     * A friend published new feeds: msgData is a JSON array of items whose "pl" carries the
     * publish time as "createTime". The feed session gets the mark 1 and the newest time; the
     * receipt is reported even when parsing fails.
     */
    public void responseFriendPublish(SyncMessage syncMessage) {
        if (syncMessage.msgData == null) {
            SocialLogger.error(TAG, "responseFriendPublish:接收sync消息错误");
            return;
        }
        SocialLogger.info(TAG, "user:" + mCurrentUserId + " receive 朋友发布动态 sync:" + syncMessage.msgData);
        try {
            JSONArray array = JSON.parseArray(syncMessage.msgData);
            long newestTime = 0;
            for (int i = 0; i < array.size(); i++) {
                String pl = array.getJSONObject(i).getString("pl");
                if (!TextUtils.isEmpty(pl)) {
                    Long createTime = JSON.parseObject(pl).getLong("createTime");
                    if (createTime != null && createTime > newestTime) {
                        newestTime = createTime;
                    }
                }
            }
            updateFeedSessionMsg(1, UNREAD_KEEP, null, null, null, newestTime, 1, true);
        } catch (Exception e) {
            SocialLogger.error(TAG, e);
        }
        if (syncService != null) {
            syncService.reportMsgReceived(mCurrentUserId, syncMessage.biz, syncMessage.id);
            SocialLogger.info(TAG, "报告sync收到" + syncMessage.biz + syncMessage.id);
        }
    }

    // ---------------- feed session ----------------

    /**
     * Creates or updates the feed session. unread UNREAD_KEEP and a negative mark keep the stored
     * values; null texts and a time of 0 or less keep the stored ones too. type only goes to the
     * log (1 publish, 2 unread reminds, 3 share). notify tells the recent list.
     */
    public void updateFeedSessionMsg(int type, int unread, String memo, String icon, String uri,
                                     long createTime, int mark, boolean notify) {
        RecentSessionDaoOp daoOp = getRecentSessionDaoOp();
        if (daoOp == null) {
            SocialLogger.error(TAG, "updateFeedSessionMsg: RecentSessionDaoOp is null");
            return;
        }
        RecentSession old = daoOp.getRecentSessionBySessionId(getFeedSessionId());
        Bundle bundle = new Bundle();
        bundle.putString("itemType", String.valueOf(RecentSession.sItemType_timeline));
        bundle.putString("itemId", FEED_SESSION_ITEM_ID);
        bundle.putString("displayName", old == null ? null : old.displayName);
        bundle.putString("bizMemo", memo != null || old == null ? memo : old.lastBizMemo);
        bundle.putString("icon", icon != null || old == null ? icon : old.icon);
        bundle.putString("uri", uri != null || old == null ? uri : old.uri);
        bundle.putLong("createTime", createTime > 0 || old == null ? createTime : old.lastCreateTime);
        // The table keeps the unread count doubled (see RecentSessionDaoOp.saveSessionMessage).
        int oldUnread = old == null ? 0 : old.unread / 2;
        bundle.putInt("unread", unread == UNREAD_KEEP ? oldUnread : unread);
        bundle.putInt("markAction", mark >= 0 || old == null ? Math.max(mark, 0) : old.groupCount);
        if (old != null) {
            bundle.putString("redPointStyle", old.redPointStyle);
            bundle.putBoolean("notDisturb", old.notDisturb);
            bundle.putBoolean("top", old.top);
            bundle.putLong("lastOperateTime", old.operationLocalId);
            bundle.putString("bizRemind", old.bizRemind);
        }
        SocialLogger.info(TAG, "updateFeedSessionMsg type = " + type + " unread = " + unread + " mark = " + mark);
        if (notify) {
            List<Bundle> bundles = new ArrayList<Bundle>(1);
            bundles.add(bundle);
            daoOp.updateRecentSessionsFromExternal(bundles);
        } else {
            daoOp.saveSessionMessage(bundle);
        }
    }

    /** After a share: the feed session shows the user's own new feed at its time. */
    public void updateSharedFeedSessionMsg(long createTime) {
        String memo = "你发布了新动态";
        try {
            memo = AlipayApplication.getInstance().getBundleContext()
                    .getResourcesByBundle("android-phone-wallet-socialtimelinesdk")
                    .getString(R.string.friend_feed_session_my_life);
        } catch (Exception e) {
            SocialLogger.error(TAG, e);
        }
        updateFeedSessionMsg(3, UNREAD_KEEP, memo, null, null, createTime, -1, true);
    }

    /** The mark of the feed session (set when friends publish), or defaultValue without a session. */
    public int queryFeedSessionMsgMark(int defaultValue) {
        RecentSession session = getFeedSession();
        return session == null ? defaultValue : session.groupCount;
    }

    /** kind 2 clears the unread count of the feed session, any other kind clears its mark. */
    public void clearFeedSessionMsgMark(int kind) {
        RecentSessionDaoOp daoOp = getRecentSessionDaoOp();
        if (daoOp == null || daoOp.getRecentSessionBySessionId(getFeedSessionId()) == null) {
            SocialLogger.info(TAG, "clearFeedSessionMsgMark: 无动态会话 kind = " + kind);
            return;
        }
        String column = kind == 2 ? RecentSessionColumn.sUnread : RecentSessionColumn.sGroupCount;
        daoOp.operateRecentSession(getFeedSessionId(), String.valueOf(RecentSession.sItemType_timeline),
                FEED_SESSION_ITEM_ID, column, 0, false);
    }

    /** Moves a feed session stored under an old id to "68_100". */
    public void fixOldFeedSessionId() {
        RecentSessionDaoOp daoOp = getRecentSessionDaoOp();
        if (daoOp != null) {
            daoOp.updateOldTimeLineEntryIfExist();
        }
    }

    /**
     * Puts the feed session back for a user who has loaded the friend feed list before but has no
     * session row, quietly and without a memo.
     */
    public void mockFriendPubSession() {
        long lastUpdateTime = FriendDataSpOp.getLastUpdateTime();
        if (lastUpdateTime <= 0 || getRecentSessionDaoOp() == null || getFeedSession() != null) {
            return;
        }
        SocialLogger.info(TAG, "mockFriendPubSession lastUpdateTime = " + lastUpdateTime);
        updateFeedSessionMsg(1, 0, "", null, null, lastUpdateTime, 0, false);
    }

    public void refreshFeedSeesionUnreadMsg(boolean notify) {
        friendFeedProcessor.refreshFeedSessionUnreadMsg(notify);
    }

    /** Sending feeds left over from an earlier run become failed ones, in both tables. */
    public void updateSending2Fail() {
        tlDataProcesser.updateSending2Fail();
        FriendFeedDaoOp friendFeedDaoOp = getFriendFeedDaoOp();
        if (friendFeedDaoOp != null) {
            friendFeedDaoOp.updateSending2fail(true);
        }
    }

    // ---------------- friend feed list ----------------

    public void clearFriendFeedCache() {
        feedCacheHelper.clearFriendFeedCache();
    }

    public FriendFeedsData getCachedFriendFeedData() {
        return feedCacheHelper.getCachedFriendFeedData();
    }

    public void saveFriendFeedData2Cache(FriendFeedsData data) {
        feedCacheHelper.saveFriendFeedData2Cache(data);
    }

    /** Fills data with the stored friend feeds and the accounts they name; hasMore stays false. */
    public void fillFriendFeedDataWithLocalData(FriendFeedsData data) {
        FriendFeedDaoOp friendFeedDaoOp = getFriendFeedDaoOp();
        if (friendFeedDaoOp == null) {
            SocialLogger.error(TAG, "fillFriendFeedDataWithLocalData: daoop is null");
            return;
        }
        HashSet<String> userIds = new HashSet<String>();
        List<FriendFeed> feeds = friendFeedDaoOp.loadAllFeeds(userIds, new HashMap<String, BaseCard>());
        data.baseCardList = feeds == null ? new ArrayList<BaseCard>() : new ArrayList<BaseCard>(feeds);
        data.allAccountSet = userIds;
        data.accountMap = queryAccounts(userIds);
        data.hasMore = false;
    }

    /** The next page would come from the feed server: a failed, empty result. */
    public FriendFeedsData getFriendFeedsNextPage(String lastCardId) {
        SocialLogger.info(TAG, "getFriendFeedsNextPage 无服务端 lastCardId = " + lastCardId);
        FriendFeedsData data = new FriendFeedsData();
        data.resultCode = RESULT_NO_SERVER;
        data.baseCardList = new ArrayList<BaseCard>();
        data.hasMore = false;
        return data;
    }

    /**
     * Stores a friend feed list handed over as a JSON array of cards, replacing the sent ones,
     * and answers the stored list. The cards keep their order through rising local ids.
     */
    public FriendFeedsData saveAndGetFrindFeedsList(String userId, String datas) {
        FriendFeedDaoOp friendFeedDaoOp = getFriendFeedDaoOp();
        FriendFeedsData data = new FriendFeedsData();
        if (friendFeedDaoOp == null) {
            SocialLogger.error(TAG, "saveAndGetFrindFeedsList: daoop is null");
            return data;
        }
        try {
            if (!TextUtils.isEmpty(datas)) {
                List<BaseCard> cards = JSON.parseArray(datas, BaseCard.class);
                if (cards != null) {
                    long localId = friendFeedDaoOp.getMaxLocalId();
                    List<FriendFeed> feeds = new ArrayList<FriendFeed>(cards.size());
                    for (BaseCard card : cards) {
                        FriendFeed feed = FriendFeed.createFriendFeed(card);
                        feed.localId = localId++;
                        feeds.add(feed);
                    }
                    friendFeedDaoOp.clearAndSaveCards(feeds, true);
                    FriendDataSpOp.setLastUpdateTime(System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            SocialLogger.error(TAG, e);
        }
        fillFriendFeedDataWithLocalData(data);
        data.resultCode = 100;
        return data;
    }

    /** local: the card was made on this device, so the list is told about it at once. */
    public void saveFriendsFeeds(BaseCard card, boolean local) {
        FriendFeedDaoOp friendFeedDaoOp = getFriendFeedDaoOp();
        if (card == null || friendFeedDaoOp == null) {
            SocialLogger.error(TAG, "saveFriendsFeeds: 数据空");
            return;
        }
        FriendFeed feed = FriendFeed.createFriendFeed(card);
        feed.localId = friendFeedDaoOp.getMaxLocalId();
        friendFeedDaoOp.saveSingleCard(feed, local);
    }

    /** Removes the feeds of one user from both tables (the personal page names them). */
    public void deleteFriendsFeed(String userId) {
        SocialCardDaoOp socialCardDaoOp = getSocialCardDaoOp();
        if (socialCardDaoOp == null || TextUtils.isEmpty(userId)) {
            return;
        }
        List<String> userIds = new ArrayList<String>(1);
        userIds.add(userId);
        List<String> clientCardIds = socialCardDaoOp.getSocialCardListByUserIdList(userIds);
        if (clientCardIds == null || clientCardIds.isEmpty()) {
            return;
        }
        socialCardDaoOp.deleteFeeds(clientCardIds, true);
        FriendFeedDaoOp friendFeedDaoOp = getFriendFeedDaoOp();
        if (friendFeedDaoOp != null) {
            friendFeedDaoOp.deleteFeeds(clientCardIds, true, "from_default");
        }
    }

    // ---------------- personal cards and details ----------------

    /** The stored cards of userId, newest first; hasMore when more than pageSize are stored. */
    public PersonalCardData getPersonalCardList(String userId, int pageSize) {
        PersonalCardData data = new PersonalCardData();
        SocialCardDaoOp socialCardDaoOp = getSocialCardDaoOp();
        if (socialCardDaoOp == null) {
            SocialLogger.error(TAG, "getPersonalCardList: daoop is null");
            data.baseCardList = new ArrayList();
            return data;
        }
        HashSet<String> userIds = new HashSet<String>();
        List<SocialCard> cards = socialCardDaoOp.getSocialCardByUserId(userId, userIds);
        if (cards == null) {
            cards = new ArrayList<SocialCard>();
        }
        if (pageSize > 0 && cards.size() > pageSize) {
            data.baseCardList = new ArrayList<SocialCard>(cards.subList(0, pageSize));
            data.hasMore = true;
        } else {
            data.baseCardList = cards;
        }
        data.accountMap = queryAccounts(userIds);
        return data;
    }

    /** The next page would come from the feed server: a failed, empty result. */
    public PersonalCardData getPersonalCardNextPage(String userId, String lastBizNo, int pageSize, String source) {
        SocialLogger.info(TAG, "getPersonalCardNextPage 无服务端 user = " + userId + " from " + source);
        PersonalCardData data = new PersonalCardData();
        data.resultCode = RESULT_NO_SERVER;
        data.baseCardList = new ArrayList();
        return data;
    }

    /** Without the feed server the list is the stored one, with a failed result code. */
    public PersonalCardData saveAndGetPersonalCardList(String userId, int pageSize, String source) {
        SocialLogger.info(TAG, "saveAndGetPersonalCardList 无服务端 user = " + userId + " from " + source);
        PersonalCardData data = getPersonalCardList(userId, pageSize);
        data.resultCode = RESULT_NO_SERVER;
        return data;
    }

    /**
     * The stored card by client id, else by bizNo, sceneCode and bizType: the personal card
     * first, then the friend feed. A card that is not stored would need the server: null.
     */
    public Object getSocialCardDetail(String clientCardId, String bizNo, String sceneCode, String bizType, boolean local) {
        SocialCardDaoOp socialCardDaoOp = getSocialCardDaoOp();
        if (socialCardDaoOp != null) {
            SocialCard card = socialCardDaoOp.getSocialCardById(clientCardId);
            if (card == null) {
                card = socialCardDaoOp.getSocialCardByBizNo(bizNo, sceneCode, bizType);
            }
            if (card != null) {
                return card;
            }
        }
        FriendFeedDaoOp friendFeedDaoOp = getFriendFeedDaoOp();
        if (friendFeedDaoOp != null) {
            FriendFeed feed = friendFeedDaoOp.getFriendFeedById(clientCardId);
            if (feed == null) {
                feed = friendFeedDaoOp.getFriendFeedByBizNo(bizNo, sceneCode, bizType);
            }
            if (feed != null) {
                return feed;
            }
        }
        SocialLogger.info(TAG, "getSocialCardDetail 本地无数据 local = " + local);
        return null;
    }

    /** Stores a detail fetched for userId as a personal card; commentCount only goes to the log. */
    public void saveSocialCardDetial(String userId, LFCPBFeed feed, long commentCount) {
        SocialCardDaoOp socialCardDaoOp = getSocialCardDaoOp();
        if (socialCardDaoOp == null || feed == null) {
            return;
        }
        SocialCard card = new SocialCard();
        card.parse2SocialCard(TextUtils.isEmpty(feed.userId) ? userId : feed.userId, feed, System.currentTimeMillis());
        SocialLogger.info(TAG, "saveSocialCardDetial " + card.clientCardId + " commentCount = " + commentCount);
        socialCardDaoOp.saveSingleCard(card, true, 3, "from_page_social_details");
    }

    public void saveCard(String userId, BaseCard card, boolean notify) {
        SocialCardDaoOp socialCardDaoOp = getSocialCardDaoOp();
        if (socialCardDaoOp == null || card == null) {
            return;
        }
        SocialCard socialCard = new SocialCard();
        socialCard.parse2SocialCard(card, userId);
        socialCardDaoOp.saveSingleCard(socialCard, notify, 1, "from_default");
    }

    /**
     * Updates the personal card of card.clientCardId: only its template action when onlyAction,
     * else the whole card. A personal card not yet stored is saved.
     */
    public void updateSocialCard(String userId, BaseCard card, boolean isPersonalCard, boolean isPublic,
                                 boolean onlyAction, String source) {
        SocialCardDaoOp socialCardDaoOp = getSocialCardDaoOp();
        if (socialCardDaoOp == null || card == null) {
            return;
        }
        SocialCard socialCard = new SocialCard();
        socialCard.parse2SocialCard(card, userId);
        if (socialCardDaoOp.getSocialCardById(card.clientCardId) == null) {
            if (isPersonalCard && !onlyAction) {
                socialCardDaoOp.saveSingleCard(socialCard, true, 1, source);
            }
        } else if (onlyAction) {
            socialCardDaoOp.updateSingleFeedAction(socialCard, true, source);
        } else {
            socialCardDaoOp.updateSingleFeed(socialCard, true, source);
        }
        SocialLogger.info(TAG, "updateSocialCard " + card.clientCardId + " isPublic = " + isPublic);
    }

    /** Deletes one feed from both tables, found by client id or by bizNo, sceneCode and bizType. */
    public void deleteCard(String clientCardId, String bizNo, String sceneCode, String bizType,
                           boolean local, boolean notify, String source) {
        String cardId = clientCardId;
        FriendFeedDaoOp friendFeedDaoOp = getFriendFeedDaoOp();
        SocialCardDaoOp socialCardDaoOp = getSocialCardDaoOp();
        if (TextUtils.isEmpty(cardId)) {
            BaseCard card = friendFeedDaoOp == null ? null : friendFeedDaoOp.getFriendFeedByBizNo(bizNo, sceneCode, bizType);
            if (card == null && socialCardDaoOp != null) {
                card = socialCardDaoOp.getSocialCardByBizNo(bizNo, sceneCode, bizType);
            }
            cardId = card == null ? null : card.clientCardId;
        }
        if (TextUtils.isEmpty(cardId)) {
            SocialLogger.info(TAG, "deleteCard 无可删除数据 bizNo = " + bizNo);
            return;
        }
        SocialLogger.info(TAG, "deleteCard " + cardId + " local = " + local + " from " + source);
        if (friendFeedDaoOp != null) {
            List<String> ids = new ArrayList<String>(1);
            ids.add(cardId);
            friendFeedDaoOp.deleteFeeds(ids, notify, source);
        }
        if (socialCardDaoOp != null) {
            socialCardDaoOp.deleteFeed(cardId, notify, source);
        }
    }

    public void deletePersonalFeedByClientId(String clientCardId) {
        deleteCard(clientCardId, null, null, null, true, true, "from_default");
    }

    /** Tells the home card list that cards changed here; source names the page. */
    public void notiHomeDbChanged(List<BaseCard> cards, String source) {
        if (notificationService == null || cards == null) {
            return;
        }
        notificationService.notifyChange("homecarddb", "basecard_home", source, "fromSource", 3, cards);
    }
}
