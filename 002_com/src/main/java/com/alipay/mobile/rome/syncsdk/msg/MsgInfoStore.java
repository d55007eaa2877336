package com.alipay.mobile.rome.syncsdk.msg;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the perMsgId of each message taken, per user, in the "sync_msg_info" preferences; the
 * value is the time it was recorded.
 */
public class MsgInfoStore implements MsgStore {
    private final SharedPreferences preferences;

    private String userId;

    public MsgInfoStore(Context context) {
        this.preferences = context.getSharedPreferences("sync_msg_info", Context.MODE_PRIVATE);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String keyOf(MsgInfo msgInfo) {
        return (userId == null ? "" : userId) + "_" + msgInfo.getPerMsgId();
    }

    /**
     * A message without a perMsgId is never taken for a duplicate.
     */
    @Override
    public boolean isDuplicate(MsgInfo msgInfo) {
        if (msgInfo == null || TextUtils.isEmpty(msgInfo.getPerMsgId())) {
            return false;
        }
        return preferences.contains(keyOf(msgInfo));
    }

    @Override
    public void record(MsgInfo msgInfo) {
        if (msgInfo == null || TextUtils.isEmpty(msgInfo.getPerMsgId())) {
            return;
        }
        preferences.edit().putLong(keyOf(msgInfo), System.currentTimeMillis()).apply();
    }
}
