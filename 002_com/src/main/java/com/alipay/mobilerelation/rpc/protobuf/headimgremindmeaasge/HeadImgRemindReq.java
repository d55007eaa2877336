/*
 * Holds a request made of three optional string fields, each bound to a wire tag: 1 is the target
 * user id, 2 the account and 3 the business type. A decoder sets the fields one tag at a time
 * through fillTagValue. equals and hashCode both cover all three fields, and the hash is cached in
 * the inherited hashCode field.
 */
package com.alipay.mobilerelation.rpc.protobuf.headimgremindmeaasge;

import com.squareup.wire.Message;

public final class HeadImgRemindReq extends Message {
   public static final String DEFAULT_ALIPAYACCOUNT = "";
   public static final String DEFAULT_BIZTYPE = "";
   public static final String DEFAULT_TARGETUSERID = "";
   public static final int TAG_ALIPAYACCOUNT = 2;
   public static final int TAG_BIZTYPE = 3;
   public static final int TAG_TARGETUSERID = 1;
   public String alipayAccount;
   public String bizType;
   public String targetUserId;

   public HeadImgRemindReq() {
   }

   /**
    * Copies the three field references from source. A null source leaves every field null, the
    * same as the no-argument constructor.
    */
   public HeadImgRemindReq(HeadImgRemindReq source) {
      super();
      if(source != null) {
         this.targetUserId = source.targetUserId;
         this.alipayAccount = source.alipayAccount;
         this.bizType = source.bizType;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(!(other instanceof HeadImgRemindReq)) {
            return false;
         }

         HeadImgRemindReq that = (HeadImgRemindReq)other;
         if(!equals(this.targetUserId, that.targetUserId) || !equals(this.alipayAccount, that.alipayAccount) || !equals(this.bizType, that.bizType)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   /**
    * Assigns value to the field that matches tag and returns this, so calls can chain. Tags other
    * than 1 to 3 are ignored, and a value that is not a String throws ClassCastException.
    */
   public final HeadImgRemindReq fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.targetUserId = (String)value;
         break;
      case 2:
         this.alipayAccount = (String)value;
         break;
      case 3:
         this.bizType = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int hash = this.hashCode;
      int bizTypeHash;
      // A cached value of 0 means the hash is not computed yet, so a real hash of 0 is recomputed
      // on every call. Example: targetUserId "a" (97), alipayAccount "b" (98) and a null bizType
      // give (98 + 97*37)*37 + 0 = 136419.
      if(hash == 0) {
         bizTypeHash = 0;
         int targetUserIdHash;
         if(this.targetUserId != null) {
            targetUserIdHash = this.targetUserId.hashCode();
         } else {
            targetUserIdHash = 0;
         }

         int alipayAccountHash;
         if(this.alipayAccount != null) {
            alipayAccountHash = this.alipayAccount.hashCode();
         } else {
            alipayAccountHash = 0;
         }

         if(this.bizType != null) {
            bizTypeHash = this.bizType.hashCode();
         }

         this.hashCode = (alipayAccountHash + targetUserIdHash * 37) * 37 + bizTypeHash;
         hash = this.hashCode;
      }

      return hash;
   }
}
