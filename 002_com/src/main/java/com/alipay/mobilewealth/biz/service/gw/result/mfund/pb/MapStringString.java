/*
 * Wraps a string-to-string map as a Wire message with a single repeated field, entries, at tag 1.
 * fillTagValue stores entries through immutableCopyOf, and equals and hashCode depend on entries
 * alone.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MapStringString extends Message {
   public static final int TAG_ENTRIES = 1;
   public static final List DEFAULT_ENTRIES = Collections.emptyList();
   public List entries;

   public MapStringString() {
   }

   public MapStringString(MapStringString source) {
      super();
      if(source != null) {
         this.entries = copyOf(source.entries);
      }

   }

   /**
    * Case 1 falls through to default, so every tag returns this. Any tag other than 1 leaves
    * entries unchanged.
    */
   public final MapStringString fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.entries = immutableCopyOf((List)value);
      default:
         return this;
      }
   }

   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(!(other instanceof MapStringString)) {
         result = false;
      } else {
         result = equals(this.entries, ((MapStringString)other).entries);
      }

      return result;
   }

   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // A null list hashes to 1, the same as an empty list. The cached value is reused while it
         // is nonzero.
         result = this.entries != null?this.entries.hashCode():1;
         this.hashCode = result;
      }

      return result;
   }
}
