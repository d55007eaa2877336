/*
 * Holds one item of three optional strings, type, text and url, as a Wire message. It provides a
 * copy constructor, field-by-field equality, a cached hash and a setter that routes a value to the
 * field numbered by a tag. The TAG_ constants give those numbers, and fillTagValue repeats the
 * same literals, so changing one means changing both.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class MoreItemInfo extends Message
{
  public static final String DEFAULT_TEXT = "";
  public static final String DEFAULT_TYPE = "";
  public static final String DEFAULT_URL = "";
  public static final int TAG_TEXT = 2;
  public static final int TAG_TYPE = 1;
  public static final int TAG_URL = 3;

  public String text;

  public String type;

  public String url;

  public MoreItemInfo()
  {
  }

  /**
   * A null source leaves all three fields null, the same as the no-arg constructor.
   */
  public MoreItemInfo(MoreItemInfo source)
  {
    super();
    if (source != null)
    {
      this.type = source.type;
      this.text = source.text;
      this.url = source.url;
    }
  }

  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof MoreItemInfo))
      {
        result = false;
      }
      else
      {
        MoreItemInfo that = (MoreItemInfo)other;
        // Any differing field makes the objects unequal, and the checks stop at the first
        // mismatch.
        if ((!equals(this.type, that.type)) || (!equals(this.text, that.text)) || (!equals(this.url, that.url)))
          result = false;
      }
    }
    return result;
  }

  /**
   * Unknown tags are ignored and the object is returned for chaining; a value that is not a String
   * throws ClassCastException.
   */
  public final MoreItemInfo fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.type = ((String)value);
      break;
    case 2:
      this.text = ((String)value);
      break;
    case 3:
      this.url = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    // Zero means not yet computed, so an object whose hash really is 0, such as one with all
    // fields null, recomputes on every call. Example: only url "a" set gives 0*37, then (0+0)*37,
    // plus 97 = 97.
    if (result == 0)
    {
      int typeHash = 0;
      if (this.type != null)
        typeHash = this.type.hashCode();
      int partial = typeHash * 37;
      int textHash = 0;
      if (this.text != null)
        textHash = this.text.hashCode();
      int partialWithText = (textHash + partial) * 37;
      int urlHash = 0;
      if (this.url != null)
        urlHash = this.url.hashCode();
      result = partialWithText + urlHash;
      this.hashCode = result;
    }
    return result;
  }
}
