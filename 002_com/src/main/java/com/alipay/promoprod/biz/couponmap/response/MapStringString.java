/*
 * Wire protobuf message that represents a string-to-string map as a list of entries under tag 1.
 * Equality and hashing depend on that list alone.
 */
package com.alipay.promoprod.biz.couponmap.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
  public static final List DEFAULT_ENTRIES = Collections.emptyList();

  public static final int TAG_ENTRIES = 1;

  public List entries;

  public MapStringString() {
  }
  public MapStringString(MapStringString message) {
    super();
    if (message != null) {
      this.entries = copyOf(message.entries);
    }
  }

  @Override
  public final boolean equals(Object other) {
    boolean bool;
    if (other == this) bool = true;
    else if (!(other instanceof MapStringString)) bool = false;
    else bool = equals(this.entries, ((MapStringString) other).entries);

    return bool;
  }

  /**
   * Tag 1 stores the list through immutableCopyOf. A fieldValue that is not a List throws
   * ClassCastException.
   */
  public final MapStringString fillTagValue(int tag, Object fieldValue) {
    switch (tag) {
    default:
      break;
    case 1:
      this.entries = immutableCopyOf((List) fieldValue);
    }

    return this;
  }

  @Override
  public final int hashCode() {
    int i = this.hashCode;
    if (i == 0) {
      // A null list hashes to 1, the same as an empty List, so even an empty message caches a
      // nonzero value.
      i = this.entries != null ? this.entries.hashCode() : 1;
      this.hashCode = i;
    }
    return i;
  }
}
