/*
 * Remote service with one signed operation, alipay.mobile.bill.QuerySingleBillDetail, that maps a
 * QueryDetailReq to a QueryDetailRes for a single bill.
 */
package com.alipay.mobilebill.biz.rpc.bill.v9;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.core.model.billdetail.QueryDetailReq;
import com.alipay.mobilebill.core.model.billdetail.QueryDetailRes;

public interface BillDetailRPCService {
	
	@OperationType("alipay.mobile.bill.QuerySingleBillDetail")
	@SignCheck
	public QueryDetailRes query(QueryDetailReq request);

}
