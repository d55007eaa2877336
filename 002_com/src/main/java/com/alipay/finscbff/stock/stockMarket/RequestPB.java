/*
 * Wire protobuf request message with a single symbol string, set directly or by tag 1 through
 * fillTagValue. Other tags are ignored.
 */
package com.alipay.finscbff.stock.stockMarket;

import com.squareup.wire.Message;

public final class RequestPB extends Message {
   public static final String DEFAULT_SYMBOL = "";
   public static final int TAG_SYMBOL = 1;
   public String symbol;

   public RequestPB() {
   }

   /**
    * A null pb leaves symbol null.
    */
   public RequestPB(RequestPB pb) {
      super();
      if (pb != null) {
         this.symbol = pb.symbol;
      }

   }

   public final boolean equals(Object other) {
      return other == this?true:(!(other instanceof RequestPB)?false:this.equals(this.symbol, ((RequestPB)other).symbol));
   }

   public final RequestPB fillTagValue(int tag, Object value) {
      if(tag == 1) {
         this.symbol = (String)value;
      }

      return this;
   }

   public final int hashCode() {
      int computed = 0;
      int result = 0;
      int cached = this.hashCode;
      // The hash equals symbol's String hash, for example 97 for "a". A null symbol yields 0,
      // which leaves the stored field at its not-computed value.
      if(this.hashCode == 0) {
         if(this.symbol != null) {
            computed = this.symbol.hashCode();
         }

         this.hashCode = computed;
         cached = this.hashCode;
         result = computed;
      }

      computed = result;
      if(result == 0) {
         computed = cached;
      }

      return computed;
   }
}
