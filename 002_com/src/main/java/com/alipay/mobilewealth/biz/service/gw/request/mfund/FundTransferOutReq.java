package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 续封赎回
 */
public class FundTransferOutReq extends ToString implements Serializable {

	/** 基金代码 */
	public String fundCode;

	/** 支付密码 */
	public String password;
	
	/** 赎回金额 */
    public String transferOutAmount;
}
