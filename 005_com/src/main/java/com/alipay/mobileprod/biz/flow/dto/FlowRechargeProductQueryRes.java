/*
 * Response of the V901 product query, where products are grouped into FlowFaceVO entries instead
 * of flat lists.
 */
package com.alipay.mobileprod.biz.flow.dto;

import com.alipay.mobileprod.biz.flow.vo.FlowFaceVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 流量充值查询返回
 *
 */
public class FlowRechargeProductQueryRes extends BaseRespVO implements Serializable {

  public String catName;
  public String areaName;
  public String showCatname;
  public String mobile;
  /**
   * Has no initializer, so it stays null until assigned.
   */
  public List<FlowFaceVO> faces;
}
