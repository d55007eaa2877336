package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobilecommunity.common.service.rpc.model.Phrase;

import java.io.Serializable;

/**
 * A feed that is being published to a community and is kept in PendingFeeds until the server
 * has taken it, so it can be shown and sent again.
 */
public class PendingFeed implements Serializable {
    public SocialMediaMessage message;
    public String topicId;
    public Phrase phrase;
    public String sourceId;

    protected PendingFeed() {
    }

    public PendingFeed(SocialMediaMessage message, String topicId, Phrase phrase, String sourceId) {
        this.message = message;
        this.topicId = topicId;
        this.phrase = phrase;
        this.sourceId = sourceId;
    }
}
