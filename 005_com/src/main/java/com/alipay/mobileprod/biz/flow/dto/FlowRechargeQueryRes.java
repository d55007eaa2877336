/*
 * Response of the original product query, splitting products into global and local lists next to
 * the category and area names for the number.
 */
package com.alipay.mobileprod.biz.flow.dto;

import com.alipay.mobileprod.biz.flow.vo.FlowRechargeVo;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowRechargeQueryRes extends BaseRespVO implements Serializable {
  public List<FlowRechargeVo> globalFlowRechargeVos;
  public List<FlowRechargeVo> localFlowRechargeVos = new ArrayList();
  public String catName;
  public String areaName;
  public String showCatname;
  public String mobile;
  /**
   * Both lists start empty rather than null, one through its field initializer and one here, so
   * callers can iterate them without null checks.
   */
  public FlowRechargeQueryRes(){
    globalFlowRechargeVos = new ArrayList();
  }
}
