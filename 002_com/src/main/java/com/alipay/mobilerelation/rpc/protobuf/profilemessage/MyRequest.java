/*
 * Holds a single business-type string under tag 1, with equals and a cached hashCode based only on
 * that string.
 */
package com.alipay.mobilerelation.rpc.protobuf.profilemessage;

import com.squareup.wire.Message;

public final class MyRequest extends Message {
   public static final String DEFAULT_BIZTYPE = "";
   public static final int TAG_BIZTYPE = 1;
   public String bizType;

   public MyRequest() {
   }

   public MyRequest(MyRequest source) {
      super();
      if(source != null) {
         this.bizType = source.bizType;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(!(other instanceof MyRequest)) {
         result = false;
      } else {
         result = equals(this.bizType, ((MyRequest)other).bizType);
      }

      return result;
   }

   /**
    * Tag 1 falls through into default, so every call returns this and no other tag changes
    * anything.
    */
   public final MyRequest fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.bizType = (String)value;
      default:
         return this;
      }
   }

   @Override
   public final int hashCode() {
      int cachedHash = this.hashCode;
      int hash = cachedHash;
      // The hash is the hash of bizType itself, or 0 when it is null. A result of 0 is never
      // treated as cached, so it is recomputed each time. Example: "a" gives 97.
      if(cachedHash == 0) {
         if(this.bizType != null) {
            hash = this.bizType.hashCode();
         } else {
            hash = 0;
         }

         this.hashCode = hash;
      }

      return hash;
   }
}
