package com.alipay.cdp.common.service.facade.space.domain.pb.enums;

import com.squareup.wire.ProtoEnum;

/**
 * 箱类型枚举
 *
 */
public enum SpaceTypePB implements ProtoEnum {
    //广告箱（默认）
    /**
   * ≺summary≻广告箱（默认）≺/summary≻
   */
  ADVERTISE(0),

    //应用箱
    /**
   * ≺summary≻应用箱≺/summary≻
   */
  APPLICATION(1),

    //商品箱
    /**
   * ≺summary≻商品箱≺/summary≻
   */
  GOODS(2),

    //会员箱
    /**
   * ≺summary≻会员箱≺/summary≻
   */
  MEMBER(3),

    //全局箱 pc专用
    /**
   * ≺summary≻全局箱 pc专用≺/summary≻
   */
  PC(4)

  ;
  
  /**
   * Wire value of the type; ADVERTISE is 0, the value that marks it as the default.
   */
  private final int value;
  
  private SpaceTypePB(int value) {
    this.value = value;
  }
  
  public final  int getValue() {
    return value;
  }
}
