/*
 * Declares one argument-free call that returns the mobile business hall display switches.
 */
package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.BusinessHallSwitchRes;

public interface MobileBusinessHallService {

  /**
   * 手机营业厅开关
   * @return {@link BusinessHallSwitchRes}
   */
  public BusinessHallSwitchRes getBusinessHallSwitch();
}
