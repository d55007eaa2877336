/*
 * Payment confirmation result extending the core BaseRespVO from com.alipay.mobileprod.core.model,
 * not the membership model class, with private fund and total amount behind plain getters and
 * setters.
 */
package com.alipay.mobile.contactsapp.membership.res;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class ConfirmPaymentRes extends BaseRespVO{
	private static final long serialVersionUID = -7605239416923628308L;
	
	/**
	 * 管理员fund
	 */
	private String	fund;
	
	/**
	 * 付款总额
	 */
	private String	totalAmount;
	
	public String getFund() {
		return fund;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setFund(String fund) {
		this.fund = fund;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	
}
