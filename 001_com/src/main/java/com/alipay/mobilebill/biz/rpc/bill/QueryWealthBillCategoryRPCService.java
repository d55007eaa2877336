/*
 * Remote service with one argument-free, signed operation,
 * alipay.mobile.bill.getWealthBillCategoryList, that returns the bill category list as a
 * WBillCategoryResult.
 */
package com.alipay.mobilebill.biz.rpc.bill;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.core.model.wealth.WBillCategoryResult;

public interface QueryWealthBillCategoryRPCService {
	
	@OperationType("alipay.mobile.bill.getWealthBillCategoryList")
	@SignCheck
	public WBillCategoryResult getWealthBillCategoryList();

}
