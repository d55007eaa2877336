/*
 * A Wire protobuf message wrapping one repeated field, entries, at tag 1, with untyped list
 * elements. Copying and filling go through the inherited list-copy helpers. Equality and hashing
 * depend only on that list.
 */
package com.alipay.distinguishprod.common.service.pet.request;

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

  /**
   * A null source leaves entries null; otherwise entries comes from copyOf applied to the source
   * list.
   */
  public MapStringString(MapStringString message)
  {
    super();
    if (message != null)
      this.entries = copyOf(message.entries);
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof MapStringString))
      bool = false;
    else
      bool = equals(this.entries, ((MapStringString)other).entries);
    return bool;
  }

  /**
   * Only tag 1 is recognized; the value must be a List or a ClassCastException is thrown.
   */
  public final MapStringString fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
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
    // cached in Message.hashCode; 0 means not yet computed
    int i = this.hashCode;
    if (i == 0)
    {
      if (this.entries != null)
        i = this.entries.hashCode();
      else
        i = 1;
      this.hashCode = i;
    }
    return i;
  }
}
