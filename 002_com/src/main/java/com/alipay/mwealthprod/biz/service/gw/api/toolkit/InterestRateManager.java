/*
 * Declares the interest rate contract with three queries: a toolkit menu query that takes no
 * input, and deposit and loan rate queries that share one request type, QueryInterestRateReq.
 */
package com.alipay.mwealthprod.biz.service.gw.api.toolkit;

import com.alipay.mwealthprod.biz.service.gw.request.toolkit.QueryInterestRateReq;
import com.alipay.mwealthprod.biz.service.gw.result.toolkit.QueryDepositRateResult;
import com.alipay.mwealthprod.biz.service.gw.result.toolkit.QueryLoanRateResult;
import com.alipay.mwealthprod.biz.service.gw.result.toolkit.QueryToolkitMenuResult;

/**
 * 利率相关接口
 */
public interface InterestRateManager {

    QueryToolkitMenuResult queryToolkitMenu();

    QueryDepositRateResult queryDepositRate(QueryInterestRateReq queryInterestRateReq);

    QueryLoanRateResult queryLoanRate(QueryInterestRateReq queryInterestRateReq);
}
