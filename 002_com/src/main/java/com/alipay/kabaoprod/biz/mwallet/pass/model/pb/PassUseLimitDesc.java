/*
 * Holds a title and a link URL describing a usage limit, as a two-field Wire message. The title is
 * tag 1 and linkUrl is tag 2, and the copy constructor, equals, fillTagValue and hashCode all use
 * that order.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PassUseLimitDesc extends Message
{
  public static final String DEFAULT_LINKURL = "";
  public static final String DEFAULT_TITLE = "";
  public static final int TAG_LINKURL = 2;
  public static final int TAG_TITLE = 1;

  public String linkUrl;

  public String title;

  public PassUseLimitDesc()
  {
  }

  public PassUseLimitDesc(PassUseLimitDesc desc)
  {
    super();
    if (desc == null)
      return;
    this.title = desc.title;
    this.linkUrl = desc.linkUrl;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PassUseLimitDesc))
      return false;
    PassUseLimitDesc that = (PassUseLimitDesc)other;
    return (equals(this.title, that.title)) && (equals(this.linkUrl, that.linkUrl));
  }

  /**
   * A tag other than 1 or 2 is ignored. A non-String value throws ClassCastException.
   */
  public final PassUseLimitDesc fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.title = ((String)value);
      break;
    case 2:
      this.linkUrl = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int cached = this.hashCode;
    if (cached == 0)
    {
      // Example: title "a" and linkUrl null gives 37 * 97 + 0 = 3589. With both fields null the
      // result is 0, so it is recomputed on every call.
      int result = this.title != null ? this.title.hashCode() : 0;
      result = 37 * result + (this.linkUrl != null ? this.linkUrl.hashCode() : 0);
      this.hashCode = result;
      cached = result;
    }
    return cached;
  }
}
