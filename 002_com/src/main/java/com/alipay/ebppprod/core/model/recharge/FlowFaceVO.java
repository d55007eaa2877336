package com.alipay.ebppprod.core.model.recharge;

import java.io.Serializable;
import java.util.List;

/**
 * 流量产品信息.
 */
public class FlowFaceVO implements Serializable {

  /** 流量面值 */
  public String              flowCount;

  /** 每个面值下的所有信息 */
  public List<FlowRechargeProductVO>  items;

}
