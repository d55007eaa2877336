/*
 * Carries the result of a request to buy an emotion package as a Wire protobuf message: a success
 * flag, a numeric result code and a result description, tagged 1 to 3. fillTagValue or the copy
 * constructor fills the fields. equals and hashCode walk the fields in the same order, and the
 * hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;

public final class PurchaseEmotionPackageRespPB extends Message {
   public static final Boolean DEFAULT_SUCCESS = false;
   public static final Integer DEFAULT_RESULTCODE = 0;
   public static final String DEFAULT_RESULTDESC = "";
   public static final int TAG_SUCCESS = 1;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_RESULTDESC = 3;
   public Boolean success;
   public Integer resultCode;
   public String resultDesc;

   public PurchaseEmotionPackageRespPB() {
   }

   /**
    * A null source leaves all three fields null.
    */
   public PurchaseEmotionPackageRespPB(PurchaseEmotionPackageRespPB source) {
      super();
      if (source != null) {
         this.success = source.success;
         this.resultCode = source.resultCode;
         this.resultDesc = source.resultDesc;
      }

   }

   /**
    * Unknown tags change nothing, and a value of the wrong boxed type throws ClassCastException.
    */
   public final PurchaseEmotionPackageRespPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.success = (Boolean)value;
         break;
      case 2:
         this.resultCode = (Integer)value;
         break;
      case 3:
         this.resultDesc = (String)value;
      }

      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return !(other instanceof PurchaseEmotionPackageRespPB) ? false : equals(this.success, ((PurchaseEmotionPackageRespPB)other).success) && equals(this.resultCode, ((PurchaseEmotionPackageRespPB)other).resultCode) && equals(this.resultDesc, ((PurchaseEmotionPackageRespPB)other).resultDesc);
      }
   }

   @Override
   public final int hashCode() {
      // Example: success false, resultCode 0 and resultDesc null give 1237, then 1237*37+0 =
      // 45769, then 45769*37+0 = 1693453. An all-null message hashes to 0, which is never kept as
      // a cached value, so it is recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         result = this.success != null ? this.success.hashCode() : 0;
         result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
         result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }
}
