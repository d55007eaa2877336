package com.alipay.mwealthprod.biz.service.gw.request.toolkit;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

/**
 * QueryInterestRateReq.java
 *
 */
public class QueryInterestRateReq extends ToString {

}
