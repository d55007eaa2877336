/*
 * Result of order creation, echoing the phone number and giving the new trade number.
 */
package com.alipay.mobileprod.biz.flow.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class FlowRechargeCreateRes extends BaseRespVO implements Serializable {

  public String mobile;
  public String tradeNo;
  /**
   * Every new instance starts with "trade" here until it is reassigned.
   */
  public String bizType = "trade";

}
