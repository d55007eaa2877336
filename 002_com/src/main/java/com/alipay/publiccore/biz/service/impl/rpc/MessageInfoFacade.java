package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.client.req.MessageQueryReq;
import com.alipay.publiccore.client.req.OfficialMsgShareReq;
import com.alipay.publiccore.client.result.MessageQueryResult;
import com.alipay.publiccore.client.result.OfficialMsgShareResult;

/**
 * 公共号消息查询接口
 */
public interface MessageInfoFacade {

    /**
     * 按消息id查询消息
     */
    public MessageQueryResult queryMessageById(MessageQueryReq req);

    /**
     * 查询公共号消息的分享信息
     */
    public OfficialMsgShareResult queryOfficialAccountShare(OfficialMsgShareReq req);
}
