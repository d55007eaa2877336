/*
 * Wraps the client's local sessions, each as a PullChatSessionReq, for a session-list pull.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class PullSessionListReq extends ToStringObj implements Serializable {

    /**
     * 本地会话列表
     */
    public List<PullChatSessionReq>   localChatSessionList;

}
