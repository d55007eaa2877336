/*
 * Returns a msgId and a diplayTips string for a sent message, with the inherited resultStatus,
 * memo and targetUrl.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;

/**
 * Desc: Client 发送消息返回类
 */
public class ChatClientMessageResult extends BaseRpcResponse implements Serializable {
    public long   msgId;
    public String diplayTips;

    public ChatClientMessageResult() {
    }
}
