package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.client.result.ListMessageResult;
import com.alipay.publiccore.core.model.account.EventOperationReq;

/**
 * 系统信息小图标信息
 */
public interface EventOperationFacade {


    /**
     * 系统信息小图标信息
     * @param request
     * @return
     */

    ListMessageResult operation(EventOperationReq request);
}
