/*
 * Holds the reply to a campaign trigger call as a Wire protobuf message: a success flag, an error
 * code and text, and details of the prize given to the user. Decoding fills the fields one tag at
 * a time through fillTagValue. The copy constructor clones another message field by field. equals
 * and hashCode both walk all twelve fields in tag order, so two messages that compare equal also
 * hash alike.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.alipay.promoprod.biz.campaign.rpc.request.MapStringString;
import com.squareup.wire.Message;

public final class CampTriggerRespPB extends Message {
   public static final String DEFAULT_CUSTOMPRIZETYPE = "";
   public static final String DEFAULT_ERRORCODE = "";
   public static final String DEFAULT_ERRORMSG = "";
   public static final String DEFAULT_OUTPRIZEID = "";
   public static final String DEFAULT_PRICE = "";
   public static final String DEFAULT_PRIZEFLAG = "";
   public static final String DEFAULT_PRIZEID = "";
   public static final String DEFAULT_PRIZENAME = "";
   public static final String DEFAULT_PRIZETYPE = "";
   /**
    * These are Wire-style defaults for absent fields. The instance fields are not set from them
    * here and start as null.
    */
   public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
   public static final String DEFAULT_USERID = "";
   /**
    * These are the wire tag numbers. The case labels in fillTagValue use literal numbers rather
    * than these constants, so the two must be kept in step by hand.
    */
   public static final int TAG_CUSTOMPRIZETYPE = 11;
   public static final int TAG_ERRORCODE = 2;
   public static final int TAG_ERRORMSG = 3;
   public static final int TAG_EXTINFO = 9;
   public static final int TAG_OUTPRIZEID = 12;
   public static final int TAG_PRICE = 7;
   public static final int TAG_PRIZEFLAG = 8;
   public static final int TAG_PRIZEID = 5;
   public static final int TAG_PRIZENAME = 6;
   public static final int TAG_PRIZETYPE = 10;
   public static final int TAG_SUCCESS = 1;
   public static final int TAG_USERID = 4;
   public String customPrizeType;
   public String errorCode;
   public String errorMsg;
   /**
    * Nested map message that carries extra key-value data under tag 9.
    */
   public MapStringString extInfo;
   public String outPrizeId;
   public String price;
   public String prizeFlag;
   public String prizeId;
   public String prizeName;
   public String prizeType;
   public Boolean success;
   public String userId;

   public CampTriggerRespPB() {
   }

   /**
    * Makes a shallow copy. The strings and the Boolean are immutable, but extInfo ends up as the
    * same MapStringString instance in both messages, so a change made through one is seen through
    * the other. A null argument yields a message with every field null.
    */
   public CampTriggerRespPB(CampTriggerRespPB message) {
      super();
      if(message != null) {
         this.success = message.success;
         this.errorCode = message.errorCode;
         this.errorMsg = message.errorMsg;
         this.userId = message.userId;
         this.prizeId = message.prizeId;
         this.prizeName = message.prizeName;
         this.price = message.price;
         this.prizeFlag = message.prizeFlag;
         this.extInfo = message.extInfo;
         this.prizeType = message.prizeType;
         this.customPrizeType = message.customPrizeType;
         this.outPrizeId = message.outPrizeId;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean isEqual;
      if(other == this) {
         isEqual = true;
      } else if(!(other instanceof CampTriggerRespPB)) {
         isEqual = false;
      } else {
         CampTriggerRespPB that = (CampTriggerRespPB)other;
         // Each field is compared with the inherited two-argument equals helper, so two null
         // fields count as equal. The first mismatch short-circuits the remaining comparisons.
         if(!this.equals(this.success, that.success) || !this.equals(this.errorCode, that.errorCode) || !this.equals(this.errorMsg, that.errorMsg) || !this.equals(this.userId, that.userId) || !this.equals(this.prizeId, that.prizeId) || !this.equals(this.prizeName, that.prizeName) || !this.equals(this.price, that.price) || !this.equals(this.prizeFlag, that.prizeFlag) || !this.equals(this.extInfo, that.extInfo) || !this.equals(this.prizeType, that.prizeType) || !this.equals(this.customPrizeType, that.customPrizeType) || !this.equals(this.outPrizeId, that.outPrizeId)) {
            isEqual = false;
         } else {
            isEqual = true;
         }
      }

      return isEqual;
   }

   /**
    * Sets the field for one tag during decoding and returns this so calls can chain. A tag outside
    * 1 to 12 is ignored without error. A value of the wrong type throws ClassCastException at the
    * cast.
    */
   public final CampTriggerRespPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.success = (Boolean)value;
         break;
      case 2:
         this.errorCode = (String)value;
         break;
      case 3:
         this.errorMsg = (String)value;
         break;
      case 4:
         this.userId = (String)value;
         break;
      case 5:
         this.prizeId = (String)value;
         break;
      case 6:
         this.prizeName = (String)value;
         break;
      case 7:
         this.price = (String)value;
         break;
      case 8:
         this.prizeFlag = (String)value;
         break;
      case 9:
         this.extInfo = (MapStringString)value;
         break;
      case 10:
         this.prizeType = (String)value;
         break;
      case 11:
         this.customPrizeType = (String)value;
         break;
      case 12:
         this.outPrizeId = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      // A cached value of 0 means the hash has not been computed yet. A message whose hash really
      // is 0, such as one with every field null, is therefore rehashed on each call. The fields
      // are public and mutable, so set them all before the first call, because the cached value is
      // not refreshed afterwards.
      int result = this.hashCode;
      if(result == 0) {
         // Hash is computed once and cached in the inherited field
         result = (this.success != null ? this.success.hashCode() : 0) * 37;
         result = (result + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 37;
         result = (result + (this.errorMsg != null ? this.errorMsg.hashCode() : 0)) * 37;
         result = (result + (this.userId != null ? this.userId.hashCode() : 0)) * 37;
         result = (result + (this.prizeId != null ? this.prizeId.hashCode() : 0)) * 37;
         result = (result + (this.prizeName != null ? this.prizeName.hashCode() : 0)) * 37;
         result = (result + (this.price != null ? this.price.hashCode() : 0)) * 37;
         result = (result + (this.prizeFlag != null ? this.prizeFlag.hashCode() : 0)) * 37;
         result = (result + (this.extInfo != null ? this.extInfo.hashCode() : 0)) * 37;
         result = (result + (this.prizeType != null ? this.prizeType.hashCode() : 0)) * 37;
         result = (result + (this.customPrizeType != null ? this.customPrizeType.hashCode() : 0)) * 37;
         // Unlike the earlier fields, the last field is added without a final multiply by 37.
         result = result + (this.outPrizeId != null ? this.outPrizeId.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }
}
