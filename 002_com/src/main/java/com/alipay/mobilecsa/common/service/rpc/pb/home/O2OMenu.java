/*
 * Holds one menu entry as a Wire protobuf message of four strings: name, image link, link and
 * slogan. Entries are filled per tag through fillTagValue and compared and hashed in tag order.
 * O2OHomePageResponse keeps a list of these entries under its menus field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OMenu extends Message
{
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_IMAGEURL = "";
  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_SLOGAN = "";

  public static final int TAG_NAME = 1;
  public static final int TAG_IMAGEURL = 2;
  public static final int TAG_URL = 3;
  public static final int TAG_SLOGAN = 4;

  public String name;

  public String imageUrl;

  public String url;

  public String slogan;

  public O2OMenu()
  {
  }

  /**
   * A null source gives an all-null menu. Otherwise the four strings are shared, which is safe
   * because strings are immutable.
   */
  public O2OMenu(O2OMenu menu)
  {
    super();
    if (menu == null)
      return;
    this.name = menu.name;
    this.imageUrl = menu.imageUrl;
    this.url = menu.url;
    this.slogan = menu.slogan;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof O2OMenu))
      return false;
    O2OMenu menu = (O2OMenu)other;
    return (equals(this.name, menu.name)) && (equals(this.imageUrl, menu.imageUrl)) && (equals(this.url, menu.url)) && (equals(this.slogan, menu.slogan));
  }

  /**
   * Tags 1 to 4 set name, imageUrl, url and slogan. Any other tag is ignored, and a non-String
   * value throws ClassCastException.
   */
  public final O2OMenu fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
    case 1:
      this.name = ((String)value);
      break;
    case 2:
      this.imageUrl = ((String)value);
      break;
    case 3:
      this.url = ((String)value);
      break;
    case 4:
      this.slogan = ((String)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // An all-null menu hashes to 0, which equals the uncached marker, so its hash is recomputed
    // each call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.name != null ? this.name.hashCode() : 0;
      result = result * 37 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
      result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
      result = result * 37 + (this.slogan != null ? this.slogan.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
