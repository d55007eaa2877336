package com.alipay.cdp.common.service.facade.space.domain.pb.enums;

import com.squareup.wire.ProtoEnum;

/**
 * 封装一个箱对象类型定义
 *
 */
public enum SpaceObjectTypePB implements ProtoEnum {
    //所有箱类型
    /**
   * ≺summary≻所有箱≺/summary≻
   */
  ALL(0),

    //文本箱
    /**
   * ≺summary≻文本箱≺/summary≻
   */
  TEXT(1),

    //图片箱 其actionUrl暂用旧的方法，即后面有个@+url
    /**
   * ≺summary≻图片箱 其actionurl
   暂用旧的方法，即后面有个@+url≺/summary≻
   */
  PIC(2),

    //h5类箱 即wap
    /**
   * ≺summary≻h5类箱 即wap≺/summary≻
   */
  HTML(3),

    //url类型 暂未定义，暂保留
    /**
   * ≺summary≻url类型 暂未定义，暂保留≺/summary≻
   */
  URL(4),

    //模板类型 暂未定义，暂保留
    /**
   * ≺summary≻模板类型 暂未定义，暂保留≺/summary≻
   */
  TEMPLATE(5),

    //观点类型 使用标准化的API
    /**
   * ≺summary≻观点类型 使用标准化的API≺/summary≻
   */
  POINT(6),

    //图文类混发
    /**
   * ≺summary≻图文类混发≺/summary≻
   */
  PIC_TEXT(7),

    //暂未定义，暂保留鸟窝
    /**
   * ≺summary≻鸟窝≺/summary≻
   */
  BIRD_NEST(8)

  ;
  
  /**
   * Wire value of the type. Reserved types URL, TEMPLATE and BIRD_NEST still hold their numbers,
   * so new types need unused ones.
   */
  private final int value;
  
  private SpaceObjectTypePB(int value) {
    this.value = value;
  }
  
  public final  int getValue() {
    return value;
  }
}
