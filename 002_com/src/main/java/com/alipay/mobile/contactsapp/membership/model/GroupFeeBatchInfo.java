/*
 * One collection batch keyed by batchNo, with total and per-person amounts as strings, the count
 * of successful payments, creator and memo.
 */
package com.alipay.mobile.contactsapp.membership.model;

import java.io.Serializable;
import java.util.Date;

/**
 * @ClassName: GroupFeeBatchInfo
 * @Description: 群收款批次信息
 */
public class GroupFeeBatchInfo implements Serializable{
	
	public String batchNo;
	public String payAmount;
	public String singleAmount;
	public int successCount;
	public Date createDate;
	public String createUserId;
	public String memo;
	
	
}
