/*
 * Declares a single remote call, select, which takes a SelectBillListRPCReq and returns a
 * SelectBillListRPCRes, with no annotations.
 */
package com.alipay.mobilebill.biz.rpc.select;

import com.alipay.mobilebill.common.service.model.req.SelectBillListRPCReq;
import com.alipay.mobilebill.common.service.model.resp.SelectBillListRPCRes;

public abstract interface SelectBillListPB2RPCService {
	public abstract SelectBillListRPCRes select(
			SelectBillListRPCReq request);
}
