/*
 * One expense record: amount kept as a string, memo, date and paymentId.
 */
package com.alipay.mobile.contactsapp.membership.model;

import java.io.Serializable;
import java.util.Date;

/**
 * @ClassName: Expenditure
 * @Description: 支出信息
 */
public class Expenditure implements Serializable{
	
	public String	amount;
	public String	memo;
	public Date		date;
	public String	paymentId;
	
}
