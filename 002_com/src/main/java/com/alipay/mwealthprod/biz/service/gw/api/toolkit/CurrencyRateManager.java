/*
 * Declares the currency rate contract, a single query that takes a QueryAllCurrencyRateReq and
 * returns a QueryAllCurrencyRateResult.
 */
package com.alipay.mwealthprod.biz.service.gw.api.toolkit;

import com.alipay.mwealthprod.biz.service.gw.request.toolkit.QueryAllCurrencyRateReq;
import com.alipay.mwealthprod.biz.service.gw.result.toolkit.QueryAllCurrencyRateResult;

/**
 * 汇率相关
 */
public interface CurrencyRateManager {
    QueryAllCurrencyRateResult queryAllCurrencyRate(QueryAllCurrencyRateReq req);
}
