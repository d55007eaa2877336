/*
 * Builds and parses tunnel message ids of the form mId + "|" + bTime, so a local message id can be
 * recovered from an id carried on the tunnel.
 */
package com.alipay.mobile.chatsdk.msg;

import android.text.TextUtils;

import com.alipay.mobile.chatsdk.api.ChatMessage;

public class MsgHelper {

    /**
     * 生成消息id ，通道上使用，格式：msgid+"|"+msg_Btime
     * @param msg
     * @return
     */
    public static String makeTunnelmId(ChatMessage msg) {
        String mId = null;
        // A null message gives a null id. With mId "42" and bTime 1000 the result is "42|1000".
        if (null != msg) {
            StringBuilder sb = new StringBuilder();
            sb.append(msg.mId);
            sb.append("|");
            sb.append(String.valueOf(msg.bTime));
            mId = sb.toString();
        }
        return mId;
    }

    /**
     * 从通道上的消息id 和msgid, 格式：msgid+"|"+msg_Btime
     * @param tunnelId
     * @return
     */
    public static String getMsgmIdbyTunnelmId(String tunnelId) {
        String mId = null;
        if (!TextUtils.isEmpty(tunnelId)) {
            int pipeIndex = tunnelId.indexOf("|");
            // The check needs index > 0, so "42|1000" gives "42", while an id with no pipe or
            // starting with "|" gives null.
            if (pipeIndex > 0) {
                mId = tunnelId.substring(0, pipeIndex);
            }
        }

        return mId;
    }

}
