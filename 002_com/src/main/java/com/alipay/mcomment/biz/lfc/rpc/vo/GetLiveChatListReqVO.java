/*
 * Chat list request keyed by activity id and by the latest chat id.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class GetLiveChatListReqVO extends BaseReqVO implements Serializable {

    public String activityId;

    public String latestChatId;
}
