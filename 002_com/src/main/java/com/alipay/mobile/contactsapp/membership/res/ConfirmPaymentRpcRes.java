/*
 * Payment confirmation response extending the membership BaseRespVO, with status, fund, total
 * amount and batchNo as strings.
 */
package com.alipay.mobile.contactsapp.membership.res;

import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;

import java.io.Serializable;

/**
 * @ClassName: ConfirmPaymentRpcRes
 * @Description: 收款确认
 */
public class ConfirmPaymentRpcRes extends BaseRespVO implements Serializable{
	
	public String status;
	public String fund;// 管理员fund
	public String totalAmount;// 付款总额
	public String batchNo;
	
	/**
	 * These two int positions travel with the response and default to 0.
	 */
	public int		groupPosition;
	public int		childPosition;
	
}
