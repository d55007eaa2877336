/*
 * Account-opening request carrying transfer-in details, a cache key for moving on to quick
 * payment, and the certificate number, user name and business type as strings.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundOpenTransferInInfo;
import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundOpenAccountV2Req  extends ToString implements Serializable{
    
	/**
     * 汇款转入的基金开户信息
     */
    public FundOpenTransferInInfo transferInInfo;
    
    /**
     * 从快速开户，跳转到快速支付的信息
     */
    public String tranferInCacheKey;
    
    public String certNo;
    public String userName;
    public String bizType;
}
