/*
 * Decodes a Base64 payload into a Feed protobuf with Wire, converts it to a card, and appends that
 * card to the pending feeds stored on disk for the feed's community. The task holds the owning
 * service only to reach its disk cache service. Any failure, from decoding through saving, is
 * logged and swallowed.
 */
package com.alipay.mobile.group;

import android.util.Base64;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.PendingCard;
import com.alipay.mobile.group.proguard.community.PendingFeeds;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.squareup.wire.Wire;

final class FeedParseTask
    implements Runnable
{

    FeedParseTask(GroupServiceImpl groupserviceimpl, Object obj)
    {
        service = groupserviceimpl;
        payload = obj;
    }

    public final void run()
    {
        Feed feed;
        Wire wire;
        try
        {
            // 负载是 Base64 编码的 Feed protobuf
            wire = new Wire();
            String s = payload.toString();
            Class class1 = Feed.class;
            // Flag 0 is Base64.DEFAULT. The payload's toString() is what gets decoded, so a
            // payload that is not Base64 text ends in the catch below.
            feed = (Feed)wire.parseFrom(Base64.decode(s, 0), class1);
            BaseCard card = GroupUtil.feedToCard(feed);
            // Load, add and save form a read-modify-write keyed by communityId. The new card
            // reaches disk only once save runs, so a failure before save leaves the stored list
            // unchanged.
            PendingFeeds pendingfeeds = PendingFeeds.load(feed.communityId, service.diskCacheService);
            pendingfeeds.addCard(new PendingCard(card, null));
            pendingfeeds.save(feed.communityId, service.diskCacheService);
        }
        catch(Throwable throwable)
        {
            LogCatLog.e("GroupServiceImpl", throwable);
        }
    }

    final GroupServiceImpl service;
    final Object payload;
}
