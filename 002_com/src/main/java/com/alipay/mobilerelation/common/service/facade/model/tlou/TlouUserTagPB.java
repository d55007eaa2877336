/*
 * A Wire protobuf message linking a user id (tag 1) to a list (tag 2). Decoding calls fillTagValue
 * once per tag, and each call returns this. The copy constructor copies the list with copyOf, and
 * a null source leaves both fields null. equals compares both fields, and hashCode is computed
 * once and then cached in the inherited hashCode field.
 */
package com.alipay.mobilerelation.common.service.facade.model.tlou;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class TlouUserTagPB extends Message
{
  public static final String DEFAULT_USERID = "";
  public static final List DEFAULT_USERTAGS = Collections.emptyList();
  public static final int TAG_USERID = 1;
  public static final int TAG_USERTAGS = 2;
  public String userId;
  public List userTags;

  public TlouUserTagPB()
  {
  }

  public TlouUserTagPB(TlouUserTagPB source)
  {
    super();
    if (source != null)
    {
      this.userId = source.userId;
      this.userTags = copyOf(source.userTags);
    }
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof TlouUserTagPB))
      return false;
    TlouUserTagPB other = (TlouUserTagPB)object;
    return equals(this.userId, other.userId) && equals(this.userTags, other.userTags);
  }

  public final TlouUserTagPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.userId = ((String)value);
      break;
    case 2:
      // The list is stored as an immutable copy, so later changes to the caller's list do not
      // reach this message.
      this.userTags = immutableCopyOf((List)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // With both fields null the hash is 37 * 0 + 1 = 1, which is non-zero and so is cached.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.userId != null ? this.userId.hashCode() : 0;
      // a missing list hashes as 1, like Wire's generated messages
      result = 37 * result + (this.userTags != null ? this.userTags.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
