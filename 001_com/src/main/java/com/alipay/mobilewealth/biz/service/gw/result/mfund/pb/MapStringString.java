/*
 * Holds a single repeated list of EntryStringString messages under tag 1; copying, fillTagValue,
 * equals and hashCode all act on that entries list alone.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MapStringString
  extends Message
{
  public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
  public static final int TAG_ENTRIES = 1;
  @ProtoField(label=Message.Label.REPEATED, tag=1)
  public List<EntryStringString> entries;
  
  public MapStringString() {}
  
  public MapStringString(MapStringString source)
  {
    super();
    if (source == null) {
      return;
    }
    this.entries = copyOf(source.entries);
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof MapStringString)) {
      return false;
    }
    return equals(this.entries, ((MapStringString)other).entries);
  }
  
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
  
  /**
   * Caches the hash the same way as the result message. A null list hashes as 1, the same as an
   * empty list, so for either case the cached value is never 0.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result != 0) {
      return result;
    }
    result = this.entries != null ? this.entries.hashCode() : 1;
    this.hashCode = result;
    return result;
  }
}
