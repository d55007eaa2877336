/*
 * Wire protobuf request message holding one symbol string. It is set directly or through
 * fillTagValue with tag 1, and other tags are ignored.
 */
package com.alipay.finscbff.stock.searchId;

import com.squareup.wire.Message;

public final class StockIdResquestPB extends Message {
   public static final String DEFAULT_SYMBOL = "";
   public static final int TAG_SYMBOL = 1;
   public String symbol;

   public StockIdResquestPB() {
   }

   public StockIdResquestPB(StockIdResquestPB pb) {
      super();
      if (pb != null) {
         this.symbol = pb.symbol;
      }

   }

   public final boolean equals(Object other) {
      return other == this?true:(!(other instanceof StockIdResquestPB)?false:this.equals(this.symbol, ((StockIdResquestPB)other).symbol));
   }

   public final StockIdResquestPB fillTagValue(int tag, Object value) {
      if(tag == 1) {
         this.symbol = (String)value;
      }

      return this;
   }

   public final int hashCode() {
      int computed = 0;
      int result = 0;
      int cached = this.hashCode;
      // The hash is symbol's String hash, stored in the inherited field. When a hash is already
      // stored, result stays 0 and the stored value is returned. A null symbol gives 0, which is
      // recomputed on every call.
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
