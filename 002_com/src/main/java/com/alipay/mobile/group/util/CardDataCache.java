/*
 * Keeps process-wide static stores for the group feed screens: an LRU of cards keyed by bizNo, an
 * LRU of community query responses keyed by community id, two card pools, and a map from feed id
 * to a reply marker. GroupCardUtil puts a card here under its bizNo before opening the feed detail
 * page, and getCard reads it back by that key. Replies recorded with addReply and removeReply are
 * folded into cards later by GroupCardUtil.syncComments, through getPendingReplies and
 * getSentReplies. Null keys or values are ignored on put and give null on get, and errors from the
 * LRU caches are caught instead of thrown.
 */
package com.alipay.mobile.group.util;

import android.support.v4.util.LruCache;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CardDataCache {
    /**
     * Bounded by CardSizeCache to 3145728 bytes of card text; the least recently used card is
     * dropped first.
     */
    private static final LruCache cardCache = new CardSizeCache();
    /**
     * Bounded by ConstantSizeCache, so at most five responses stay cached.
     */
    private static final LruCache communityRespCache = new ConstantSizeCache();
    private static final ArrayList spareCardPool = new ArrayList();
    private static final ArrayList cardPool = new ArrayList();
    /**
     * Maps a feed id to a ReplyCache whose presence tells the reply getters that the feed has
     * recorded changes; the reply lists themselves are static in ReplyCache and shared by all
     * feeds.
     */
    private static final HashMap replyGroups = new HashMap();

    public static void putCommunityResp(String communityId, QueryCommunityResp resp) {
        if ((communityId != null) && (resp != null)) {
            try {
                communityRespCache.put(communityId, resp);
            } catch (Throwable e) {
                LogCatLog.e("DataToSync", e);
            }
        }
    }

    public static QueryCommunityResp getCommunityResp(String community) {
        QueryCommunityResp queryCommunityResp = null;
        if (community != null) {
            try {
                queryCommunityResp = (QueryCommunityResp) communityRespCache.get(community);
            } catch (Throwable e) {
                LogCatLog.e("DataToSync", e);
            }
        }
        return queryCommunityResp;
    }

    public static void putCard(String bizNo, BaseCard card) {
        if ((bizNo != null) && (card != null)) {
            try {
                cardCache.put(bizNo, card);
            } catch (Throwable th) {
                LogCatLog.e("DataToSync", th);
            }
        }
    }

    public static BaseCard getCard(String bizNo) {
        BaseCard card = null;
        if (bizNo != null) {
            try {
                // Any failure here gives null without logging, unlike the other accessors.
                card = (BaseCard) cardCache.get(bizNo);
            } catch (Throwable th) {
            }
        }
        return card;
    }

    public static BaseCard pollCard() {
        // Takes from the head, so cards come out in insertion order; an empty pool gives null.
        return cardPool.size() > 0 ? (BaseCard) cardPool.remove(0) : null;
    }

    public static BaseCard pollSpareCard() {
        return spareCardPool.size() > 0 ? (BaseCard) spareCardPool.remove(0) : null;
    }

    public static void addReply(Reply reply) {
        if ((reply != null) && (reply.feedId != null)) {
            ReplyCache replyCache = (ReplyCache) replyGroups.get(reply.feedId);
            if (replyCache == null) {
                replyCache = new ReplyCache();
                replyGroups.put(reply.feedId, replyCache);
            }
            ReplyCache.addReply(reply);
        }
    }

    public static void removeReply(Reply reply) {
        if ((reply != null) && (reply.feedId != null)) {
            ReplyCache replyCache = (ReplyCache) replyGroups.get(reply.feedId);
            if (replyCache == null) {
                replyCache = new ReplyCache();
                replyGroups.put(reply.feedId, replyCache);
            }
            ReplyCache.markRemovedReply(reply);
        }
    }

    public static Iterator getPendingReplies(String str) {
        if (str == null) {
            return null;
        }
        ReplyCache replyCache = (ReplyCache) replyGroups.get(str);
        // Null when the feed has no entry; otherwise a live iterator over the shared added list,
        // so callers must filter by feedId, and the iterator's remove edits that list.
        return replyCache == null ? null : ReplyCache.iterateAddedReplies();
    }

    public static Iterator getSentReplies(String str) {
        if (str == null) {
            return null;
        }
        ReplyCache replyCache = (ReplyCache) replyGroups.get(str);
        return replyCache == null ? null : ReplyCache.iterateRemovedReplies();
    }

    public static void clearReplies(String str) {
        ReplyCache replyCache = (ReplyCache) replyGroups.get(str);
        if (replyCache != null) {
            // Empties the shared lists for every feed, then drops only this feed's map entry.
            ReplyCache.clearAll();
            replyGroups.remove(str);
        }
    }

    public static void clearCaches() {
        try {
            cardCache.evictAll();
            communityRespCache.evictAll();
        } catch (Throwable th) {
            LogCatLog.e("DataToSync", th);
        } finally {
            cardPool.clear();
            spareCardPool.clear();
            replyGroups.clear();
        }
    }

    public static Map getReplyMap() {
        // Returns the live map, not a copy; syncComments walks its keys.
        return replyGroups;
    }
}
