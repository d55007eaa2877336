/*
 * Wire protobuf message for one check result: a type string (tag 1), a score kept as a string (tag
 * 2) and a list of hit keywords (tag 3). It follows the same pattern as the other messages here:
 * null fields by default, a copy constructor, a per-tag fillTagValue that returns this, and equals
 * and hashCode over all three fields, with the hash cached after it is first computed.
 */
package com.alipay.ssdataprod.common.service.facade.domain;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CheckResultPB extends Message
{
  public static final List DEFAULT_HITKEYWORDS = Collections.emptyList();
  public static final String DEFAULT_SCORE = "";
  public static final String DEFAULT_TYPE = "";
  public static final int TAG_HITKEYWORDS = 3;
  public static final int TAG_SCORE = 2;
  public static final int TAG_TYPE = 1;

  public List hitKeywords;

  public String score;

  public String type;

  public CheckResultPB()
  {
  }

  public CheckResultPB(CheckResultPB other)
  {
    super();
    // Copying from null gives an object whose fields are all null.
    if (other != null)
    {
      this.type = other.type;
      this.score = other.score;
      this.hitKeywords = copyOf(other.hitKeywords);
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CheckResultPB))
      return false;
    CheckResultPB that = (CheckResultPB)other;
    if (!equals(this.type, that.type))
      return false;
    if (!equals(this.score, that.score))
      return false;
    return equals(this.hitKeywords, that.hitKeywords);
  }

  /**
   * Only tags 1 to 3 set a field; any other tag leaves the object unchanged.
   */
  public final CheckResultPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.type = (String)value;
      break;
    case 2:
      this.score = (String)value;
      break;
    case 3:
      this.hitKeywords = immutableCopyOf((List)value);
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
      // For example, type "a" (hash 97) with score and list null gives (97*37+0)*37+1 = 132794.
      int typeHash = 0;
      if (this.type != null)
        typeHash = this.type.hashCode();
      int typePart = typeHash * 37;
      int scoreHash = 0;
      if (this.score != null)
        scoreHash = this.score.hashCode();
      int scorePart = (typePart + scoreHash) * 37;
      int hitKeywordsHash;
      if (this.hitKeywords != null)
        hitKeywordsHash = this.hitKeywords.hashCode();
      else
        hitKeywordsHash = 1;
      result = scorePart + hitKeywordsHash;
      this.hashCode = result;
    }
    return result;
  }
}
