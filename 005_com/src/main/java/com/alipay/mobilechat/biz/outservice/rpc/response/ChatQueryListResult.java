/*
 * Returns a list of UserChatMessageResult entries with a hasMore flag, the long keys lastSkey and
 * lastMarkReadKey, and a markReadList of ClientMarkMsgReadModel, on top of the inherited status
 * fields.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.UserChatMessageResult;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: Client 查询更多消息
 */
public class ChatQueryListResult extends BaseRpcResponse implements Serializable {

    public List<UserChatMessageResult> userChatMessageList;
    public boolean                     hasMore;
    public long                        lastSkey;
    public long                        lastMarkReadKey;
    public List<ClientMarkMsgReadModel> markReadList;
}
