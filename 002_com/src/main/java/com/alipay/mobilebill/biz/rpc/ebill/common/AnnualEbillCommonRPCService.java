/*
 * Declares one remote operation for the annual e-bill: operate turns an AnnualEbillCommonRequest
 * into an AnnualEbillCommonResult, tagged @SignCheck and the
 * alipay.mobile.bill.annualEbillCommonOperate operation type.
 */
package com.alipay.mobilebill.biz.rpc.ebill.common;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilebill.biz.ebill.common.model.req.AnnualEbillCommonRequest;
import com.alipay.mobilebill.biz.ebill.common.model.res.AnnualEbillCommonResult;

public interface AnnualEbillCommonRPCService {
	@SignCheck
	@OperationType("alipay.mobile.bill.annualEbillCommonOperate")
	AnnualEbillCommonResult operate(AnnualEbillCommonRequest request);
}
