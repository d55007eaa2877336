/*
 * Abstract framework service that declares the card store used by social pages. It covers saving,
 * reading, paging, updating and deleting cards in a user's personal list, in the friend feed list
 * and in a cached friend feed snapshot, plus clearing feeds that failed to send. All data work is
 * left to subclasses; the class itself only logs on create and destroy. Many operations come as
 * overloads that add a trailing source, action or time argument to the same base parameters.
 */
package com.alipay.mobile.socialcardwidget.service.socialpersonal;

import android.os.Bundle;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBFeed;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.base.model.FriendFeedsData;
import com.alipay.mobile.socialcardwidget.base.model.PersonalCardData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;

public abstract class SocialCardDBService extends ExternalService {
    /**
     * Tags naming the calling page; this class declares them but reads none of them itself.
     */
    public static final String FROM_DEFAULT = "from_default";
    public static final String FROM_PAGE_DETAILTS = "from_page_social_details";
    public static final String FROM_PAGE_FRIEND_FEEDS = "from_page_friend_feeds";
    public static final String FROM_PAGE_PROFILE = "from_page_profile";

    public abstract boolean clearAllSendFailedFeed();

    public abstract boolean clearAllSendFailedFeed(boolean notifyChange);

    public abstract void clearFriendFeedCache();

    public abstract void deleteCard(String userId, String cardId, String clientCardId, String bizType, boolean local,
            boolean notifyChange);

    /**
     * Same parameters as deleteCard plus a trailing source string; updateCardWithSource and the
     * source-taking personal card overloads follow the same pattern.
     */
    public abstract void deleteCardWithSource(String userId, String cardId, String clientCardId, String bizType,
            boolean local, boolean notifyChange, String source);

    public abstract void deleteFriendsFeed(String userId, String cardId, String clientCardId, String bizType);

    public abstract List getAllSendFailFeed();

    public abstract FriendFeedsData getCachedFriendFeedData();

    public abstract FriendFeedsData getFriendFeedsList();

    /**
     * Next-page reads take a page size plus the id of the last card already loaded, and for
     * personal cards also its create time, as the point to continue from.
     */
    public abstract FriendFeedsData getFriendFeedsNextPage(int pageSize, String lastCardId);

    public abstract PersonalCardData getPersonalCardList(String userId, int pageSize);

    public abstract PersonalCardData getPersonalCardNextPage(String userId, String lastCardId, String lastCreateTime,
            int pageSize);

    public abstract PersonalCardData getPersonalCardNextPage(String userId, String lastCardId, String lastCreateTime,
            int pageSize, String source);

    /**
     * The detail comes back as Object, so callers must cast it to the type the subclass returns.
     */
    public abstract Object getSocialCardDetail(String userId, String cardId, String clientCardId, String bizType,
            boolean fromRemote);

    /**
     * Both lifecycle hooks only write a trace line under the shared log tag, so a subclass
     * override that skips the super call loses nothing but that log line.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        SocialLogger.info("cawd", "SocialCardDBService::onCreate");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        SocialLogger.info("cawd", "SocialCardDBService::onDestroy");
    }

    public abstract FriendFeedsData saveAndGetFrindFeedsList(String userId, String data);

    public abstract PersonalCardData saveAndGetPersonalCardList(String userId, int pageSize);

    public abstract PersonalCardData saveAndGetPersonalCardList(String userId, int pageSize, String source);

    /**
     * The second overload adds a long time argument; the rest of the parameters match.
     */
    public abstract Object saveAndGetSocialCardDetial(String userId, LFCPBFeed feed, boolean notifyChange);

    public abstract Object saveAndGetSocialCardDetial(String userId, LFCPBFeed feed, boolean notifyChange, long time);

    public abstract void saveCard(String userId, BaseCard baseCard, boolean notifyChange);

    public abstract void saveCardList(List cards);

    public abstract void saveFriendFeedData2Cache(FriendFeedsData friendFeedsData);

    public abstract void saveFriendsFeeds(BaseCard baseCard, boolean notifyChange);

    public abstract void updateCard(String userId, BaseCard baseCard, boolean notifyChange, boolean local);

    public abstract void updateCardAction(String userId, BaseCard baseCard, boolean notifyChange, boolean local,
            String action);

    public abstract void updateCardWithSource(String userId, BaseCard baseCard, boolean notifyChange, boolean local,
            String source);

    public abstract void updateFriendFeed(BaseCard baseCard);

    public abstract void updateFriendFeedAction(BaseCard baseCard, String action);
}
