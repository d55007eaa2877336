/*
 * Detail of one collection batch: fund, total and per-payment amounts as strings, batchNo,
 * description, date and the untyped details list.
 */
package com.alipay.mobile.contactsapp.membership.res;

import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @ClassName: GroupBatchIncomeQueryRes
 * @Description: 某次收款批次的详细信息返回参数vo
 */
public class GroupBatchIncomeQueryRes extends BaseRespVO implements Serializable{
	
	public String fund;
	public String totalAmount;
	public String amount;
	public String batchNo;
	public String desc;
    public Date date;
	public List details;// 收款明细
	
}
