/*
 * Describes one titled entry for a pass as a Wire message: a title, a subtitle and a jump URL
 * under tags 1 to 3. Those tags are in declaration order, and the copy constructor, equals,
 * fillTagValue and hashCode all use that order.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PassSubInfo extends Message
{
  public static final String DEFAULT_JUMPURL = "";
  public static final String DEFAULT_SUBTITLE = "";
  public static final String DEFAULT_TITLE = "";
  public static final int TAG_JUMPURL = 3;
  public static final int TAG_SUBTITLE = 2;
  public static final int TAG_TITLE = 1;

  public String jumpUrl;

  public String subTitle;

  public String title;

  public PassSubInfo()
  {
  }

  public PassSubInfo(PassSubInfo info)
  {
    super();
    if (info == null)
      return;
    this.title = info.title;
    this.subTitle = info.subTitle;
    this.jumpUrl = info.jumpUrl;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PassSubInfo))
      return false;
    PassSubInfo that = (PassSubInfo)other;
    return (equals(this.title, that.title)) && (equals(this.subTitle, that.subTitle)) && (equals(this.jumpUrl, that.jumpUrl));
  }

  /**
   * Returns this for chaining. A tag outside 1 to 3 is ignored, and a non-String value throws
   * ClassCastException.
   */
  public final PassSubInfo fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.title = ((String)value);
      break;
    case 2:
      this.subTitle = ((String)value);
      break;
    case 3:
      this.jumpUrl = ((String)value);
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
      // Example: title "a" with the other fields null gives 97, then 37 * 97 = 3589, then 37 *
      // 3589 = 132793. That value is cached.
      int result = this.title != null ? this.title.hashCode() : 0;
      result = 37 * result + (this.subTitle != null ? this.subTitle.hashCode() : 0);
      result = 37 * result + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
      this.hashCode = result;
      cached = result;
    }
    return cached;
  }
}
