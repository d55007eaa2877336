/*
 * Groups the products that share one flowCount value in the V901 response.
 */
package com.alipay.mobileprod.biz.flow.vo;

import java.io.Serializable;
import java.util.List;

public class FlowFaceVO implements Serializable{

  public String flowCount;
  public List<FlowRechargeProductVO> items;
}
