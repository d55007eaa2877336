/*
 * Request to update a scheduled redemption rule, carrying the password and its type with the rule
 * id, day, card id and amount, all as strings, on top of CommonRequest.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.common.CommonRequest;

import java.io.Serializable;

public class FundAutoTransferOutUpdateReq extends CommonRequest implements Serializable{
	
	/** 密码 **/
	public String password;
	/** 密码类型 **/
	public String passwordType;  
	/** 自动转出规则id **/
	public String ruleId;
	/** acceptTxt  定赎日 **/
	public String arrivingDay;
	/** 银行卡id **/
	public String bankCardId; 
	/** 定赎金额 **/
	public String transferOutAmount;
	/** 天天赚开通协议检测可选参数  **/
	public String memo;
}
