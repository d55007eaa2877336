/*
 * Wraps one repeated field, a raw List of community attributes, as a Wire message. Tag 1 fills the
 * list, which is stored as an immutable copy; equality and the cached hash depend only on that
 * list.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CommRedPointPB extends Message
{
  public static final List DEFAULT_COMMUNITYATTRS = Collections.emptyList();
  public static final int TAG_COMMUNITYATTRS = 1;

  public List communityAttrs;

  public CommRedPointPB()
  {
  }

  /**
   * A null source leaves communityAttrs null.
   */
  public CommRedPointPB(CommRedPointPB source)
  {
    super();
    if (source != null)
      this.communityAttrs = copyOf(source.communityAttrs);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other != this)
    {
      if (!(other instanceof CommRedPointPB))
      {
        result = false;
        other = null;
      }
      else
      {
        CommRedPointPB that = (CommRedPointPB)other;
        if (!equals(this.communityAttrs, that.communityAttrs))
          result = false;
      }
    }
    return result;
  }

  public final CommRedPointPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      // A value that is not a List throws ClassCastException.
      this.communityAttrs = immutableCopyOf((List)value);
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
    if (result == 0)
    {
      // A null list hashes to 1, the same value List.hashCode gives an empty list, so null and
      // empty share a hash.
      if (this.communityAttrs != null)
        result = this.communityAttrs.hashCode();
      else
        result = 1;
      this.hashCode = result;
    }
    return result;
  }
}
