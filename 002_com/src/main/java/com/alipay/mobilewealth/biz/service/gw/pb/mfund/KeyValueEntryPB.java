/*
 * Wire protobuf message pairing a key string (tag 1) with a value string (tag 2); fillTagValue
 * sets them by tag, and equals and hashCode use both. hashCode is cached after its first nonzero
 * result and not reset when fields change, so both fields should be set before hashing.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

public final class KeyValueEntryPB extends Message {
   public static final String DEFAULT_KEY = "";
   public static final String DEFAULT_VALUE = "";
   public static final int TAG_KEY = 1;
   public static final int TAG_VALUE = 2;
   public String key;
   public String value;

   public KeyValueEntryPB() {
   }

   /**
    * Copies both references from other; a null other leaves key and value null.
    */
   public KeyValueEntryPB(KeyValueEntryPB other) {
      super();
      if(other != null) {
         this.key = other.key;
         this.value = other.value;
      }

   }

   @Override
   public final boolean equals(Object obj) {
      boolean same = true;
      boolean result;
      if(obj == this) {
         result = same;
      } else {
         result = same;
         if(!(obj instanceof KeyValueEntryPB)) {
            result = false;
         } else {
            KeyValueEntryPB other = (KeyValueEntryPB)obj;
            if(!equals(this.key, other.key) || !equals(this.value, other.value)) {
               result = false;
            }
         }
      }

      return result;
   }

   /**
    * Sets key for tag 1 or value for tag 2 and returns this; any other tag leaves the instance
    * unchanged.
    */
   public final KeyValueEntryPB fillTagValue(int tag, Object fieldValue) {
      switch(tag) {
      case 1:
         this.key = (String)fieldValue;
         break;
      case 2:
         this.value = (String)fieldValue;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         int keyHash;
         if(this.key != null) {
            keyHash = this.key.hashCode();
         } else {
            keyHash = 0;
         }

         int valueHash = 0;
         if(this.value != null) {
            valueHash = this.value.hashCode();
         }

         // Example: key "a" (hash 97) and a null value give 97 * 37 = 3589.
         result = keyHash * 37 + valueHash;
         this.hashCode = result;
      }

      return result;
   }
}
