/*
 * Holds a Wire protobuf message with a report type and a repeated list of received message id
 * strings. Both the copy constructor and fillTagValue set the two fields. equals and hashCode
 * cover those same fields, and the hash is cached after it is first computed.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MmtpReportMsg extends Message
{
  public static final MmtpReportMsgType DEFAULT_TYPE;
  public static final List<String> DEFAULT_RECEIVED_MSG_ID;
  public static final int TAG_TYPE = 1;
  public static final int TAG_RECEIVED_MSG_ID = 2;

  @ProtoField(tag=1, type=Message.Datatype.ENUM)
  public MmtpReportMsgType type;

  @ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REPEATED)
  public List<String> received_msg_id;

  public MmtpReportMsg()
  {
  }

  public MmtpReportMsg(MmtpReportMsg builder)
  {
    super();
    if (builder != null) {
      this.type = builder.type;
      // The constructor passes the list through copyOf, while fillTagValue uses immutableCopyOf
      // for the same field.
      this.received_msg_id = copyOf(builder.received_msg_id);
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
    if (!(obj instanceof MmtpReportMsg))
      return false;
    MmtpReportMsg other = (MmtpReportMsg)obj;
    return (equals(this.type, other.type)) && (equals(this.received_msg_id, other.received_msg_id));
  }

  public final MmtpReportMsg fillTagValue(int tag, Object value)
  {
    // Tags other than 1 and 2 leave the message unchanged, and the method returns this so calls
    // can be chained.
    switch (tag)
    {
    case TAG_TYPE:
      this.type = ((MmtpReportMsgType)value);
      break;
    case TAG_RECEIVED_MSG_ID:
      // The cast is to a raw List, so the elements are not checked as strings at this point.
      this.received_msg_id = immutableCopyOf((List)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // Cached in the inherited hashCode field, where 0 means unset, so a hash that really works out
    // to 0 is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      int typeHash = this.type != null ? this.type.hashCode() : 0;
      // A null list contributes 1, which is also what an empty list hashes to under the
      // List.hashCode contract. For example, a null type with a null list gives 1 + 0*37 = 1.
      int receivedMsgIdHash = this.received_msg_id != null ? this.received_msg_id.hashCode() : 1;
      result = receivedMsgIdHash + typeHash * 37;
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    DEFAULT_TYPE = MmtpReportMsgType.REPORT_RECEIVED_MSG_ID;
    DEFAULT_RECEIVED_MSG_ID = Collections.emptyList();
  }
}
