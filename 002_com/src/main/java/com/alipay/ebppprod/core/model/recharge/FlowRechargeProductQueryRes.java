/*
 * Returned by flowRechargeQueryV901: carrier, province and business type details for a mobile
 * number, a notice, and faces, where each FlowFaceVO groups the product items under one flow
 * amount.
 */
package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;
import java.util.List;

public class FlowRechargeProductQueryRes extends BaseRespVO implements Serializable{

  /**
   * 手机号
   */
  public String              mobile;
  /**
   * 手机运营商
   */
  public String              catName;
  /**
   * 所在省份
   */
  public String              areaName;
  /**
   * 展示运营商名
   */
  public String              showCatname;
  /**
   * 业务类型
   */
  public String              cshBizType;
  
  /**
   * 公告信息
   */
  public String              notice;
  /**
   * 业务子类型
   */
  public String              cshSubBizType;
  /**
   * 面值列表
   */
  public List<FlowFaceVO>    faces;
}
