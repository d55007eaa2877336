package com.alipay.cdp.common.service.facade.space.domain.pb.enums;

import com.squareup.wire.ProtoEnum;

/**
 * 箱位置enum
 *
 */
public enum SpaceLocationPB implements ProtoEnum {
    //头部
    /**
   * ≺summary≻top≺/summary≻
   */
  TOP(0),

    //底部
    /**
   * ≺summary≻bottom≺/summary≻
   */
  BOTTOM(1),

    //头部下面
    /**
   * ≺summary≻header≺/summary≻
   */
  HEADER(2),

    //下面
    /**
   * ≺summary≻footer≺/summary≻
   */
  FOOTER(3),

    //全屏
    /**
   * ≺summary≻full screen≺/summary≻
   */
  FULL(4),

    //浮层
    /**
   * ≺summary≻float layer≺/summary≻
   */
  FLOATTOP(5)

  ;
  
  /**
   * Wire number of the location; renumbering or reusing a value changes how already-encoded data
   * is read.
   */
  private final int value;
  
  private SpaceLocationPB(int value) {
    this.value = value;
  }
  
  public final  int getValue() {
    return value;
  }
}
