package com.alipay.cdp.common.service.facade.space.domain.pb.enums;

import com.squareup.wire.ProtoEnum;

/**
 * 多态箱样式
 *
 */
public enum SpaceMultiStylePB implements ProtoEnum {
    //轮播箱
    /**
   * ≺summary≻轮播≺/summary≻
   */
  ROTATION(0),

    //列表形式的多态箱 tab样式也是列表
    /**
   * ≺summary≻列表多态箱
   tab样式也是列表≺/summary≻
   */
  LIST(1),

    //banner样式的多态箱
    //暂未定义，暂保留
    /**
   * ≺summary≻暂未定义，暂保留≺/summary≻
   */
  BANNER(2),

    //公告样式的多态箱
    /**
   * ≺summary≻公告样式的多态箱≺/summary≻
   */
  ANNOUNCEMENT(3),

    //次导航文字跑马灯样式多态箱
    /**
   * ≺summary≻次导航文字跑马灯样式多态箱≺/summary≻
   */
  MESSAGE(4),

    //启动类型多态箱
    /**
   * ≺summary≻启动类型多态箱≺/summary≻
   */
  LAUNCHER(5),

    //Tab角标
    /**
   * ≺summary≻Tab角标≺/summary≻
   */
  SUBSCRIPT(6),

    //Tab小红点
    /**
   * ≺summary≻Tab小红点≺/summary≻
   */
  NOTIFY(7),

    //次导航SDK配置
    /**
   * ≺summary≻次导航SDK配置≺/summary≻
   */
  SDKCONFIG(8),

    /**
   * ≺summary≻次导航TAB配置≺/summary≻
   */
  TAB(9),

    /**
   * ≺summary≻次导航SERCH_KEY配置≺/summary≻
   */
  SERCHKEY(10)

  ;
  
  /**
   * Fixed wire number per style. Reserved entries such as BANNER keep their number, so later
   * styles must not take 2.
   */
  private final int value;
  
  private SpaceMultiStylePB(int value) {
    this.value = value;
  }
  
  /**
   * Returns the encoded number; the numbers are 0 to 10 here, matching declaration order, but
   * decoding relies on this value, not the order.
   */
  public final  int getValue() {
    return value;
  }
}
