package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.common.CommonRequest;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedPurchase;

import java.io.Serializable;

/**
 * 自动转入信息更新
 */
public class FundAutoTransferInUpdateReq extends CommonRequest implements Serializable {

	/** 密码 **/
	public String password;
	/** 密码类型 **/
	public String passwordType;
	/** 验证码缓存key **/
	public String cacheId;
	/** 自动转入规则id **/
	public String ruleId;
	/** 扣款银行卡 **/
	public BankCardForFixedPurchase bankCard;
	/** acceptTxt  定投日 **/
	public String arrivingDay;
	/** 定投金额 **/
	public String deductAmount;
	/** 天天盈开通协议检测可选参数 **/
	public String memo;
}
