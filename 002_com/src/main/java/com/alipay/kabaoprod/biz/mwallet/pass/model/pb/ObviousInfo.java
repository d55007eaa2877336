/*
 * Pairs a list of label strings with an image string in a Wire message. It supports copying,
 * two-field equality, a cached hash and tag-based assignment. Tag 1 fills the list and tag 2 the
 * string, matching the TAG_ constants.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ObviousInfo extends Message
{
  public static final String DEFAULT_IMGINFO = "";
  public static final List<String> DEFAULT_LABELINFOS = Collections.emptyList();
  public static final int TAG_IMGINFO = 2;
  public static final int TAG_LABELINFOS = 1;

  public String imgInfo;

  public List<String> labelInfos;

  public ObviousInfo()
  {
  }

  /**
   * The list goes through copyOf while the string is assigned directly; a null source leaves both
   * fields null.
   */
  public ObviousInfo(ObviousInfo source)
  {
    super();
    if (source != null)
    {
      this.labelInfos = copyOf(source.labelInfos);
      this.imgInfo = source.imgInfo;
    }
  }

  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof ObviousInfo))
      {
        result = false;
      }
      else
      {
        ObviousInfo that = (ObviousInfo)other;
        if ((!equals(this.labelInfos, that.labelInfos)) || (!equals(this.imgInfo, that.imgInfo)))
          result = false;
      }
    }
    return result;
  }

  public final ObviousInfo fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      // The raw List cast is unchecked, so element types are not verified here.
      this.labelInfos = immutableCopyOf((List)value);
      break;
    case 2:
      this.imgInfo = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // The list term starts at 1 when the list is null, so with both fields null the hash is
      // 1*37+0 = 37 and is cached. With labelInfos empty and imgInfo "a" it is 1*37+97 = 134.
      int labelHash = 1;
      if (this.labelInfos != null)
        labelHash = this.labelInfos.hashCode();
      int partial = labelHash * 37;
      int imgHash = 0;
      if (this.imgInfo != null)
        imgHash = this.imgInfo.hashCode();
      result = imgHash + partial;
      this.hashCode = result;
    }
    return result;
  }
}
