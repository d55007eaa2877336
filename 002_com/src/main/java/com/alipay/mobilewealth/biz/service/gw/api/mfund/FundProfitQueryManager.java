package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.ProfitQueryReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.ProfitRateQueryReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.TenThousandProfitQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitRateQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TenThousandProfitQueryResult;

/**
 * 基金收益系列
 */
public interface FundProfitQueryManager {

	/**
	 * 个人收益查询
	 * 
	 * @param req
	 * @return
	 */
	ProfitQueryResult queryUserProfitDetails(ProfitQueryReq req);

	/**
	 * 基金历史万份收益
	 * 
	 * @param req
	 * @return
	 */
	TenThousandProfitQueryResult queryFundTenThousandProfit(TenThousandProfitQueryReq req);

	/**
	 * 基金历史年化收益率
	 * 
	 * @param req
	 * @return
	 */
	ProfitRateQueryResult queryFundProfitRate(ProfitRateQueryReq req);
}
