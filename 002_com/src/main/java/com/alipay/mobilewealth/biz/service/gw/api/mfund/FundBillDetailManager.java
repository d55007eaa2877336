package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundQueryBillDetailReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundQueryBillDetailResult;

/**
 * 基金账单系列
 */
public interface FundBillDetailManager {

	/**
	 * 查询基金公司的账单详情
	 * 
	 * @param req
	 * @return
	 */
	public FundQueryBillDetailResult queryFundBillDetail(FundQueryBillDetailReq req);

}
