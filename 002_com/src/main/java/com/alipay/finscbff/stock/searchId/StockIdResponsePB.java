/*
 * Wire protobuf message carrying the result of a stock ID lookup: a success flag, result code,
 * description and view text, a show type and the stockId string. Fields are set directly or by tag
 * through fillTagValue. equals and hashCode span all six fields, and the hash is stored once in
 * the inherited hashCode field.
 */
package com.alipay.finscbff.stock.searchId;

import com.squareup.wire.Message;

public final class StockIdResponsePB extends Message {
   /**
    * No constructor or setter path assigns these defaults, so an unset field reads as null rather
    * than as these values.
    */
   public static final String DEFAULT_RESULTCODE = "";
   public static final String DEFAULT_RESULTDESC = "";
   public static final String DEFAULT_RESULTVIEW = "";
   public static final String DEFAULT_STOCKID = "";
   public static final Boolean DEFAULT_SUCCESS = false;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_RESULTDESC = 3;
   public static final int TAG_RESULTVIEW = 4;
   public static final int TAG_SHOWTYPE = 5;
   public static final int TAG_STOCKID = 6;
   public static final int TAG_SUCCESS = 1;
   public String resultCode;
   public String resultDesc;
   public String resultView;
   public Integer showType;
   public String stockId;
   public Boolean success;
   public static final Integer DEFAULT_SHOWTYPE = 0;

   public StockIdResponsePB() {
   }

   /**
    * Copies every field of pb by reference, and a null pb leaves all fields null.
    */
   public StockIdResponsePB(StockIdResponsePB pb) {
      super();
      if (pb != null) {
         this.success = pb.success;
         this.resultCode = pb.resultCode;
         this.resultDesc = pb.resultDesc;
         this.resultView = pb.resultView;
         this.showType = pb.showType;
         this.stockId = pb.stockId;
      }

   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof StockIdResponsePB)) {
         return false;
      } else {
         StockIdResponsePB pb = (StockIdResponsePB)other;
         // Checks the six fields in declaration order and returns false at the first mismatch.
         return !this.equals(this.success, pb.success)?false:(!this.equals(this.resultCode, pb.resultCode)?false:(!this.equals(this.resultDesc, pb.resultDesc)?false:(!this.equals(this.resultView, pb.resultView)?false:(!this.equals(this.showType, pb.showType)?false:this.equals(this.stockId, pb.stockId)))));
      }
   }

   /**
    * Tags 1 to 6 map to the fields in the order of the TAG_ constants, and any other tag is
    * ignored. A value of the wrong type fails the cast with ClassCastException. The method returns
    * this.
    */
   public final StockIdResponsePB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.success = (Boolean)value;
         break;
      case 2:
         this.resultCode = (String)value;
         break;
      case 3:
         this.resultDesc = (String)value;
         break;
      case 4:
         this.resultView = (String)value;
         break;
      case 5:
         this.showType = (Integer)value;
         break;
      case 6:
         this.stockId = (String)value;
      }

      return this;
   }

   public final int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      // Only a zero stored value triggers computation, so an all-null message is rehashed on each
      // call, and later field changes are not reflected.
      if(cached == 0) {
         int fieldHash;
         if(this.success != null) {
            fieldHash = this.success.hashCode();
         } else {
            fieldHash = 0;
         }

         int first = fieldHash * 37;
         if(this.resultCode != null) {
            fieldHash = this.resultCode.hashCode();
         } else {
            fieldHash = 0;
         }

         cached = (fieldHash + first) * 37;
         if(this.resultDesc != null) {
            fieldHash = this.resultDesc.hashCode();
         } else {
            fieldHash = 0;
         }

         cached = (fieldHash + cached) * 37;
         if(this.resultView != null) {
            fieldHash = this.resultView.hashCode();
         } else {
            fieldHash = 0;
         }

         cached = (fieldHash + cached) * 37;
         if(this.showType != null) {
            fieldHash = this.showType.hashCode();
         } else {
            fieldHash = 0;
         }

         // With only resultView set to "a", its 97 is multiplied by 37 at this step and again
         // here, giving 132793. A null stockId then adds 0.
         int accumulated = (fieldHash + cached) * 37;
         fieldHash = 0;
         if(this.stockId != null) {
            fieldHash = this.stockId.hashCode();
         }

         this.hashCode = accumulated + fieldHash;
         result = this.hashCode;
      }

      return result;
   }
}
