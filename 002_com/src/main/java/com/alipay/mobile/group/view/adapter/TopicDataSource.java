package com.alipay.mobile.group.view.adapter;

import java.util.HashMap;

/**
 * What the topic list needs from its page: the group, the shown accounts, the viewer's rights and
 * the feeds sorted by recommendation.
 */
public interface TopicDataSource {
    String getGroupId();

    /**
     * Accounts of the feeds' authors, by user id.
     */
    HashMap getContactMap();

    /**
     * The viewer's permission code in this group; null until the topic home has loaded.
     */
    String getPermCode();

    /**
     * The community's title; null until the topic home has loaded.
     */
    String getTopicId();

    /**
     * Whether the viewer may reply (has joined).
     */
    boolean isReplyable();

    /**
     * Feeds with recommendType 4 (top feeds), by feed id.
     */
    HashMap getDraftMap();

    /**
     * All other feeds, by feed id.
     */
    HashMap getExtraMap();
}
