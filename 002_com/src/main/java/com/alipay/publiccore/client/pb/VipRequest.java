/*
 * Holds a publicId and a vip flag as a Wire protobuf message; the fields are set directly, copied
 * from another request, or filled by tag number. equals and hashCode use the same two fields, so
 * equal requests hash alike, and the hash is cached after its first computation.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

public final class VipRequest extends Message
{
  public static final String DEFAULT_PUBLICID = "";
  public static final Boolean DEFAULT_VIP = Boolean.valueOf(false);
  public static final int TAG_PUBLICID = 1;
  public static final int TAG_VIP = 2;

  public String publicId;

  public Boolean vip;

  public VipRequest()
  {
  }

  /**
   * A null source leaves both fields null instead of failing.
   */
  public VipRequest(VipRequest request)
  {
    super();
    if (request != null) {
      this.publicId = request.publicId;
      this.vip = request.vip;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof VipRequest)) {
      return false;
    }
    VipRequest request = (VipRequest)other;
    return (equals(this.publicId, request.publicId)) && (equals(this.vip, request.vip));
  }

  /**
   * Tag 1 sets publicId and tag 2 sets vip; any other tag is ignored, and a value of the wrong
   * type fails at the cast.
   */
  public final VipRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.publicId = ((String)value);
      break;
    case 2:
      this.vip = ((Boolean)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero means not yet computed, so set fields before the first call; null publicId with vip
    // false gives 0*37 + 1237 = 1237, which is then kept.
    int result = this.hashCode;
    if (result == 0)
    {
      int publicIdHash = this.publicId != null ? this.publicId.hashCode() : 0;
      int vipHash = this.vip != null ? this.vip.hashCode() : 0;
      result = publicIdHash * 37 + vipHash;
      // cache the computed hash
      this.hashCode = result;
    }
    return result;
  }
}
