/*
 * A Wire protobuf message that carries three optional strings: icon, title and link URL. The copy
 * constructor and fillTagValue fill the fields, and fillTagValue picks the field by its protobuf
 * tag. equals and hashCode both use all three fields.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

public final class O2OVoucherDesc extends Message
{
  public static final String DEFAULT_LINKURL = "";
  public static final String DEFAULT_ICON = "";
  public static final String DEFAULT_TITLE = "";
  public static final int TAG_ICON = 1;
  public static final int TAG_LINKURL = 3;
  public static final int TAG_TITLE = 2;

  public String linkUrl;

  public String icon;

  public String title;

  public O2OVoucherDesc()
  {
  }

  public O2OVoucherDesc(O2OVoucherDesc desc)
  {
    super();
    // A null source leaves every field null instead of throwing.
    if (desc == null)
      return;
    this.icon = desc.icon;
    this.title = desc.title;
    this.linkUrl = desc.linkUrl;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof O2OVoucherDesc))
      return false;
    O2OVoucherDesc desc = (O2OVoucherDesc)other;
    if ((!equals(this.icon, desc.icon)) || (!equals(this.title, desc.title)) || (!equals(this.linkUrl, desc.linkUrl)))
      return false;
    return true;
  }

  /**
   * An unknown tag is ignored. For a known tag, a value that is not a String or null throws
   * ClassCastException. Returning this allows chained calls.
   */
  public final O2OVoucherDesc fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
    case 3:
      this.linkUrl = ((String)value);
      break;
    case 1:
      this.icon = ((String)value);
      break;
    case 2:
      this.title = ((String)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Computed once and cached in the inherited hashCode field
    int result = this.hashCode;
    // Zero means not yet computed, so a hash that is really 0, as when all fields are null, is
    // computed again on each call.
    if (result == 0)
    {
      result = this.icon != null ? this.icon.hashCode() : 0;
      // With a null icon and a title hash t, result becomes 0*37+t, which is t.
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.linkUrl != null ? this.linkUrl.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
