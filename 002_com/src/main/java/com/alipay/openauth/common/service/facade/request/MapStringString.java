package com.alipay.openauth.common.service.facade.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * Wire message with one repeated field, entries. Equality and hash depend only on that list.
 */
public final class MapStringString extends Message
{
  public static final List DEFAULT_ENTRIES = Collections.emptyList();
  public static final int TAG_ENTRIES = 1;

  public List entries;

  public MapStringString()
  {
  }

  public MapStringString(MapStringString source)
  {
    super();
    if (source == null)
      return;
    this.entries = copyOf(source.entries);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MapStringString))
      return false;
    MapStringString message = (MapStringString)other;
    return equals(this.entries, message.entries);
  }

  public final MapStringString fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      // Unknown tags are ignored. A value that is not a List throws ClassCastException.
      this.entries = immutableCopyOf((List)value);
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
    // 0 means the hash has not been computed yet
    if (result == 0)
    {
      // Null entries hashes to 1, the same as an empty List, so both share a hash while still
      // comparing unequal.
      if (this.entries != null)
        result = this.entries.hashCode();
      else
        result = 1;
      this.hashCode = result;
    }
    return result;
  }
}
