package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.publiccore.common.service.facade.model.request.PublicEventProcessReq;
import com.alipay.publiccore.common.service.facade.model.result.PublicEventMessageResult;

/**
 * 交易反馈 rpc接口
 *
 */

public interface TradeInfoFacade{

    /**
     * 根据交易信息查询联系信息
     * @param req 参见PublicEventProcessReq
     * @return 包含联系人的相关信息，详见PublicEventMessageResult
     */
    @OperationType("alipay.publicplatform.account.queryContactInfo")
    PublicEventMessageResult queryContactInfo(PublicEventProcessReq req);
}
