/*
 * Declares two fund queries: freeze details and transaction bills. Each maps one request object to
 * its own result type.
 */
package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundBillQueryReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundFreezeDetailQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundFreezeDetailQueryResult;

public interface FundBillQueryManager {

	/**
	 * Looks up freeze details through a separate request and result pair, with no tie to
	 * queryFundBill.
	 */
	public FundFreezeDetailQueryResult queryFundFreezeDetails(FundFreezeDetailQueryReq req);

	/**
	 * 查询交易记录
	 * 
	 * @param req
	 */
	public FundBillQueryResult queryFundBill(FundBillQueryReq req);
}
