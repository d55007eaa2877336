/*
 * Holds a three-field Wire protobuf message: an MmtpError code, an unsigned 64-bit err_seq and a
 * SupportedCAEnum ca. The fields are filled either by the copy constructor, which takes all three
 * from another instance, or one tag at a time through fillTagValue. equals compares the same three
 * fields, and hashCode combines them and caches the result.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MmtpAlert extends Message
{
  /**
   * The default error is UNCOMPRESS_FAILED, not the zero-valued NO_ERROR.
   */
  public static final MmtpError DEFAULT_MMTP_ERROR = MmtpError.UNCOMPRESS_FAILED;
  public static final Long DEFAULT_ERR_SEQ;
  public static final SupportedCAEnum DEFAULT_CA;
  /**
   * Each TAG_ constant must match the tag in the matching ProtoField annotation, because
   * fillTagValue routes incoming values by these numbers.
   */
  public static final int TAG_MMTP_ERROR = 1;
  public static final int TAG_ERR_SEQ = 2;
  public static final int TAG_CA = 3;

  @ProtoField(tag=1, type=Message.Datatype.ENUM)
  public MmtpError mmtp_error;

  @ProtoField(tag=2, type=Message.Datatype.UINT64)
  public Long err_seq;

  @ProtoField(tag=3, type=Message.Datatype.ENUM)
  public SupportedCAEnum ca;

  public MmtpAlert()
  {
  }

  public MmtpAlert(MmtpAlert builder)
  {
    super();
    // A null source leaves all three fields null.
    if (builder != null) {
      this.mmtp_error = builder.mmtp_error;
      this.err_seq = builder.err_seq;
      this.ca = builder.ca;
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
    if (!(obj instanceof MmtpAlert))
      return false;
    MmtpAlert other = (MmtpAlert)obj;
    return (equals(this.mmtp_error, other.mmtp_error)) && (equals(this.err_seq, other.err_seq)) && (equals(this.ca, other.ca));
  }

  public final MmtpAlert fillTagValue(int tag, Object value)
  {
    // A tag outside 1 to 3 matches no case, so the message comes back unchanged. A value of the
    // wrong type throws ClassCastException.
    switch (tag)
    {
    case TAG_MMTP_ERROR:
      this.mmtp_error = ((MmtpError)value);
      break;
    case TAG_ERR_SEQ:
      this.err_seq = ((Long)value);
      break;
    case TAG_CA:
      this.ca = ((SupportedCAEnum)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, and
    // fillTagValue does not reset it, so set the fields before the first call.
    int result = this.hashCode;
    if (result == 0)
    {
      int mmtpErrorHash = this.mmtp_error != null ? this.mmtp_error.hashCode() : 0;
      int errSeqHash = this.err_seq != null ? this.err_seq.hashCode() : 0;
      int caHash = this.ca != null ? this.ca.hashCode() : 0;
      // Example: with a null error, err_seq 5 and a null ca, the result is (5 + 0*37)*37 + 0 =
      // 185.
      result = ((errSeqHash + mmtpErrorHash * 37) * 37 + caHash);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    DEFAULT_ERR_SEQ = Long.valueOf(0L);
    DEFAULT_CA = SupportedCAEnum.ZSTD;
  }
}
