package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.ProtoEnum;

/**
 * How the link server compresses bodies, as MiscSetting carries it. The wire values follow the
 * order Initialization maps them to the local compress codes: PLAIN 0, GZIP 1, LZ4 2.
 */
public enum CompressMethodEnum
  implements ProtoEnum
{
  PLAIN(0), 
  GZIP(1), 
  LZ4(2);

  private final int value;

  private CompressMethodEnum(int value)
  {
    this.value = value;
  }

  public final int getValue()
  {
    return this.value;
  }
}
