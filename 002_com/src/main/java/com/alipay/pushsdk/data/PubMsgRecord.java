package com.alipay.pushsdk.data;

import android.content.Context;

import com.alipay.pushsdk.util.PushPreferences;

/**
 * The highest broadcast message id received, kept in the push settings; registration sends it as
 * lastBroadcastId so the server sends only newer broadcasts.
 */
public class PubMsgRecord {
    private static final String KEY_MAX_MSG_ID = "pub_max_msg_id";

    private final Context context;

    public PubMsgRecord(Context context) {
        this.context = context;
    }

    /**
     * "" when none was received.
     */
    public String getMaxMsgId() {
        String maxMsgId = PushPreferences.getInstance(this.context).getString(KEY_MAX_MSG_ID);
        return maxMsgId == null ? "" : maxMsgId;
    }

    /**
     * Keeps msgId when it is above the one kept (ids are compared as numbers when both are, else as
     * text).
     */
    public void updateMaxMsgId(String msgId) {
        if (msgId == null || msgId.length() == 0) {
            return;
        }
        String current = getMaxMsgId();
        int order;
        try {
            order = current.length() == 0 ? 1 : Long.valueOf(msgId).compareTo(Long.valueOf(current));
        } catch (NumberFormatException e) {
            order = msgId.compareTo(current);
        }
        if (order > 0) {
            PushPreferences.getInstance(this.context).putString(KEY_MAX_MSG_ID, msgId);
        }
    }
}
