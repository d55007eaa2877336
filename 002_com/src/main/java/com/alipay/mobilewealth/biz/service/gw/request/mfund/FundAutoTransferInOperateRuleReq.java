/*
 * Request to create or change a recurring purchase rule with amount, day and debit card; ruleId
 * stays empty on create and is required on change.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedPurchase;

import java.io.Serializable;

public class FundAutoTransferInOperateRuleReq extends ToString implements  Serializable{
	
	/** 定投金额 **/
	public String amount;
	/** acceptTxt  定投日 **/
	public String day;
	/** 扣款银行卡 **/
	public  BankCardForFixedPurchase bankCard;
	/** 创建/修改，创建规则为空，修改必传 **/
	public String ruleId;
}
