package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Records the image-text messages of a public account that arrived while its home page was open,
 * once each, and writes one behaviour log record for each.
 */
public final class ChatMsgRecorder {
    private static final String TAG = "PP_ChatMsgRecorder";

    /**
     * publicId + "_" + msgId of every message recorded since the process started.
     */
    private static final Set<String> recorded = new HashSet<String>();

    private ChatMsgRecorder() {
    }

    /**
     * A message already recorded, or one without an id, is not recorded again.
     */
    public static void recordMsg(String publicId, String msgId) {
        if (msgId == null) {
            return;
        }
        synchronized (recorded) {
            if (!recorded.add(publicId + "_" + msgId)) {
                return;
            }
        }
        LogCatUtil.debug(TAG, "recordMsg: publicId=" + publicId + ";msgId=" + msgId);
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "YWUC-GZPT-C26", "receive", "public", "",
                "publicContactView", "receiveMsg", "");
        behaviorLogEvent.param1 = msgId;
        behaviorLogEvent.param2 = publicId;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }
}
