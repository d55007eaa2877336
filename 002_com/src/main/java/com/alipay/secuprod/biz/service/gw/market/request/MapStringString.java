/*
 * Wire message that represents a string map as a list of EntryStringString pairs under tag 1;
 * MidPageCardRequestPB uses it for its params.
 */
package com.alipay.secuprod.biz.service.gw.market.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MapStringString extends Message
{
  public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
  public static final int TAG_ENTRIES = 1;
  public List<EntryStringString> entries;

  public MapStringString()
  {
  }

  public MapStringString(MapStringString another)
  {
    super();
    if (another == null)
      return;
    this.entries = copyOf(another.entries);
  }

  public final MapStringString fillTagValue(int tag, Object value) {
    switch (tag) {
      case 1:
    	  // Stores an unmodifiable copy of the given list, so later changes to the caller's list
    	  // do not reach this message.
    	  this.entries = immutableCopyOf((List<EntryStringString>) value);
    	  break;
      default:
    }
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true; 
    if (!(o instanceof MapStringString)) return false; 
    return equals(this.entries, ((MapStringString)o).entries);
  }

  @Override
  public final int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
		// A null list hashes to 1, and an empty list also hashes to 1, so the cached value is
		// nonzero in both cases and is not recomputed.
		int entriesHash = entries != null ? this.entries.hashCode() : 1;
		result = entriesHash;
		this.hashCode = result;
    }
    return result;
  }
}
