/*
 * Input for working out the next run date of a scheduled redemption from the product code, the day
 * setting and the card type.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundAutoTransferOutCalcDateReq extends ToString implements Serializable {
	
	/** 基金产品代码 **/
	public String instId;
	/** 定赎日 或者 1,2,3,4,5 **/
	public String arrivingDay;
	/** 卡类型  CARD_CFT(财付通多功能卡)、CARD_JJSG(基金申购卡)、CARD_216(1+6卡)、CARD_196(1+9卡)、CARD_258(2+5卡)、CARD_259(2+5+9卡)、CARD_24ALL（2+4020）**/
	public String cardType;
}
