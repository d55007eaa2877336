/*
 * Holds a reply made of an optional success flag (tag 1), an integer result code (tag 2) and a
 * description (tag 3). Every field starts null, and neither the constructors nor fillTagValue
 * apply the DEFAULT_ constants. A decoder sets the fields per tag through fillTagValue. equals and
 * hashCode cover all three fields, and the hash is cached after its first computation.
 */
package com.alipay.mobilerelation.rpc.protobuf.headimgremindmeaasge;

import com.squareup.wire.Message;

public final class HeadImgRemindResult extends Message {
   public static final Integer DEFAULT_RESULTCODE;
   public static final String DEFAULT_RESULTDESC = "";
   public static final Boolean DEFAULT_SUCCESS;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_RESULTDESC = 3;
   public static final int TAG_SUCCESS = 1;
   public Integer resultCode;
   public String resultDesc;
   public Boolean success;

   static {
      DEFAULT_SUCCESS = Boolean.valueOf(false);
      DEFAULT_RESULTCODE = Integer.valueOf(100);
   }

   public HeadImgRemindResult() {
   }

   /**
    * Copies references only. A null source gives a result with all three fields null.
    */
   public HeadImgRemindResult(HeadImgRemindResult source) {
      super();
      if(source != null) {
         this.success = source.success;
         this.resultCode = source.resultCode;
         this.resultDesc = source.resultDesc;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(!(other instanceof HeadImgRemindResult)) {
            return false;
         }

         HeadImgRemindResult that = (HeadImgRemindResult)other;
         if(!equals(this.success, that.success) || !equals(this.resultCode, that.resultCode) || !equals(this.resultDesc, that.resultDesc)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   /**
    * Casts value to the field type for tag and returns this for chaining. A value of the wrong
    * type throws ClassCastException, and an unknown tag leaves the message unchanged.
    */
   public final HeadImgRemindResult fillTagValue(int tag, Object value) {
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
   public final int hashCode() {
      int hash = this.hashCode;
      int resultDescHash;
      // Runs only while the cached value is 0. Example: success false (Boolean hash 1237),
      // resultCode 2 and a null resultDesc give (2 + 1237*37)*37 + 0 = 45771*37 = 1693527.
      if(hash == 0) {
         resultDescHash = 0;
         int successHash;
         if(this.success != null) {
            successHash = this.success.hashCode();
         } else {
            successHash = 0;
         }

         int resultCodeHash;
         if(this.resultCode != null) {
            resultCodeHash = this.resultCode.hashCode();
         } else {
            resultCodeHash = 0;
         }

         if(this.resultDesc != null) {
            resultDescHash = this.resultDesc.hashCode();
         }

         this.hashCode = (resultCodeHash + successHash * 37) * 37 + resultDescHash;
         hash = this.hashCode;
      }

      return hash;
   }
}
