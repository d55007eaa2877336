package com.alipay.mwealthprod.biz.service.gw.request.toolkit;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

/**
 * QueryAllCurrencyRateReq.java
 *
 */
public class QueryAllCurrencyRateReq extends ToString {
}
