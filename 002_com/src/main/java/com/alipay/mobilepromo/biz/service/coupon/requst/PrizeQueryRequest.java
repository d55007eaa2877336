/*
 * Serializable request carrying a single public seedId string, with string output inherited from
 * ToString.
 */
package com.alipay.mobilepromo.biz.service.coupon.requst;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

public class PrizeQueryRequest extends ToString implements Serializable {
  public String seedId;

}
