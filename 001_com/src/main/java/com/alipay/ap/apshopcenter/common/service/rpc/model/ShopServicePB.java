/*
 * Holds three string fields (type, display name and logo URL) as a Wire protobuf message.
 * fillTagValue sets one field per tag, and equals and hashCode span all three.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShopServicePB extends Message
{
  public static final String DEFAULT_TYPE = "";

  public static final String DEFAULT_SHOWNAME = "";

  public static final String DEFAULT_LOGOURL = "";
  public static final int TAG_TYPE = 1;
  public static final int TAG_SHOWNAME = 2;
  public static final int TAG_LOGOURL = 3;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String logoUrl;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String showName;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String type;

  public ShopServicePB()
  {
  }

  /**
   * A null argument leaves all three fields null; the Strings are assigned by reference.
   */
  public ShopServicePB(ShopServicePB message)
  {
    super();
    if (message == null)
      return;
    this.type = message.type;
    this.showName = message.showName;
    this.logoUrl = message.logoUrl;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ShopServicePB))
      return false;
    ShopServicePB that = (ShopServicePB)other;
    return (equals(this.type, that.type)) && (equals(this.showName, that.showName)) && (equals(this.logoUrl, that.logoUrl));
  }

  /**
   * A non-String value throws ClassCastException; tags other than 1 to 3 are ignored.
   */
  public final ShopServicePB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 3:
      this.logoUrl = ((String)value);
      return this;
    case 2:
      this.showName = ((String)value);
      return this;
    case 1:
      this.type = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // cached in Message.hashCode; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      int typeHash = this.type != null ? this.type.hashCode() : 0;
      int showNameHash = this.showName != null ? this.showName.hashCode() : 0;
      int logoUrlHash = this.logoUrl != null ? this.logoUrl.hashCode() : 0;
      // Folds typeHash, showNameHash and logoUrlHash in tag order with multiplier 37. Example:
      // with only logoUrl set to "a" the result is 97. With all three fields null the result is 0,
      // so it is not cached and is recomputed on every call.
      result = (showNameHash + typeHash * 37) * 37 + logoUrlHash;
      this.hashCode = result;
    }
    return result;
  }
}
