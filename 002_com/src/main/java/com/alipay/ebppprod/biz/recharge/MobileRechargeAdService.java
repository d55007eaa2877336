/*
 * Declares one call returning ad text for an ad placement and mobile number.
 */
package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.QueryAdReq;
import com.alipay.ebppprod.core.model.recharge.QueryAdRes;

public interface MobileRechargeAdService {
  
  public QueryAdRes queryAd(QueryAdReq queryAdReq);
}
