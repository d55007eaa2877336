/*
 * One payment line in a collection: payer id and name, amount as text, date, status string and
 * transfer number.
 */
package com.alipay.mobile.contactsapp.membership.model;

import java.io.Serializable;
import java.util.Date;

/**
 * @ClassName: GroupFeeDetail
 * @Description: 群收款明细
 */
public class GroupFeeDetail implements Serializable{
	
	public String detailId;
	public String payAmount;
	public Date payDate;
	public String status;
	public String userId;
	public String userName;
	public String transferNo;
	
}
