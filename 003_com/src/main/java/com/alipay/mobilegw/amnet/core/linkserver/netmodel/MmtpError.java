/*
 * Lists the compression-related error codes carried in MmtpAlert, each paired with the number Wire
 * writes for it on the wire.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.ProtoEnum;

public enum MmtpError
  implements ProtoEnum
{
  NO_ERROR(0), 
  UNCOMPRESS_FAILED(1), 
  UNKNOWN_COMPRESS_ALGORITHM(2), 
  UNKNOWN_COMPRESS_ALGORITHM_DICTIONARY(3);

  private final int value;

  private MmtpError(int value)
  {
    this.value = value;
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Returns the assigned wire number, which for these four constants equals the ordinal.
   */
  public final int getValue()
  {
    return this.value;
  }
}
