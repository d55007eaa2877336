/*
 * Declares a single RPC call that takes a transaction-list request and returns the list result.
 */
package com.alipay.mobilebill.biz.rpc.acctrans;

import com.alipay.mobilebill.biz.shared.acctrans.model.QueryTransListReq;
import com.alipay.mobilebill.biz.shared.acctrans.model.QueryTransListRes;

/**
 * 交易列表查询
 */
public interface QueryTransListRPCService {
	
	QueryTransListRes getTransList(QueryTransListReq queryTransListReq);
	
}
