package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.common.CommonRequest;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOut;

import java.io.Serializable;

/**
 * 赎回到银行卡
 * 
 */
public class FundTransferOutToBankCardReq extends CommonRequest implements Serializable {

	/** 基金代码 */
	public String fundCode;
	/** 赎回金额 */
	public String transferAmount;
	/** 交易类型 */
	public String tid;
	/** 安全类型 */
	public String securityId;
	/** 支付密码 */
	public String password;
	/** 支付密码类型 */
	public String passwordType;
	/** 转出到的银行卡 */
    public BankCardForTransferOut bankCardForTransferOut;

}
