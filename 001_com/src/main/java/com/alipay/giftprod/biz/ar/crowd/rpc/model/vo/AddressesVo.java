/*
 * Holds one nearby point of an activity: a Location, a radius, a check level, and start and stop
 * times, each boxed so any may be null until set.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model.vo;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.Location;

/**
 * 附近的点位
 */
public class AddressesVo {
  /**
   * 点位信息
   */
  public Location lbs;
  /**
   * 半径
   */
  public Integer radius;
  public Integer checkLevel;
  /**
   * 开始时间
   */
  public Long startTime;
  /**
   * 停止时间
   */
  public Long stopTime;

  public AddressesVo() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
}
