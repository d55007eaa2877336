/*
 * Fatigue rule kinds for a space, encoded as protobuf enum numbers: four count closes (per month,
 * per week, per day, after N), four count clicks, and FUNKNOWN is 8.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb.enums;

import com.squareup.wire.ProtoEnum;

/**
 * 疲劳度行为时间和次数
 *
 */
public enum FatigueBehaviorPB implements ProtoEnum {
    //0：每月个次数，1：每周N次，2：每天N次，3：N次后
    /**
   * ≺summary≻每月个次数≺/summary≻
   */
  FCLOSE_EVERYMONTH_TIMES(0),

    /**
   * ≺summary≻每周N次≺/summary≻
   */
  FCLOSE_EVERYWEEK_TIMES(1),

    /**
   * ≺summary≻每天N次≺/summary≻
   */
  FCLOSE_EVERYDAY_TIMES(2),

    /**
   * ≺summary≻N次后≺/summary≻
   */
  FCLOSE_AFTER_TIMES(3),

    /**
   * ≺summary≻每月点击；统计是点击一次即算一次行为（只要点击次数）≺/summary≻
   */
  FCLOSE_EVERYMONTH_CLICK(4),

    /**
   * ≺summary≻每周点击；统计是点击一次即算一次行为（只要点击次数，不算冷却时间内点击）≺/summary≻
   */
  FCLOSE_EVERYWEEK_CLICK(5),

    /**
   * ≺summary≻每天点击；统计是点击一次即算一次行为（只要点击次数）≺/summary≻
   */
  FCLOSE_EVERYDAY_CLICK(6),

    /**
   * ≺summary≻点击N次后≺/summary≻
   */
  FCLOSE_AFTER_CLICK(7),

    /**
   * ≺summary≻unknown≺/summary≻
   */
  FUNKNOWN(8),

  ;
  
  /**
   * The wire number for each constant runs from 0 to 8 in declaration order, so it equals
   * ordinal() today, but only this value is the encoded form.
   */
  private final int value;
  
  private FatigueBehaviorPB(int value) {
    this.value = value;
  }
  
  public final  int getValue() {
    return value;
  }
}
