/*
 * Describes one local chat session for a pull: owner id and type, peer session id, newest and
 * last-read message ids, and a String choosing newer or older messages. The long ids are 0 unless
 * set.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class PullChatSessionReq extends ToStringObj implements Serializable {

    /**
     * 会话拥有者ID
     */
    public String             userId;

    /**
     * 会话拥有者类型
     */
    public String             userType;

    /**
     * 聊天对象ID
     */
    public String             sessionId;

    /**
     * 最新一条消息的ID
     */
    public long               msgId;

    /**
     * 最后已读消息ID
     */
    public long               readMsgId;

    /**
     * 拉取更新还是拉取更旧消息
     */
    public String             poolNew;

}
