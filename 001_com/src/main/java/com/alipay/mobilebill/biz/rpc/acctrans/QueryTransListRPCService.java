/*
 * Remote service interface whose single operation, alipay.mobile.bill.getTransList, sends a
 * QueryTransListReq and returns a QueryTransListRes; SignCheck asks for the call to be signature
 * checked.
 */
package com.alipay.mobilebill.biz.rpc.acctrans;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.biz.shared.acctrans.model.QueryTransListReq;
import com.alipay.mobilebill.biz.shared.acctrans.model.QueryTransListRes;

public interface QueryTransListRPCService {
	
	@OperationType("alipay.mobile.bill.getTransList")
	@SignCheck
	public QueryTransListRes getTransList(QueryTransListReq request);

}
