package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.ProtoEnum;

/**
 * The type of a command in CmdMessage. The client names no command type of its own: it hands the
 * wire value on to the upper layer as a number (Linkage.Cmd.type), so no constant is listed here,
 * and a type Wire cannot map leaves cmdType null, which Initialization skips.
 */
public enum CmdType
  implements ProtoEnum
{
  ;

  private final int value;

  private CmdType(int value)
  {
    this.value = value;
  }

  public final int getValue()
  {
    return this.value;
  }
}
