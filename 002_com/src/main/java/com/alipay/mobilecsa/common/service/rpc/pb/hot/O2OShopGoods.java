/*
 * Holds two optional text fields, name and picture, under tags 1 and 2. fillTagValue fills them
 * one at a time, while equals and hashCode compare and hash both and cache the hash in the
 * inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.hot;

import com.squareup.wire.Message;

public final class O2OShopGoods extends Message
{
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_PICTURE = "";
  public static final int TAG_NAME = 1;
  public static final int TAG_PICTURE = 2;

  public String name;

  public String picture;

  public O2OShopGoods()
  {
  }

  public O2OShopGoods(O2OShopGoods other)
  {
    super();
    if (other == null)
      return;
    this.name = other.name;
    this.picture = other.picture;
  }

  @Override
  public final boolean equals(Object object)
  {
    boolean result = true;

    if (object == this)
      return true;
    if ((object instanceof O2OShopGoods))
    {
      O2OShopGoods goods = (O2OShopGoods)object;
      // The inherited two-argument equals compares null-safely, so two null names count as equal.
      if ((!equals(this.name, goods.name)) || 
        (!equals(this.picture, goods.picture)))
        result = false;
    }
    else {
      return false;
    }
    return result;
  }

  /**
   * Unknown tags are ignored, and returning this lets a decoder chain calls.
   */
  public final O2OShopGoods fillTagValue(int tag, Object value)
  {
    switch (tag) {
    default:
      break;
    case 1:
      this.name = ((String)value);
      break;
    case 2:
      this.picture = ((String)value);
    }

    return this;
  }

  @Override
  public final int hashCode()
  {
    int nullHash = 0;

    int hash = this.hashCode;
    if (hash == 0)
    {
      int nameHash;
      if (this.name != null)
        nameHash = this.name.hashCode();
      else
        nameHash = 0;
      // Example: name "a" (97) with a null picture gives 97*37 + 0 = 3589; both null give 0, which
      // is never treated as cached.
      hash = nameHash * 37;
      int pictureHash;
      if (this.picture != null)
        pictureHash = this.picture.hashCode();
      else
        pictureHash = nullHash;
      hash += pictureHash;
      this.hashCode = hash;
    }
    return hash;
  }
}
