/*
 * Holds two static lists, shared by the whole process, of replies the user added and replies
 * marked removed; marking a reply removed moves it out of the added list. Iterators are live, so
 * calling their remove edits these lists.
 */
package com.alipay.mobile.group.util;

import com.alipay.mobilecommunity.common.service.rpc.model.Reply;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReplyCache {
    private static final List removedReplies = new ArrayList();
    private static final List addedReplies = new ArrayList();

    public static void addReply(Reply reply) {
        addedReplies.add(reply);
    }

    public static Iterator iterateAddedReplies() {
        return addedReplies.iterator();
    }

    public static void markRemovedReply(Reply reply) {
        removedReplies.add(reply);
        // Removes only the first equal entry; a reply that was never added is still recorded as
        // removed.
        addedReplies.remove(reply);
    }

    public static Iterator iterateRemovedReplies() {
        return removedReplies.iterator();
    }

    public static void clearAll() {
        addedReplies.clear();
        removedReplies.clear();
    }
}
