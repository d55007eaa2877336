/*
 * Wire protobuf message with three strings, name, price and amount, set directly or by tags 1 to 3
 * through fillTagValue. equals compares all three strings, and hashCode stores its result in the
 * inherited hashCode field.
 */
package com.alipay.finscbff.stock.stockMarket;

import com.squareup.wire.Message;

public final class PriceVolumePB extends Message {
   public static final String DEFAULT_AMOUNT = "";
   public static final String DEFAULT_NAME = "";
   public static final String DEFAULT_PRICE = "";
   public static final int TAG_AMOUNT = 3;
   public static final int TAG_NAME = 1;
   public static final int TAG_PRICE = 2;
   public String amount;
   public String name;
   public String price;

   public PriceVolumePB() {
   }

   /**
    * Copies all three strings by reference, and a null pb leaves them null.
    */
   public PriceVolumePB(PriceVolumePB pb) {
      super();
      if (pb != null) {
         this.name = pb.name;
         this.price = pb.price;
         this.amount = pb.amount;
      }

   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PriceVolumePB)) {
         return false;
      } else {
         PriceVolumePB pb = (PriceVolumePB)other;
         return !this.equals(this.name, pb.name)?false:(!this.equals(this.price, pb.price)?false:this.equals(this.amount, pb.amount));
      }
   }

   public final PriceVolumePB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.name = (String)value;
         break;
      case 2:
         this.price = (String)value;
         break;
      case 3:
         this.amount = (String)value;
      }

      return this;
   }

   public final int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      // Zero marks that no hash is stored, so an all-null message is rehashed on every call.
      if(cached == 0) {
         int fieldHash;
         if(this.name != null) {
            fieldHash = this.name.hashCode();
         } else {
            fieldHash = 0;
         }

         // Combines the fields as (name*37 + price)*37 + amount, with null counting as 0. For
         // example, name "a" alone gives 97*37*37 = 132793.
         fieldHash *= 37;
         if(this.price != null) {
            cached = this.price.hashCode();
         } else {
            cached = 0;
         }

         cached = (cached + fieldHash) * 37;
         fieldHash = 0;
         if(this.amount != null) {
            fieldHash = this.amount.hashCode();
         }

         this.hashCode = cached + fieldHash;
         result = this.hashCode;
      }

      return result;
   }
}
