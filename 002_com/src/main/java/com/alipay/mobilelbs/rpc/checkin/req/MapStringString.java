/*
 * Wraps a list of EntryStringString pairs as one Wire message, which is how a string-to-string map
 * is carried here. The list is set by tag 1 through fillTagValue, or taken from another instance
 * by the copy constructor.
 */
package com.alipay.mobilelbs.rpc.checkin.req;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString
  extends Message
{
  public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
  public static final int TAG_ENTRIES = 1;
  public List<EntryStringString> entries;
  
  public MapStringString() {}
  
  public MapStringString(MapStringString paramMapStringString)
  {
    super();
    if (paramMapStringString == null) {
      return;
    }
    this.entries = copyOf(paramMapStringString.entries);
  }
  
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof MapStringString)) {
      return false;
    }
    return equals(this.entries, ((MapStringString)paramObject).entries);
  }
  
  public final MapStringString fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1: 
      // Only tag 1 is accepted, and other tags change nothing. The list goes through
      // immutableCopyOf instead of being stored as given.
      this.entries = immutableCopyOf((List)paramObject);
      break;
    default: 
      break;
    }
    return this;
  }
  
  public final int hashCode()
  {
    int i = this.hashCode;
    // A null list hashes to 1, the same value an empty list gives. The two collide, but equals
    // still tells them apart.
    if (i == 0)
    {
      if (this.entries != null) {
        i = this.entries.hashCode();
      } else {
        i = 1;
      }
      this.hashCode = i;
    }
    return i;
  }
}
