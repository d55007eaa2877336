package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;

/**
 * 流量下单返回对象
 */
public class FlowRechargeCreateRes extends BaseRespVO implements Serializable {
  
  /**
   * 手机号
   */
  public String mobile;
  
  /**
   * 交易号
   */
  public String tradeNo;
  
  /**
   * 业务类型
   */
  public String bizType;
}
