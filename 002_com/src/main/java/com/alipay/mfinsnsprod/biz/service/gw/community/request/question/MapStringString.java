/*
 * Wire protobuf message wrapping a single repeated entries field under tag 1, kept as a raw list.
 */
package com.alipay.mfinsnsprod.biz.service.gw.community.request.question;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString
  extends Message
{
  public static final List DEFAULT_ENTRIES = Collections.emptyList();
  public static final int TAG_ENTRIES = 1;
  public List entries;
  
  public MapStringString() {}
  
  public MapStringString(MapStringString other)
  {
    super();
    // A null other leaves entries null; otherwise the list passes through copyOf.
    if (other != null) {
      this.entries = copyOf(other.entries);
    }
  }
  
  public final boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MapStringString)) {
      return false;
    }
    MapStringString that = (MapStringString)o;
    return equals(this.entries, that.entries);
  }
  
  public final MapStringString fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default: 
      return this;
    case 1: 
      // Stores the list through immutableCopyOf; other tags are ignored and this is returned for
      // chaining.
      this.entries = immutableCopyOf((List)value);
      return this;
    }
  }
  
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0) {
      // A null entries list hashes to 1, which is stored and reused on later calls.
      this.hashCode = (result = this.entries != null ? this.entries.hashCode() : 1);
    }
    return result;
  }
}
