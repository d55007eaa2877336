/*
 * Holds a batch-detail response together with an Android View reference; unlike that response, it
 * is not Serializable.
 */
package com.alipay.mobile.contactsapp.membership.res;

import android.view.View;

/**
 * @ClassName: ExtGroupBatchIncomeQueryRes
 * @Description: 查询某次收款批次的详细信息，包含一次rpc 响应、clickView
 */
public class ExtGroupBatchIncomeQueryRes {
	
	public GroupBatchIncomeQueryRes groupBatchIncomeQueryRes;
	public View clickView;
	
}
