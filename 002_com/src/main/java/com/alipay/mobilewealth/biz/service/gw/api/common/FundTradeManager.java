package com.alipay.mobilewealth.biz.service.gw.api.common;

import com.alipay.mobilewealth.biz.service.gw.request.common.CloseTradeAndDelConsumeRecordReq;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

/**
 * 基金交易请求
 */
public interface FundTradeManager {

    /**
     * 关闭交易并删除消费记录
     * 
     * @param req
     * @return
     */
    CommonResult closeTradeAndDelConsumeRecord(CloseTradeAndDelConsumeRecordReq req);
}
