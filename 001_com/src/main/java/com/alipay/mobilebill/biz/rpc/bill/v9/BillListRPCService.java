/*
 * Remote bill list service with two signed operations: query maps a QueryListReq to a
 * QueryListRes, and delete removes a single bill.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.common.service.model.req.QueryListReq;
import com.alipay.mobilebill.common.service.model.resp.OperateRes;
import com.alipay.mobilebill.common.service.model.resp.QueryListRes;

public interface BillListRPCService {
    
    @OperationType("alipay.mobile.bill.QueryBillList")
    @SignCheck
    public QueryListRes query(QueryListReq request);
	
	/**
	 * Takes three plain arguments instead of a request object and answers with an OperateRes.
	 */
	@OperationType("alipay.mobile.bill.deleteSingleBill")
	@SignCheck
	public OperateRes delete(String billId, String bizCategoryId, long formType);

}
