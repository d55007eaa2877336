package com.alipay.pushsdk.data;

import android.content.Context;

import com.alipay.pushsdk.util.PushPreferences;

/**
 * The delayed messages already shown, by their perMsgId, kept in the push settings so a message
 * that comes again is not held back a second time; and whether a message's display time is past.
 */
public class PerMsgRecord {
    private static final String KEY_PREFIX = "per_msg_";

    private final Context context;

    public PerMsgRecord(Context context) {
        this.context = context;
    }

    public boolean isRecorded(NotifierInfo info) {
        MsgInfo msgInfo = info.getMsgInfo();
        if (msgInfo == null || msgInfo.getPerMsgId() == null) {
            return false;
        }
        return PushPreferences.getInstance(this.context).getLong(KEY_PREFIX + msgInfo.getPerMsgId(), 0L) > 0L;
    }

    /**
     * Marks the message as shown, at this time.
     */
    public boolean record(NotifierInfo info) {
        MsgInfo msgInfo = info.getMsgInfo();
        if (msgInfo == null || msgInfo.getPerMsgId() == null) {
            return false;
        }
        return PushPreferences.getInstance(this.context).putLong(KEY_PREFIX + msgInfo.getPerMsgId(), System.currentTimeMillis());
    }

    /**
     * True when the message has a display timeout and it is past.
     */
    public boolean isExpired(NotifierInfo info) {
        return info.getDisplayTimeout() > 0 && System.currentTimeMillis() > info.getDisplayTimeout();
    }

    public boolean isOutdated(NotifierInfo info) {
        return isExpired(info);
    }
}
