/*
 * Tracks pending feeds and cards keyed by id and stores them in a DiskLruCacheService under the
 * given key and the "pending_feeds" group. ids holds every id present in either map. addCard adds
 * to both cards and ids, and the remove methods drop an id from ids only when neither map still
 * holds it. The getters return newly built maps, so later changes to this object do not alter a
 * map already returned.
 */
package com.alipay.mobile.group.proguard.community;

import android.text.TextUtils;

import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class PendingFeeds {
    public Map<String, PendingCard> cards;
    public Map<String, PendingFeed> feeds;
    public Set<String> ids;

    /**
     * Fills each collection only if it is still null.
     */
    protected PendingFeeds() {
        if (this.ids == null) {
            this.ids = new HashSet();
        }
        if (this.feeds == null) {
            this.feeds = new LinkedHashMap();
        }
        if (this.cards == null) {
            this.cards = new HashMap();
        }
    }

    /**
     * Returns null for an empty key or a null service; a key with nothing stored gives a new empty
     * instance.
     */
    public static PendingFeeds load(String str, DiskLruCacheService diskLruCacheService) {
        if (TextUtils.isEmpty(str) || diskLruCacheService == null) {
            return null;
        }
        PendingFeeds pendingFeeds = (PendingFeeds) diskLruCacheService.getObject(str, "pending_feeds", PendingFeeds.class);
        return pendingFeeds == null ? new PendingFeeds() : pendingFeeds;
    }

    public final Map<String, PendingFeed> getFeeds() {
        // The copy is a HashMap, so it does not keep the insertion order of feeds.
        Map<String, PendingFeed> hashMap = new HashMap();
        if (!(this.feeds == null || this.feeds.isEmpty())) {
            for (String str : this.feeds.keySet()) {
                hashMap.put(str, this.feeds.get(str));
            }
        }
        return hashMap;
    }

    public final PendingFeeds addCard(PendingCard pendingCard) {
        GroupUtil.requireParams(pendingCard);
        // The map key is the clientCardId of the wrapped BaseCard.
        String str = pendingCard.card.clientCardId;
        GroupUtil.requireParams(str);
        this.cards.put(str, pendingCard);
        this.ids.add(str);
        return this;
    }

    public final PendingFeeds removeCard(String str) {
        GroupUtil.requireParams(str);
        this.cards.remove(str);
        // An id shared by a feed and a card stays in ids until both are removed.
        if (!(this.feeds.containsKey(str) || this.cards.containsKey(str))) {
            this.ids.remove(str);
        }
        return this;
    }

    public final PendingFeeds removeFeed(String str) {
        GroupUtil.requireParams(str);
        this.feeds.remove(str);
        if (!(this.feeds.containsKey(str) || this.cards.containsKey(str))) {
            this.ids.remove(str);
        }
        return this;
    }

    public final Map<String, BaseCard> getCards() {
        Map<String, BaseCard> hashMap = new HashMap();
        if (!(this.cards == null || this.cards.isEmpty())) {
            for (String str : this.cards.keySet()) {
                // Unwraps each PendingCard to its BaseCard.
                hashMap.put(str, this.cards.get(str).card);
            }
        }
        return hashMap;
    }

    public final void save(String str, DiskLruCacheService diskLruCacheService) {
        GroupUtil.requireParams(diskLruCacheService, str);
        diskLruCacheService.putObject(str, "pending_feeds", PendingFeeds.class, this);
    }
}
