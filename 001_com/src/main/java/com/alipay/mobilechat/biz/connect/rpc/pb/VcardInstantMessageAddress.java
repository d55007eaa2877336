/*
 * Holds one entry of VcardInfo's instantMessageAddresses list as a Wire protobuf message with four
 * fields: label, labelType, username and service, tagged 1 to 4. It follows the same pattern as
 * VcardInfo: fillTagValue sets one field per tag, the copy constructor shares each field
 * reference, and equals and hashCode walk the fields in tag order with a hash cached on first use.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VcardInstantMessageAddress extends Message
{
  public static final String DEFAULT_LABEL = "";
  public static final String DEFAULT_SERVICE = "";
  public static final String DEFAULT_USERNAME = "";
  public static final Integer DEFAULT_LABELTYPE = Integer.valueOf(0);

  public static final int TAG_LABEL = 1;
  public static final int TAG_LABELTYPE = 2;
  public static final int TAG_SERVICE = 4;
  public static final int TAG_USERNAME = 3;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String label;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String service;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String username;

  /**
   * A boxed Integer, so null means unset; DEFAULT_LABELTYPE of 0 is never assigned automatically.
   */
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public Integer labelType;

  public VcardInstantMessageAddress()
  {
  }

  public VcardInstantMessageAddress(VcardInstantMessageAddress address)
  {
    super();
    // A null argument leaves all four fields null.
    if (address == null)
      return;
    this.label = address.label;
    this.labelType = address.labelType;
    this.username = address.username;
    this.service = address.service;
  }

  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof VcardInstantMessageAddress))
      return false;
    VcardInstantMessageAddress other = (VcardInstantMessageAddress)object;
    return (equals(this.label, other.label)) && (equals(this.labelType, other.labelType)) && (equals(this.username, other.username)) && (equals(this.service, other.service));
  }

  public final VcardInstantMessageAddress fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.label = ((String)value);
      break;
    case 2:
      this.labelType = ((Integer)value);
      break;
    case 3:
      this.username = ((String)value);
      break;
    case 4:
      this.service = ((String)value);
      break;
    // Tags other than 1 to 4 are ignored.
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    // Zero means not yet computed. The cache is never cleared, so fields should be set before the
    // first call.
    if (result == 0)
    {
      // With only labelType 2 set, the steps give 0, then 0 * 37 + 2 = 2, then 2 * 37 = 74, then
      // 74 * 37 = 2738.
      result = this.label != null ? this.label.hashCode() : 0;
      result = result * 37 + (this.labelType != null ? this.labelType.hashCode() : 0);
      result = result * 37 + (this.username != null ? this.username.hashCode() : 0);
      result = result * 37 + (this.service != null ? this.service.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
