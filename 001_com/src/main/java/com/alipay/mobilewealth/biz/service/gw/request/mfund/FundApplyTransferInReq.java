package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 余额转入基金申请
 * 
 */
public class FundApplyTransferInReq extends ToString implements Serializable {

    /** 基金代码 */
    public String            fundCode;
    /** 转入金额 */
    public String            amount;
    /** 业务外部请求唯一标识 */
    public String            outBizNo;
    /** 业务扩展信息 */
    public Map<String, String> extInfo;

}
