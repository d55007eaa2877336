package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.publiccore.client.message.BaseMsgEntry;

/**
 * Turns a stored chat message body into its message entry. A caller that has only the raw body
 * passes null for the parsed JSON, and the body is parsed here first.
 */
public final class MessageEntryParser {

    public static BaseMsgEntry parse(JSONObject dataDict, String content, String msgType) {
        JSONObject data = dataDict;
        if (data == null && content != null) {
            // A body that is not JSON is logged and parsed as a plain message; entries that need
            // JSON fields then come back null.
            try {
                data = JSONObject.parseObject(content);
            } catch (Exception e) {
                LogCatLog.e("PPChatMsgUtils", "common text!" + e.getLocalizedMessage());
            }
        }
        return ChatMsgUtils.parseMsgEntry(data, content, msgType);
    }
}
