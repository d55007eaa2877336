package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;

/**
 * 手机营业厅开关信息
 */
public class BusinessHallSwitchRes extends BaseRespVO implements Serializable {

  /** 是否优先展示 */
  public boolean            priority;
  /** 手机营业厅名称 */
  public String             hallName;
  /** 手机营业厅URL地址 */
  public String             hallUrl;
  /** 显示手机营业厅 */
  public boolean            showHall;
  /** 显示流量充值按钮 */
  public boolean            showFlowRecharge;
}
