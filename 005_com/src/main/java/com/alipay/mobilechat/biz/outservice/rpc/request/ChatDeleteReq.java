/*
 * Request naming who deletes, by user id and type, the session, and the client message id to
 * remove.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import java.io.Serializable;

public class ChatDeleteReq implements Serializable {

    /** 谁要删除消息 */
    public String             userId;

    public String             userType;

    /** 和谁的对话要删除消息 */
    public String             sessionId;

    /** 消息ID */
    public String             clientMsgId;

}
