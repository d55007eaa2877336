/*
 * Wire protobuf message for a quotation reply: a success flag, result code, description and view
 * text, a show type, and two raw lists, buyList and sellList. Scalar fields are set directly or by
 * tag. List tags pass through immutableCopyOf in fillTagValue and through copyOf in the copy
 * constructor. equals compares all seven fields, and hashCode stores its result once in the
 * inherited hashCode field.
 */
package com.alipay.finscbff.stock.stockMarket;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class HandicapResponsePB extends Message {
   /**
    * Empty lists from Collections.emptyList, filled in by the static block below. Like the other
    * defaults, no field here is ever set to them.
    */
   public static final List DEFAULT_BUYLIST;
   public static final String DEFAULT_RESULTCODE = "";
   public static final String DEFAULT_RESULTDESC = "";
   public static final String DEFAULT_RESULTVIEW = "";
   public static final List DEFAULT_SELLLIST;
   public static final Boolean DEFAULT_SUCCESS = false;
   public static final int TAG_BUYLIST = 6;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_RESULTDESC = 3;
   public static final int TAG_RESULTVIEW = 4;
   public static final int TAG_SELLLIST = 7;
   public static final int TAG_SHOWTYPE = 5;
   public static final int TAG_SUCCESS = 1;
   public List buyList;
   public String resultCode;
   public String resultDesc;
   public String resultView;
   public List sellList;
   public Integer showType;
   public Boolean success;
   public static final Integer DEFAULT_SHOWTYPE = 0;

   static {
      DEFAULT_BUYLIST = Collections.emptyList();
      DEFAULT_SELLLIST = Collections.emptyList();
   }

   public HandicapResponsePB() {
   }

   /**
    * Scalars are shared by reference, while both lists go through Message's copyOf. A null pb
    * leaves every field null.
    */
   public HandicapResponsePB(HandicapResponsePB pb) {
      super();
      if (pb != null) {
         this.success = pb.success;
         this.resultCode = pb.resultCode;
         this.resultDesc = pb.resultDesc;
         this.resultView = pb.resultView;
         this.showType = pb.showType;
         this.buyList = copyOf(pb.buyList);
         this.sellList = copyOf(pb.sellList);
      }

   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof HandicapResponsePB)) {
         return false;
      } else {
         HandicapResponsePB pb = (HandicapResponsePB)other;
         // Compares the seven fields in order, stopping at the first one that differs.
         return !this.equals(this.success, pb.success)?false:(!this.equals(this.resultCode, pb.resultCode)?false:(!this.equals(this.resultDesc, pb.resultDesc)?false:(!this.equals(this.resultView, pb.resultView)?false:(!this.equals(this.showType, pb.showType)?false:(!this.equals(this.buyList, pb.buyList)?false:this.equals(this.sellList, pb.sellList))))));
      }
   }

   /**
    * Tags 6 and 7 expect a List and store immutableCopyOf of it. Any tag outside 1 to 7 is
    * ignored, and a value of the wrong type throws ClassCastException.
    */
   public final HandicapResponsePB fillTagValue(int tag, Object value) {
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
         this.buyList = immutableCopyOf((List)value);
         break;
      case 7:
         this.sellList = immutableCopyOf((List)value);
      }

      return this;
   }

   public final int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      // Once a hash is stored it is not recomputed, so fields or lists changed afterwards do not
      // affect it.
      if(cached == 0) {
         int fieldHash;
         if(this.success != null) {
            fieldHash = this.success.hashCode();
         } else {
            fieldHash = 0;
         }

         int accumulated = fieldHash * 37;
         if(this.resultCode != null) {
            fieldHash = this.resultCode.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (fieldHash + accumulated) * 37;
         if(this.resultDesc != null) {
            fieldHash = this.resultDesc.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (fieldHash + accumulated) * 37;
         if(this.resultView != null) {
            fieldHash = this.resultView.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (fieldHash + accumulated) * 37;
         if(this.showType != null) {
            fieldHash = this.showType.hashCode();
         } else {
            fieldHash = 0;
         }

         accumulated = (fieldHash + accumulated) * 37;
         int sellListHash;
         // A null list contributes 1, unlike scalar fields which contribute 0
         if(this.buyList != null) {
            fieldHash = this.buyList.hashCode();
         } else {
            fieldHash = 1;
         }

         // With every field null, the scalars leave the total at 0. buyList adds 1, which becomes
         // 37 after the multiply, and sellList adds 1, so the hash is 38 and never reaches the
         // zero that would mean "not stored".
         fieldHash = (fieldHash + accumulated) * 37;
         sellListHash = 1;
         if(this.sellList != null) {
            sellListHash = this.sellList.hashCode();
         }

         result = fieldHash + sellListHash;
         this.hashCode = result;
         cached = this.hashCode;
         // result is cleared and then refilled from cached below, so the fresh path and the stored
         // path return the same value.
         result = 0;
      }

      if(result == 0) {
         result = cached;
      }

      return result;
   }
}
