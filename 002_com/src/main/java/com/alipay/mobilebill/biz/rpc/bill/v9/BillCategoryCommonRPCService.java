package com.alipay.mobilebill.biz.rpc.bill.v9;

/**
 * 账单V9版本分类相关接口
 */
public interface BillCategoryCommonRPCService {

	/**
	 * 账单分类列表查询
	 */
	String queryCommonBillCategoryList();
}
