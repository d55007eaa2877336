/*
 * Wraps a single list of MoreItemInfo entries as a Wire message, with copying, equality by list, a
 * cached hash and tag-driven assignment of the list.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MoreView extends Message
{
  public static final List<MoreItemInfo> DEFAULT_MOREITEMINFOLIST = Collections.emptyList();
  public static final int TAG_MOREITEMINFOLIST = 1;

  public List<MoreItemInfo> moreItemInfoList;

  public MoreView()
  {
  }

  public MoreView(MoreView source)
  {
    super();
    if (source != null)
      this.moreItemInfoList = copyOf(source.moreItemInfoList);
  }

  public final boolean equals(Object other)
  {
    boolean result;
    if (other == this)
      result = true;
    else if (!(other instanceof MoreView))
      result = false;
    else
      result = equals(this.moreItemInfoList, ((MoreView)other).moreItemInfoList);
    return result;
  }

  public final MoreView fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      // Tag 1 is the only field, and the value must be a List or the cast throws.
      this.moreItemInfoList = immutableCopyOf((List)value);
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
      // A null list hashes as 1 rather than 0, so a view with no list still caches its hash. A
      // non-null list uses the list's own hash, which is also 1 for an empty list.
      if (this.moreItemInfoList != null)
        result = this.moreItemInfoList.hashCode();
      else
        result = 1;
      this.hashCode = result;
    }
    return result;
  }
}
