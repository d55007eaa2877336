/*
 * Update policy for a space item, encoded as protobuf numbers: 0 always updates, 1 never updates,
 * and 2 updates on a timer.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb.enums;

import com.squareup.wire.ProtoEnum;

/**
 * 因为之前C端已经定义了箱项目的更新策略，为了避免重复加一层转换，这里重用了C端定义的更新策略枚举
 *
 */
public enum SpaceUpdatePolicyPB implements ProtoEnum {
    //总是更新，为默认值。
    /**
   * ≺summary≻总是更新，为默认值≺/summary≻
   */
  S_ALWAYS(0),

    //对于其不变化的类型，则不再更新，如鸟窝，一般是这个。
    /**
   * ≺summary≻对于其不变化的类型，则不再更新，如鸟窝，一般是这个≺/summary≻
   */
  NEVER(1),

    //对于变化类型，又不是实时的，这类按timer进行更新。
    /**
   * ≺summary≻对于变化类型，又不是实时的，这类按timer进行更新≺/summary≻
   */
  TIMER(2)

  ;
  
  /**
   * The number written on the wire for each constant; changing it breaks decoding by the other
   * side.
   */
  private final int value;
  
  private SpaceUpdatePolicyPB(int value) {
    this.value = value;
  }
  
  public final  int getValue() {
    return value;
  }
}
