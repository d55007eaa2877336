package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

import java.io.Serializable;

/**
 * 流量下单请求.
 */
public class FlowRechargeCreateReq extends BaseReqVO implements Serializable {

  /**
   * 充值手机
   */
  public String mobile;
  
  /**
   * 产品Id
   */
  public String itemId;
  
  /**
   * 面值
   */
  public String facePrice;
  
  /**
   * 优惠价
   */
  public String promotionPrice;
  
  /**
   * 第三方流水号
   */
  public String sourceId;
  
  /**
   * 扩展信息
   */
  public String extend;
  
  /**
   * 应用ID
   */
  public String appId;
  
  /**
   * 场景码
   */
  public String sceneCode;
}
