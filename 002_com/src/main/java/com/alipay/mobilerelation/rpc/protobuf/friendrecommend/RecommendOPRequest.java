/*
 * Carries a request that names a target user by id and account, plus an integer type, as a Wire
 * protobuf message under tags 1 to 3. It is filled per tag through fillTagValue or duplicated with
 * the copy constructor. equals and hashCode cover all three fields, and the hash is cached in the
 * inherited field, so fields should be set before the first hashCode call.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

public final class RecommendOPRequest extends Message {
   public static final String DEFAULT_TARGETUSERID = "";
   public static final String DEFAULT_ALIPAYACCOUNT = "";
   /**
    * This class never assigns DEFAULT_TYPE, so an unset type stays null, not 0.
    */
   public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
   public static final int TAG_TARGETUSERID = 1;
   public static final int TAG_ALIPAYACCOUNT = 2;
   public static final int TAG_TYPE = 3;
   public String targetUserId;
   public String alipayAccount;
   public Integer type;

   public RecommendOPRequest() {
   }

   public RecommendOPRequest(RecommendOPRequest request) {
      super();
      if(request != null) {
         this.targetUserId = request.targetUserId;
         this.alipayAccount = request.alipayAccount;
         this.type = request.type;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean matches = true;
      boolean result;
      if(other == this) {
         result = matches;
      } else if(!(other instanceof RecommendOPRequest)) {
         result = false;
      } else {
         RecommendOPRequest that = (RecommendOPRequest)other;
         if(!equals(this.targetUserId, that.targetUserId) || !equals(this.alipayAccount, that.alipayAccount) || !equals(this.type, that.type)) {
            matches = false;
         }

         result = matches;
      }

      return result;
   }

   /**
    * Unknown tags are ignored and this is returned; the casts throw ClassCastException if the
    * value has the wrong type.
    */
   public final RecommendOPRequest fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.targetUserId = (String)value;
         break;
      case 2:
         this.alipayAccount = (String)value;
         break;
      case 3:
         this.type = (Integer)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      // With all three fields null the result is 0, the same as the unset marker, so such a
      // message is rehashed on every call.
      if(result == 0) {
         int fieldHash;
         if(this.targetUserId != null) {
            fieldHash = this.targetUserId.hashCode();
         } else {
            fieldHash = 0;
         }

         result = fieldHash * 37;
         if(this.alipayAccount != null) {
            fieldHash = this.alipayAccount.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.type != null) {
            fieldHash = this.type.hashCode();
         } else {
            fieldHash = 0;
         }

         result = result + fieldHash;
         this.hashCode = result;
      }

      return result;
   }
}
