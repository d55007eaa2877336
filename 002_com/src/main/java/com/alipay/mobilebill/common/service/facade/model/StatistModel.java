/*
 * Monthly statistics held as strings: month, monthDec, monthInc and a description.
 */
package com.alipay.mobilebill.common.service.facade.model;

public class StatistModel {

	public String month;
	public String monthDec;
	public String monthInc;
	public String statistDesc;
}
