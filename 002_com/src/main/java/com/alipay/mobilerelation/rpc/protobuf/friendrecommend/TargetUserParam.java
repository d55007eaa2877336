/*
 * Names a target user by id and account as a two-field Wire protobuf message under tags 1 and 2,
 * filled per tag through fillTagValue and compared field by field in equals and hashCode.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

public final class TargetUserParam extends Message {
   public static final String DEFAULT_TARGETUSERID = "";
   public static final String DEFAULT_ALIPAYACCOUNT = "";
   public static final int TAG_TARGETUSERID = 1;
   public static final int TAG_ALIPAYACCOUNT = 2;
   public String targetUserId;
   public String alipayAccount;

   public TargetUserParam() {
   }

   public TargetUserParam(TargetUserParam param) {
      super();
      if(param != null) {
         this.targetUserId = param.targetUserId;
         this.alipayAccount = param.alipayAccount;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean matches = true;
      boolean result;
      if(other == this) {
         result = matches;
      } else if(!(other instanceof TargetUserParam)) {
         result = false;
      } else {
         TargetUserParam that = (TargetUserParam)other;
         if(!equals(this.targetUserId, that.targetUserId) || !equals(this.alipayAccount, that.alipayAccount)) {
            matches = false;
         }

         result = matches;
      }

      return result;
   }

   /**
    * Only tags 1 and 2 change the message; any other tag is ignored and this is returned.
    */
   public final TargetUserParam fillTagValue(int tag, Object value) {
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
      int result = this.hashCode;
      if(result == 0) {
         // An id of "a" (hash 97) with a null account gives 97*37+0=3589. Both fields null give 0,
         // which matches the unset marker, so nothing is cached and the hash is recomputed on each
         // call.
         if(this.targetUserId != null) {
            result = this.targetUserId.hashCode();
         } else {
            result = 0;
         }

         result *= 37;
         int fieldHash;
         if(this.alipayAccount != null) {
            fieldHash = this.alipayAccount.hashCode();
         } else {
            fieldHash = 0;
         }

         result = result + fieldHash;
         this.hashCode = result;
      }

      return result;
   }
}
