/*
 * Represents a string-to-string map in a Wire protobuf message as a repeated list of
 * EntryStringString pairs under tag 1. Nothing here merges entries, so duplicate keys stay as
 * separate entries in list order.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {

  @ProtoField(label = Label.REPEATED, tag = 1)
  public List<EntryStringString> entries;

  public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();
  public static final int TAG_ENTRIES = 1;

  public MapStringString() {}

  public MapStringString(MapStringString other) {
    super();
    if (other == null) return;
    // The list goes through Message.copyOf rather than being assigned directly; fillTagValue
    // instead uses immutableCopyOf.
    this.entries = copyOf(other.entries);
  }

  public final MapStringString fillTagValue(int tag, Object value) {
    switch (tag) {
      case TAG_ENTRIES: entries = immutableCopyOf((List<EntryStringString>) value);
        return this;
      default: return this;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MapStringString)) return false;
    MapStringString other = (MapStringString) o;
    return equals(this.entries, other.entries);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Unlike the entry classes, a null list hashes to 1, not 0, and an empty list also gives 1
    // under the List.hashCode contract, so either case leaves a nonzero value in the cache.
    return result != 0 ? result :
     (hashCode = (entries != null ? entries.hashCode() : 1));
  }
}
