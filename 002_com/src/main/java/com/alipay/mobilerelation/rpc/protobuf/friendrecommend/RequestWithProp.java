/*
 * Carries a request for a target user, given by id and account, together with a maxNum count, as a
 * Wire protobuf message under tags 1 to 3. fillTagValue fills the fields during decoding and the
 * copy constructor assigns their references. equals and hashCode cover all three fields, with the
 * hash cached in the inherited field.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

public final class RequestWithProp extends Message {
   public static final String DEFAULT_TARGETUSERID = "";
   public static final String DEFAULT_ALIPAYACCOUNT = "";
   /**
    * maxNum starts null, not DEFAULT_MAXNUM; nothing shown assigns this default.
    */
   public static final Integer DEFAULT_MAXNUM = Integer.valueOf(0);
   public static final int TAG_TARGETUSERID = 1;
   public static final int TAG_ALIPAYACCOUNT = 2;
   public static final int TAG_MAXNUM = 3;
   public String targetUserId;
   public String alipayAccount;
   public Integer maxNum;

   public RequestWithProp() {
   }

   /**
    * A null argument leaves all three fields null.
    */
   public RequestWithProp(RequestWithProp prop) {
      super();
      if(prop != null) {
         this.targetUserId = prop.targetUserId;
         this.alipayAccount = prop.alipayAccount;
         this.maxNum = prop.maxNum;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean matches = true;
      boolean result;
      if(other == this) {
         result = matches;
      } else if(!(other instanceof RequestWithProp)) {
         result = false;
      } else {
         RequestWithProp that = (RequestWithProp)other;
         if(!equals(this.targetUserId, that.targetUserId) || !equals(this.alipayAccount, that.alipayAccount) || !equals(this.maxNum, that.maxNum)) {
            matches = false;
         }

         result = matches;
      }

      return result;
   }

   public final RequestWithProp fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.targetUserId = (String)value;
         break;
      case 2:
         this.alipayAccount = (String)value;
         break;
      case 3:
         this.maxNum = (Integer)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      // With targetUserId "a" (hash 97) and the rest null: 97*37=3589, then 3589*37=132793, plus
      // 0. A message with every field null hashes to 0, so its hash is never cached.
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
         if(this.maxNum != null) {
            fieldHash = this.maxNum.hashCode();
         } else {
            fieldHash = 0;
         }

         result = result + fieldHash;
         this.hashCode = result;
      }

      return result;
   }
}
