/*
 * Carries one certificate detail record for a user and campaign as a Wire protobuf message: two
 * point balances, a remaining use count and a time string. Fields are set tag by tag through
 * fillTagValue during decoding. equals and hashCode cover the same six fields in tag order.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

public final class CertDetailRpcPB extends Message {
   /**
    * These are zero defaults for the numeric fields. The instance fields themselves start as null
    * until they are set.
    */
   public static final Long DEFAULT_CAMPID = Long.valueOf(0L);
   public static final Long DEFAULT_CERTCONSUMEPOINT = Long.valueOf(0L);
   public static final String DEFAULT_CERTNEWTIME = "";
   public static final Long DEFAULT_CERTREMAINPOINT = Long.valueOf(0L);
   public static final Long DEFAULT_REMAINUSECOUNT = Long.valueOf(0L);
   public static final String DEFAULT_USERID = "";
   public static final int TAG_CAMPID = 2;
   public static final int TAG_CERTCONSUMEPOINT = 4;
   public static final int TAG_CERTNEWTIME = 6;
   public static final int TAG_CERTREMAINPOINT = 3;
   public static final int TAG_REMAINUSECOUNT = 5;
   public static final int TAG_USERID = 1;
   public Long campId;
   public Long certConsumePoint;
   public String certNewTime;
   public Long certRemainPoint;
   public Long remainUseCount;
   public String userId;

   public CertDetailRpcPB() {
   }

   /**
    * Copies field by field. All six fields are immutable String or Long values, so the copy shares
    * nothing that can change. A null argument leaves every field null.
    */
   public CertDetailRpcPB(CertDetailRpcPB message) {
      super();
      if(message != null) {
         this.userId = message.userId;
         this.campId = message.campId;
         this.certRemainPoint = message.certRemainPoint;
         this.certConsumePoint = message.certConsumePoint;
         this.remainUseCount = message.remainUseCount;
         this.certNewTime = message.certNewTime;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean isEqual;
      if(other == this) {
         isEqual = true;
      } else if(!(other instanceof CertDetailRpcPB)) {
         isEqual = false;
      } else {
         CertDetailRpcPB that = (CertDetailRpcPB)other;
         if(!this.equals(this.userId, that.userId) || !this.equals(this.campId, that.campId) || !this.equals(this.certRemainPoint, that.certRemainPoint) || !this.equals(this.certConsumePoint, that.certConsumePoint) || !this.equals(this.remainUseCount, that.remainUseCount) || !this.equals(this.certNewTime, that.certNewTime)) {
            isEqual = false;
         } else {
            isEqual = true;
         }
      }

      return isEqual;
   }

   /**
    * Tags 2 to 5 expect Long values. An Integer passed for one of them throws ClassCastException,
    * because the cast does not widen. Unknown tags are ignored and the message is returned
    * unchanged.
    */
   public final CertDetailRpcPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.userId = (String)value;
         break;
      case 2:
         this.campId = (Long)value;
         break;
      case 3:
         this.certRemainPoint = (Long)value;
         break;
      case 4:
         this.certConsumePoint = (Long)value;
         break;
      case 5:
         this.remainUseCount = (Long)value;
         break;
      case 6:
         this.certNewTime = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Hash is computed once and cached in the inherited field
         result = (this.userId != null ? this.userId.hashCode() : 0) * 37;
         result = (result + (this.campId != null ? this.campId.hashCode() : 0)) * 37;
         result = (result + (this.certRemainPoint != null ? this.certRemainPoint.hashCode() : 0)) * 37;
         result = (result + (this.certConsumePoint != null ? this.certConsumePoint.hashCode() : 0)) * 37;
         result = (result + (this.remainUseCount != null ? this.remainUseCount.hashCode() : 0)) * 37;
         result = result + (this.certNewTime != null ? this.certNewTime.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }
}
