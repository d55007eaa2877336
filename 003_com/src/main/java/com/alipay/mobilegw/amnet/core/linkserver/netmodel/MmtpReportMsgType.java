/*
 * Enumerates the report kinds an MmtpReportMsg can carry, each with its protobuf number.
 * REPORT_RECEIVED_MSG_ID, number 0, is also the default type there.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum MmtpReportMsgType
  implements ProtoEnum
{
  REPORT_RECEIVED_MSG_ID(0), 
  REPORT_MULTICAST_ACK(1), 
  REPORT_SERVER_SHUTDOWN(2);

  private final int value;

  private MmtpReportMsgType(int value)
  {
    this.value = value;
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final int getValue()
  {
    return this.value;
  }
}
