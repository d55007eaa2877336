/*
 * A Wire protocol-buffer message pairing a total count with a list of CommentBriefPB entries. It
 * has fillTagValue for tags 1 and 2, a copy constructor, and equals and a cached hashCode over
 * both fields.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CommentInfoPB extends Message
{
  public static final int TAG_TOTALNUM = 1;
  public static final int TAG_COMMENTS = 2;
  public static final Integer DEFAULT_TOTALNUM = Integer.valueOf(0);

  public static final List<CommentBriefPB> DEFAULT_COMMENTS = Collections.emptyList();
  public Integer totalNum;
  public List<CommentBriefPB> comments;

  public CommentInfoPB()
  {
  }

  public CommentInfoPB(CommentInfoPB source)
  {
    super();
    if (source == null)
      return;
    this.totalNum = source.totalNum;

    // The list passes through Message.copyOf. The CommentBriefPB elements themselves are not
    // duplicated by any code here.
    this.comments = copyOf(source.comments);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other == this)
      return result;
    if (!(other instanceof CommentInfoPB))
      return false;
    CommentInfoPB that = (CommentInfoPB)other;
    result = equals(this.totalNum, that.totalNum) && equals(this.comments, that.comments);
    return result;
  }

  public final CommentInfoPB fillTagValue(int tagNumber, Object value) {
    switch (tagNumber)
    {
    case 1:
      this.totalNum = ((Integer)value); break;
    case 2:
      // An unknown tag leaves both fields unchanged.
      this.comments = immutableCopyOf((List<CommentBriefPB>)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.totalNum != null ? this.totalNum.hashCode() : 0;
      i *= 37;
      List list = this.comments;
      // A null list adds 1. Example: totalNum 2 with comments null gives 2 * 37 + 1 = 75.
      int j = list != null ? this.comments.hashCode() : 1;
      i = j + i;
      this.hashCode = i;
    }
    return i;
  }
}
