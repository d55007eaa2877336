/*
 * Chat page response with a raw chat list, the last chat id, and a long next request time.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;
import java.util.List;

public class GetLiveChatListRespVO extends BaseRespVO implements Serializable {

    public List    liveChatList;
    public String  lastChatId;
    public long    nextRequestTime;
}
