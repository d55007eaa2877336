/*
 * Declares one parameterless RPC call returning the bill category result.
 */
package com.alipay.mobilebill.biz.rpc.bill;

import com.alipay.mobilebill.core.model.wealth.WBillCategoryResult;

/**
 * 查询日常账单左上角icon
 */
public interface QueryWealthBillCategoryRPCService {

	WBillCategoryResult getWealthBillCategoryList();
}
