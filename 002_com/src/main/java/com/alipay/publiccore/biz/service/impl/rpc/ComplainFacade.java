package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.client.req.ComplainReq;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

/**
 * 投诉提交信息服务接口
 */
public interface ComplainFacade{

    /**
     * 提交投诉信息
     * @param complainReq : 用户提交信息
     * @return
     */
    PublicResult commitComplainInfomation(ComplainReq complainReq);
}
