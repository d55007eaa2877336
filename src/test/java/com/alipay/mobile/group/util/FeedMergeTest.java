package com.alipay.mobile.group.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alipay.mobile.group.proguard.community.PendingCard;
import com.alipay.mobile.group.proguard.community.PendingFeeds;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A group's feed list puts the posts still being sent first, newest first, then the server's
 * feeds; a pending post that the server sends back is replaced by the server's card and leaves the
 * pending store, and a post still uploading turns the loading state on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedMergeTest {
    @Test
    public void pendingPostsComeFirstUntilTheServerReturnsThem() {
        PendingFeeds pending = new PendingFeeds() { };
        pending.addCard(new PendingCard(card("c-old", 100L, 2), "c-old"));
        pending.addCard(new PendingCard(card("c-new", 300L, 0), "c-new"));
        final List<Boolean> loading = new ArrayList<Boolean>();

        List<BaseCard> cards = GroupUtil.mergeFeedsToCards(new ProgressStateListener() {
            @Override
            public void setLoading(boolean isLoading) {
                loading.add(isLoading);
            }
        }, Arrays.asList(feed("c-srv", "f1"), feed("c-old", "f2")), pending, true, null, null, null);

        assertEquals(3, cards.size());
        assertEquals("c-new", cards.get(0).clientCardId);
        assertEquals("f1", cards.get(1).bizNo);
        assertEquals("f2", cards.get(2).bizNo);
        assertEquals("c-old", cards.get(2).clientCardId);
        assertEquals(Collections.singleton("c-new"), pending.getCards().keySet());
        assertEquals(Collections.singletonList(true), loading);
    }

    @Test
    public void pendingPostsAMonthApartStayNewestFirst() {
        PendingFeeds pending = new PendingFeeds() { };
        long day = 24L * 60 * 60 * 1000;
        pending.addCard(new PendingCard(card("c-old", 1500000000000L, 0), "c-old"));
        pending.addCard(new PendingCard(card("c-new", 1500000000000L + 30 * day, 0), "c-new"));

        List<BaseCard> cards = GroupUtil.mergeFeedsToCards(new ProgressStateListener() {
            @Override
            public void setLoading(boolean isLoading) {
            }
        }, null, pending, true, null, null, null);

        assertEquals("c-new", cards.get(0).clientCardId);
        assertEquals("c-old", cards.get(1).clientCardId);
    }

    private static BaseCard card(String clientId, long createTime, int state) {
        BaseCard card = new BaseCard();
        card.clientCardId = clientId;
        card.createTime = createTime;
        card.state = state;
        return card;
    }

    private static Feed feed(String clientId, String feedId) {
        Feed feed = new Feed();
        feed.clientId = clientId;
        feed.feedId = feedId;
        feed.tempData = "{}";
        return feed;
    }
}
