package com.alipay.cdp.common.service.facade.space.domain.pb.enums;

import com.squareup.wire.ProtoEnum;

/**
 * 箱对象行为定义
 *
 */
public enum SpaceObjectBehaviorEnumPB implements ProtoEnum {
    //总是显示
    /**
   * ≺summary≻总是显示≺/summary≻
   */
  ALWAYS(0),

    //关闭后m天不再显示
    /**
   * ≺summary≻关闭后m天不再显示≺/summary≻
   */
  CLOSE_AFTER_SHUT(1),

    //关闭后nd m h后不再显示
    /**
   * ≺summary≻关闭后nd m h后不再显示≺/summary≻
   */
  CLOSE_AFTER_MOMENT(2),

    //关闭后每天n次
    /**
   * ≺summary≻关闭后每天N次≺/summary≻
   */
  CLOSE_EVERYDAY_TIMES(3),

    //关闭后n次
    /**
   * ≺summary≻关闭后N次≺/summary≻
   */
  CLOSE_AFTER_TIMES(4),

    //关闭后每天n次点击
    /**
   * ≺summary≻关闭后每天N次点击≺/summary≻
   */
  CLOSE_EVERYDAY_CLICK(5),

    //关闭后点击n次
    /**
   * ≺summary≻关闭后点击N次≺/summary≻
   */
  CLOSE_AFTER_CLICK(6)

  ;
  
  /**
   * Wire value of the behaviour; it matches ordinal() only because the constants are numbered 0 to
   * 6 in order.
   */
  private final int value;
  
  private SpaceObjectBehaviorEnumPB(int value) {
    this.value = value;
  }
  
  public final  int getValue() {
    return value;
  }
}
