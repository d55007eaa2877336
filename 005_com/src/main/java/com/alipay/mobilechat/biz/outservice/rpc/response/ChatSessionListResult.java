/*
 * Returns a list of ChatSession objects and a long lastKey with the inherited status fields; the
 * no-argument constructor leaves the list null and lastKey zero.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.message.ChatSession;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @ClassName: ChatSessionListResult
 * @Description:  Rpc Request Result
 */
public class ChatSessionListResult extends BaseRpcResponse implements Serializable {
    public List<ChatSession>   chatSessionList;

    public long lastKey;

    public ChatSessionListResult() {
    }
}
