package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

import java.io.Serializable;

/**
 * 请求.
 */
public class FlowRechargeQueryReq extends BaseReqVO implements Serializable{

  /**
   * 手机号
   */
  public String mobile;

  /**
   * 第三方流水号
   */
  public String sourceId;
  /**
   * 应用ID
   */
  public String appId;
  
  /**
   * 场景码
   */
  public String sceneCode;

}
