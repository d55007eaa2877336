/*
 * Models a string-to-string map as a Wire message that holds one list of entries under tag 1.
 * Entries are set through fillTagValue or taken from another instance by the copy constructor, and
 * equality and hashing depend on the list alone.
 */
package com.alipay.secuprod.common.service.facade.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message
{
  public static final List DEFAULT_ENTRIES = Collections.emptyList();
  public static final int TAG_ENTRIES = 1;

  public List entries;

  public MapStringString()
  {
  }

  public MapStringString(MapStringString other)
  {
    super();
    if (other == null)
      return;
    this.entries = copyOf(other.entries);
  }

  /**
   * Any tag other than 1 is ignored. A value that is not a List throws ClassCastException.
   */
  public final MapStringString fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
    case 1:
      this.entries = immutableCopyOf((List)value);
    }
    return this;
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // an absent list hashes to 1
      result = this.entries != null ? this.entries.hashCode() : 1;
      this.hashCode = result;
    }
    return result;
  }

  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof MapStringString))
      return false;
    MapStringString that = (MapStringString)object;
    return equals(this.entries, that.entries);
  }
}
