/*
 * Serves card database reads and writes by forwarding each call to the TimelineDataManager
 * singleton or to the FriendFeedDaoOp held in UserIndependentCache. Every method except the three
 * friend-feed cache methods first calls ensureSdkLoaded, which throws on the main thread and then
 * requests an SDK load. After that, the method null-checks its target, and if the target is
 * missing it logs and returns a neutral result: null, an empty FriendFeedsData, false, or nothing.
 * The cache methods instead ask isTimelineSdkLoaded and silently skip when the SDK is not yet
 * loaded, so they neither force a load nor reject the main thread. Overloads without a source
 * argument supply a fixed source tag and delegate to the fuller overload.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBFeed;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.socialcardwidget.base.model.FriendFeedsData;
import com.alipay.mobile.socialcardwidget.base.model.PersonalCardData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.socialpersonal.SocialCardDBService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.data.TimelineDataManager;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.FriendFeedDaoOp;

import java.util.ArrayList;
import java.util.List;

public class SocialCardDbServiceImpl extends SocialCardDBService {
    // Rejects main-thread use and makes sure the social SDK is loaded
    private static void ensureSdkLoaded() {
        // Looper.myLooper() is null on a thread with no looper, which still differs from the main
        // looper, so such background threads pass. Only the UI thread itself is rejected.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("you can't use HomeCardDBService in main thread");
        }
        SocialSdkLoadService sdkLoadService = SocialSdkLoadService.getService();
        // The load request comes after the thread check, so it is never issued from the main
        // thread through this path.
        sdkLoadService.loadSdk(true, false, null);
    }

    /**
     * Only reads the loaded flag and never triggers a load. Any Throwable from the service is
     * logged and counted as not loaded, so callers take their skip branch instead of failing.
     */
    private static boolean isTimelineSdkLoaded() {
        boolean result = false;

        try {
            SocialSdkLoadService sdkLoadService = SocialSdkLoadService.getService();
            result = sdkLoadService.sdkLoadedState(SocialSdkLoadService.TIMELINE_SDK_LOADED);
        } catch (Throwable e) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", e);
        }

        return result;
    }

    @Override
    public boolean clearAllSendFailedFeed() {
        // Defaults needNotify to false, so clearing from this overload sends no notification.
        return clearAllSendFailedFeed(false);
    }

    @Override
    public boolean clearAllSendFailedFeed(boolean needNotify) {
        ensureSdkLoaded();
        // The DAO comes from a cache keyed by class and can be null. In that case the method logs
        // and reports false instead of throwing.
        FriendFeedDaoOp friendFeedDaoOp = UserIndependentCache.getCacheObj(FriendFeedDaoOp.class);
        if (friendFeedDaoOp != null) {
            return friendFeedDaoOp.clearAllSendFailedFeed(needNotify, "from_page_profile");
        } else {
            SocialLogger.info("tm_SocialCardDbServiceImpl", "clearAllSendFailedFeed failed daoop is null");
            return false;
        }
    }

    @Override
    public void clearFriendFeedCache() {
        // The cache is cleared only if the timeline SDK is already loaded. Otherwise the call is a
        // no-op and no load is forced. There is no looper check on this path.
        if (!isTimelineSdkLoaded()){
            return;
        }
        // getInstance is called once for the null check and again for the call. The check assumes
        // both calls return the same object.
        if (TimelineDataManager.getInstance() != null) {
            TimelineDataManager.getInstance().clearFriendFeedCache();
        }
    }

    @Override
    public void deleteCard(String strUserId, String bizType,
                           String from, String bizId, boolean local, boolean needNoti) {
        ensureSdkLoaded();
        // ensureSdkLoaded also runs inside deleteCardWithSource, so the thread check and load
        // request happen twice. The source is fixed to "from_default".
        deleteCardWithSource(strUserId, bizType, from, bizId, local, needNoti, "from_default");
    }

    @Override
    public void deleteCardWithSource(String strUserId, String bizType,
                                     String from, String bizId, boolean local, boolean needNoti, String source) {
        ensureSdkLoaded();
        // With no manager, the delete is logged and dropped, and the caller gets no signal that it
        // failed.
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return;
        }

        TimelineDataManager.getInstance().deleteCard(strUserId, bizType, from, bizId, local, needNoti, source);
    }

    @Override
    public void deleteFriendsFeed(String strUser, String strBizType,
                                  String strSenceFrom, String strBizId) {
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return;
        }
        TimelineDataManager.getInstance().deleteFriendsFeed(strUser);
    }

    @Override
    public List getAllSendFailFeed() {
        // Returns null, not an empty list, when the DAO is absent, so callers must null-check the
        // result.
        ensureSdkLoaded();
        FriendFeedDaoOp friendFeedDaoOp = UserIndependentCache.getCacheObj(FriendFeedDaoOp.class);
        if (friendFeedDaoOp != null) {
            return friendFeedDaoOp.getAllSendFailFeed();
        } else {
            SocialLogger.info("tm_SocialCardDbServiceImpl", "getAllSendFailFeed failed daoop is null");
            return null;
        }
    }

    @Override
    public FriendFeedsData getCachedFriendFeedData() {
        // Returns null both when the SDK is not loaded and when the manager is absent, so callers
        // cannot tell the two cases apart.
        if (!isTimelineSdkLoaded()){
            return null;
        }
        if (TimelineDataManager.getInstance() != null) {
            return TimelineDataManager.getInstance().getCachedFriendFeedData();
        }
        return null;
    }

    @Override
    public FriendFeedsData getFriendFeedsList() {
        ensureSdkLoaded();
        // The result is built before the manager check, so callers always get a non-null
        // FriendFeedsData. When the manager is missing it is simply left unfilled, unlike
        // getPersonalCardList, which returns null.
        FriendFeedsData result = new FriendFeedsData();

        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return result;
        }
        TimelineDataManager.getInstance().fillFriendFeedDataWithLocalData(result);
        return result;
    }

    @Override
    public FriendFeedsData getFriendFeedsNextPage(int pageSize, String strCursor) {
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "homecarddatamanager is null");
            // Like getFriendFeedsList, a missing manager yields a fresh empty FriendFeedsData
            // rather than null.
            return new FriendFeedsData();
        }

        return TimelineDataManager.getInstance().getFriendFeedsNextPage(strCursor);
    }

    @Override
    public PersonalCardData getPersonalCardList(String strUserId, int pageSize) {
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return null;
        }

        return TimelineDataManager.getInstance().getPersonalCardList(strUserId, pageSize);
    }

    @Override
    public PersonalCardData getPersonalCardNextPage(String strUserId, String from, String strCursor, int offset) {
        ensureSdkLoaded();
        // The offset argument is passed into the pageSize position of the five-argument overload,
        // with source "from_page_profile".
        return getPersonalCardNextPage(strUserId, from, strCursor, offset, "from_page_profile");

    }

    @Override
    public PersonalCardData getPersonalCardNextPage(String strUserId, String from, String strCursor, int pageSize, String source) {
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return null;
        }

        return TimelineDataManager.getInstance().getPersonalCardNextPage(strUserId, from, pageSize, source);
    }

    @Override
    public Object getSocialCardDetail(String strUserId, String bizType,
                                  String from, String bizId, boolean local) {
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return null;
        }

        return TimelineDataManager.getInstance().getSocialCardDetail(strUserId, bizType, from, bizId, local);
    }

    @Override
    public FriendFeedsData saveAndGetFrindFeedsList(String strUserId,
                                                   String strDatas) {
        // Returns null when the manager is missing, although the other friend-feed list methods
        // return an empty object in that case.
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return null;
        }
        return TimelineDataManager.getInstance().saveAndGetFrindFeedsList(strUserId, strDatas);
    }

    @Override
    public PersonalCardData saveAndGetPersonalCardList(String strUserId, int pageSize){
        ensureSdkLoaded();
        // Supplies "from_page_profile" as the default source and delegates, which repeats the SDK
        // check.
        return saveAndGetPersonalCardList(strUserId, pageSize, "from_page_profile");
    }

    @Override
    public PersonalCardData saveAndGetPersonalCardList(String strUserId, int pageSize, String source){
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return null;
        }
        return TimelineDataManager.getInstance().saveAndGetPersonalCardList(strUserId, pageSize, source);
    }

    @Override
    public Object saveAndGetSocialCardDetial(
            String strUserId, LFCPBFeed lfcPBFeed, boolean local) {
        ensureSdkLoaded();

        // A commentCount of 0L is used when the caller gives none.
        return saveAndGetSocialCardDetial(strUserId, lfcPBFeed, local, 0L);
    }

    @Override
    public Object saveAndGetSocialCardDetial(
            String strUserId, LFCPBFeed lfcPBFeed, boolean local, long commentCount) {
        ensureSdkLoaded();

        // There are three outcomes: no manager, no feed, or save then read back. Only the last one
        // returns a non-null value.
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
        } else if (lfcPBFeed == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "no 必须数据");
        } else {
            // The save must come before the read so that the read, which uses local = true, sees
            // the feed just stored. The arguments for the read are all taken from the feed's own
            // fields rather than from strUserId.
            TimelineDataManager.getInstance().saveSocialCardDetial(strUserId, lfcPBFeed, commentCount);
            return TimelineDataManager.getInstance().getSocialCardDetail(lfcPBFeed.clientId, lfcPBFeed.bizNo, lfcPBFeed.sceneCode, lfcPBFeed.bizType, true);
        }

        return null;
    }

    @Override
    public void saveCard(String strUserId, BaseCard card, boolean bSave) {
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return;
        }
        TimelineDataManager.getInstance().saveCard(strUserId, card, bSave);
    }

    @Override
    public void saveCardList(List cardList) {
        // Nothing beyond ensureSdkLoaded runs, so the list argument is never read.
        ensureSdkLoaded();
    }

    @Override
    public void saveFriendFeedData2Cache(FriendFeedsData data) {
        // This follows the same non-forcing SDK check as clearFriendFeedCache, so data passed in
        // before the SDK loads is not cached.
        if (!isTimelineSdkLoaded()){
            return;
        }
        if (TimelineDataManager.getInstance() != null) {
            TimelineDataManager.getInstance().saveFriendFeedData2Cache(data);
        }
    }

    @Override
    public void saveFriendsFeeds(BaseCard data, boolean local) {
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return;
        }
        TimelineDataManager.getInstance().saveFriendsFeeds(data, local);
    }

    @Override
    public void updateCard(String userId, BaseCard card, boolean isPersonalCard, boolean isPublic) {
        ensureSdkLoaded();
        // Forwards with source "from_default". The delegate passes false as the fifth flag to
        // updateSocialCard.
        updateCardWithSource(userId, card, isPersonalCard, isPublic, "from_default");
    }

    @Override
    public void updateCardAction(String userId, BaseCard card, boolean isPersonalCard, boolean isPublic, String source) {
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return;
        }
        // This is the only difference from updateCardWithSource: the fifth argument to
        // updateSocialCard is true here and false there.
        TimelineDataManager.getInstance().updateSocialCard(userId, card, isPersonalCard, isPublic, true, source);
    }

    @Override
    public void updateCardWithSource(String userId, BaseCard card, boolean isPersonalCard, boolean isPublic, String source) {
        ensureSdkLoaded();
        if (TimelineDataManager.getInstance() == null) {
            SocialLogger.error("tm_SocialCardDbServiceImpl", "TimelineDataManager is null");
            return;
        }
        TimelineDataManager.getInstance().updateSocialCard(userId, card, isPersonalCard, isPublic, false, source);
    }

    @Override
    public void updateFriendFeed(BaseCard friendFeed) {
        ensureSdkLoaded();
        FriendFeedDaoOp friendFeedDaoOp = UserIndependentCache.getCacheObj(FriendFeedDaoOp.class);

        if (friendFeedDaoOp != null) {
            // Uses the flag pair (false, true). updateFriendFeedAction uses the reverse pair,
            // (true, false), for the same DAO method.
            friendFeedDaoOp.updateFriendFeed(friendFeed, false, true);
        }else {
            SocialLogger.info("tm_SocialCardDbServiceImpl", "update friendFeed failed daoop is null");
        }

    }

    @Override
    public void updateFriendFeedAction(BaseCard friendFeed, String source) {
        ensureSdkLoaded();
        FriendFeedDaoOp friendFeedDaoOp = UserIndependentCache.getCacheObj(FriendFeedDaoOp.class);
        boolean needAlert = true;

        if (friendFeedDaoOp != null) {
            // The log records the source as passed in, before the empty-source default below is
            // applied.
            SocialLogger.info("tm_SocialCardDbServiceImpl", "updateFriendFeedAction from " + source);
            friendFeedDaoOp.updateFriendFeed(friendFeed, needAlert, false);
        }else {
            SocialLogger.info("tm_SocialCardDbServiceImpl", "update friendFeed failed daoop is null");
        }

        // The home-change notification is sent whenever the manager exists, even if the DAO was
        // missing and nothing was written above.
        if(TimelineDataManager.getInstance() != null){
            // The updated card is wrapped in a one-element list because notiHomeDbChanged takes a
            // list.
            List<BaseCard> list = new ArrayList<BaseCard>(1);
            list.add(friendFeed);
            // A null or empty source, for example "", becomes "from_page_friend_feeds" before the
            // notification.
            if(TextUtils.isEmpty(source))
                source = "from_page_friend_feeds";

            TimelineDataManager.getInstance().notiHomeDbChanged(list, source);
        }
    }
}
