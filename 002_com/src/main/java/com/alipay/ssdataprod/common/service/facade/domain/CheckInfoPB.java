/*
 * Wire protobuf message carrying a checker, a content string and a type list under field tags 1, 2
 * and 3. Fields start null and are set directly, by the copy constructor, or by tag through
 * fillTagValue, which returns this so calls can be chained. equals and hashCode both cover all
 * three fields, and the hash is cached, so fields should stay unchanged once it has been read.
 */
package com.alipay.ssdataprod.common.service.facade.domain;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CheckInfoPB extends Message
{
  public static final String DEFAULT_CHECKER = "";
  public static final String DEFAULT_CONTENT = "";
  public static final List DEFAULT_TYPELIST = Collections.emptyList();
  public static final int TAG_CHECKER = 1;
  public static final int TAG_CONTENT = 2;
  public static final int TAG_TYPELIST = 3;

  public String checker;

  public String content;

  public List typeList;

  public CheckInfoPB()
  {
  }

  public CheckInfoPB(CheckInfoPB other)
  {
    super();
    // A null source leaves all three fields null.
    if (other != null)
    {
      this.checker = other.checker;
      this.content = other.content;
      this.typeList = copyOf(other.typeList);
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CheckInfoPB))
      return false;
    CheckInfoPB that = (CheckInfoPB)other;
    if (!equals(this.checker, that.checker))
      return false;
    if (!equals(this.content, that.content))
      return false;
    return equals(this.typeList, that.typeList);
  }

  /**
   * Tags other than 1 to 3 are ignored, and a value of the wrong type throws ClassCastException at
   * the cast.
   */
  public final CheckInfoPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.checker = (String)value;
      break;
    case 2:
      this.content = (String)value;
      break;
    case 3:
      this.typeList = immutableCopyOf((List)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // 0 means the hash has not been computed and cached yet
    if (result == 0)
    {
      // Null strings count as 0 and a null list counts as 1, so all-null fields give (0*37+0)*37+1
      // = 1; an empty list also hashes to 1, so null and empty lists hash alike.
      int checkerHash = 0;
      if (this.checker != null)
        checkerHash = this.checker.hashCode();
      int checkerPart = checkerHash * 37;
      int contentHash = 0;
      if (this.content != null)
        contentHash = this.content.hashCode();
      int contentPart = (checkerPart + contentHash) * 37;
      int typeListHash;
      if (this.typeList != null)
        typeListHash = this.typeList.hashCode();
      else
        typeListHash = 1;
      result = contentPart + typeListHash;
      this.hashCode = result;
    }
    return result;
  }
}
