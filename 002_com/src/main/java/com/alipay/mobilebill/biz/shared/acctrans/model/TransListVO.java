/*
 * One transaction row for display, every field a string, including amount, balance and two date
 * forms.
 */
package com.alipay.mobilebill.biz.shared.acctrans.model;

public class TransListVO {

	public String money;
	public String balance;
	public String date;
	public String transType;
	public String transInstitution;
	public String transLogId;
	public String transMemo;

	public String simpleDate;
}
