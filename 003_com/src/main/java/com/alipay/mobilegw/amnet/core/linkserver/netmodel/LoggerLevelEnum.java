package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.ProtoEnum;

/**
 * The log level the link server asks for, as MiscSetting carries it. The wire values follow the
 * order Initialization maps them to the local log codes: DEBUG 0 up to FATAL 4.
 */
public enum LoggerLevelEnum
  implements ProtoEnum
{
  DEBUG(0), 
  INFO(1), 
  WARN(2), 
  ERROR(3), 
  FATAL(4);

  private final int value;

  private LoggerLevelEnum(int value)
  {
    this.value = value;
  }

  public final int getValue()
  {
    return this.value;
  }
}
