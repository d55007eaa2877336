/*
 * Targeting rules a space can carry: location, realtime reports of click, show and close feedback,
 * uncached RPC and preload, each with a fixed protobuf number from 0 to 5.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb.enums;

import com.squareup.wire.ProtoEnum;

/**
 * 定向规则enum
 *
 */
public enum SpaceLocalRuleEnumPB implements ProtoEnum {
    //地理位置信息
    /**
   * ≺summary≻地理位置信息≺/summary≻
   */
  LBS(0),

    //点击时效性上报
    /**
   * ≺summary≻点击时效性上报≺/summary≻
   */
  FEEDBACK_CLICKREALTIMEREPORT(1),

    //打开时效性上报
    /**
   * ≺summary≻打开时效性上报≺/summary≻
   */
  FEEDBACK_SHOWREALTIMEREPORT(2),

    //关闭时效性上报
    /**
   * ≺summary≻关闭时效性上报≺/summary≻
   */
  FEEDBACK_CLOSEREALTIMEREPORT(3),

    //二次定向 必要字段
    /**
   * ≺summary≻必要字段IP地址，支持预加载≺/summary≻
   */
  RPC_WITHOUT_CACHE(4),

    //预加载
    /**
   * ≺summary≻预加载≺/summary≻
   */
  PRELOAD(5)

  ;
  
  /**
   * The encoded number that getValue returns; renumbering a constant changes what the other side
   * decodes.
   */
  private final int value;
  
  private SpaceLocalRuleEnumPB(int value) {
    this.value = value;
  }
  
  public final  int getValue() {
    return value;
  }
}
