/*
 * Holds a conversation's session id with an initially empty, mutable message list that callers
 * fill directly.
 */
package com.alipay.mobile.socialchatsdk.chat.processer;

import java.util.ArrayList;
import java.util.List;

final class MessageBucket {
    protected List messages;
    protected String sessionId;

    protected MessageBucket(String targetId) {
        this.messages = new ArrayList();
        this.sessionId = targetId;
    }
}
