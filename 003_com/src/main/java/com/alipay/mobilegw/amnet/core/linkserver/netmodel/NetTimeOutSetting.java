/*
 * Holds four optional 32-bit integer timeout settings as a Wire protobuf message. Values arrive
 * either through the copy constructor, which takes every field from another instance, or one tag
 * at a time through fillTagValue. equals compares all four fields, and hashCode folds them into a
 * cached int.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NetTimeOutSetting extends Message
{
  public static final Integer DEFAULT_CONNNECT_TIME_OUT = Integer.valueOf(0);
  public static final Integer DEFAULT_HANDSHAKE_TIME_OUT = Integer.valueOf(0);
  public static final Integer DEFAULT_INIT_TIME_OUT = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS_TIME_OUT = Integer.valueOf(0);
  /**
   * Tags 1 to 4 must stay in step with the ProtoField annotations and with the cases in
   * fillTagValue, or values land in the wrong field.
   */
  public static final int TAG_CONNNECT_TIME_OUT = 1;
  public static final int TAG_HANDSHAKE_TIME_OUT = 2;
  public static final int TAG_INIT_TIME_OUT = 3;
  public static final int TAG_STATUS_TIME_OUT = 4;

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public Integer connnect_time_out;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer handshake_time_out;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public Integer init_time_out;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public Integer status_time_out;

  public NetTimeOutSetting()
  {
  }

  public NetTimeOutSetting(NetTimeOutSetting builder)
  {
    super();
    // A null source leaves all four fields null.
    if (builder != null) {
      this.connnect_time_out = builder.connnect_time_out;
      this.handshake_time_out = builder.handshake_time_out;
      this.init_time_out = builder.init_time_out;
      this.status_time_out = builder.status_time_out;
    }
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof NetTimeOutSetting))
      return false;
    NetTimeOutSetting other = (NetTimeOutSetting)obj;
    return (equals(this.connnect_time_out, other.connnect_time_out)) && (equals(this.handshake_time_out, other.handshake_time_out)) && (equals(this.init_time_out, other.init_time_out)) && (equals(this.status_time_out, other.status_time_out));
  }

  public final NetTimeOutSetting fillTagValue(int tag, Object value)
  {
    // Unknown tags fall through and leave the object as it was, and the method returns this so
    // calls can be chained. A value that is not an Integer throws ClassCastException, while a null
    // value sets the field to null.
    switch (tag)
    {
    case TAG_CONNNECT_TIME_OUT:
      this.connnect_time_out = ((Integer)value);
      break;
    case TAG_HANDSHAKE_TIME_OUT:
      this.handshake_time_out = ((Integer)value);
      break;
    case TAG_INIT_TIME_OUT:
      this.init_time_out = ((Integer)value);
      break;
    case TAG_STATUS_TIME_OUT:
      this.status_time_out = ((Integer)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // Uses the inherited hashCode field as a cache, with 0 meaning unset. fillTagValue does not
    // clear it, so all fields should be set before hashing. Null fields count as 0.
    int result = this.hashCode;
    if (result == 0)
    {
      int connectHash = this.connnect_time_out != null ? this.connnect_time_out.hashCode() : 0;
      int handshakeHash = this.handshake_time_out != null ? this.handshake_time_out.hashCode() : 0;
      int initHash = this.init_time_out != null ? this.init_time_out.hashCode() : 0;
      int statusHash = this.status_time_out != null ? this.status_time_out.hashCode() : 0;
      // Each earlier field is multiplied by 37 one more time than the field after it. Example:
      // connect 1, handshake 2, init 3 and status 4 give ((3 + (2 + 1*37)*37)*37 + 4) = 1446*37 +
      // 4 = 53506. Larger values wrap around in int arithmetic.
      result = ((initHash + (handshakeHash + connectHash * 37) * 37) * 37 + statusHash);
      this.hashCode = result;
    }
    return result;
  }
}
