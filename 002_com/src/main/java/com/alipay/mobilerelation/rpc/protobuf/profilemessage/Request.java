/*
 * Holds a two-field request: a target user id under tag 1 and an account under tag 2. fillTagValue
 * sets the fields per tag, and equals and a cached hashCode cover both fields.
 */
package com.alipay.mobilerelation.rpc.protobuf.profilemessage;

import com.squareup.wire.Message;

public final class Request extends Message {
   public static final String DEFAULT_ALIPAYACCOUNT = "";
   public static final String DEFAULT_TARGETUSERID = "";
   public static final int TAG_ALIPAYACCOUNT = 2;
   public static final int TAG_TARGETUSERID = 1;
   public String alipayAccount;
   public String targetUserId;

   public Request() {
   }

   /**
    * Copies both references. A null source leaves both fields null, the same as the no-argument
    * constructor.
    */
   public Request(Request source) {
      super();
      if(source != null) {
         this.targetUserId = source.targetUserId;
         this.alipayAccount = source.alipayAccount;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(!(other instanceof Request)) {
            return false;
         }

         Request that = (Request)other;
         if(!equals(this.targetUserId, that.targetUserId) || !equals(this.alipayAccount, that.alipayAccount)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   /**
    * Tag 1 sets targetUserId, tag 2 sets alipayAccount and any other tag is ignored. A value that
    * is not a String throws ClassCastException. Returns this.
    */
   public final Request fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.targetUserId = (String)value;
         break;
      case 2:
         this.alipayAccount = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int hash = this.hashCode;
      int alipayAccountHash;
      // Recomputed whenever the cached value is 0. Example: targetUserId "a" (97) and a null
      // alipayAccount give 97*37 + 0 = 3589.
      if(hash == 0) {
         alipayAccountHash = 0;
         int targetUserIdHash;
         if(this.targetUserId != null) {
            targetUserIdHash = this.targetUserId.hashCode();
         } else {
            targetUserIdHash = 0;
         }

         if(this.alipayAccount != null) {
            alipayAccountHash = this.alipayAccount.hashCode();
         }

         this.hashCode = targetUserIdHash * 37 + alipayAccountHash;
         hash = this.hashCode;
      }

      return hash;
   }
}
