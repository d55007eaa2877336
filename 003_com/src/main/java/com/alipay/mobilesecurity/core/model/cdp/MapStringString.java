/*
 * Represents a string-to-string map as a Wire protobuf message that holds a repeated list of
 * EntryStringString entries. Copying, setting by tag, equality and hashing all depend on that list
 * alone.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
   public static final int TAG_ENTRIES = 1;
   @ProtoField(
      tag = 1,
      label = Label.REPEATED
   )
   public List<EntryStringString> entries;
   public static final List<EntryStringString> DEFAULT_ENTRIES = Collections.emptyList();

   public MapStringString() {
   }

   public MapStringString(MapStringString rhs) {
      super();
      if (rhs != null) {
         // The list goes through copyOf instead of being assigned directly, and a null rhs leaves
         // entries null.
         this.entries = copyOf(rhs.entries);
      }

   }

   public final MapStringString fillTagValue(int tag, Object value) {
      switch(tag) {
      case TAG_ENTRIES:
         // No break is needed here, because the case falls through to default, which returns this.
         // The list is stored through immutableCopyOf.
         this.entries = immutableCopyOf((List)value);
      default:
         return this;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof MapStringString)) {
         return false;
      } else {
         MapStringString o = (MapStringString)obj;
         return this.equals(this.entries, o.entries);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      // A null list hashes to 1 instead of 0, so the cached value is non-zero and is not
      // recomputed. An empty list also hashes to 1 under the List contract.
      return result != 0?result:(this.hashCode = this.entries != null?this.entries.hashCode():1);
   }
}
