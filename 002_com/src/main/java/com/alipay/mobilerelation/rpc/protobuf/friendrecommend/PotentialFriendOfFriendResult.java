/*
 * Holds the reply of a potential friend-of-friend query as a Wire protobuf message: a list under
 * tag 1, then success, result code and description under tags 2 to 4. Instances start empty and
 * are filled per tag through fillTagValue, or are duplicated with the copy constructor. equals
 * compares all four fields, and hashCode caches its result in the inherited field, so fields
 * should be final before hashing.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PotentialFriendOfFriendResult extends Message {
   /**
    * The class never assigns these defaults, so unset fields remain null until fillTagValue or a
    * caller sets them.
    */
   public static final List DEFAULT_POTENTIALFRIENDS = Collections.emptyList();
   public static final String DEFAULT_RESULTDESC = "";
   public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
   public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
   public static final int TAG_POTENTIALFRIENDS = 1;
   public static final int TAG_SUCCESS = 2;
   public static final int TAG_RESULTCODE = 3;
   public static final int TAG_RESULTDESC = 4;
   public List potentialFriends;
   public Boolean success;
   public Integer resultCode;
   public String resultDesc;

   public PotentialFriendOfFriendResult() {
   }

   /**
    * A null argument yields an all-null message; the list is passed through copyOf and the scalars
    * are assigned as they are.
    */
   public PotentialFriendOfFriendResult(PotentialFriendOfFriendResult result) {
      super();
      if(result != null) {
         this.potentialFriends = copyOf(result.potentialFriends);
         this.success = result.success;
         this.resultCode = result.resultCode;
         this.resultDesc = result.resultDesc;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean matches = true;
      boolean result;
      if(other == this) {
         result = matches;
      } else if(!(other instanceof PotentialFriendOfFriendResult)) {
         result = false;
      } else {
         PotentialFriendOfFriendResult that = (PotentialFriendOfFriendResult)other;
         if(!equals(this.potentialFriends, that.potentialFriends) || !equals(this.success, that.success) || !equals(this.resultCode, that.resultCode) || !equals(this.resultDesc, that.resultDesc)) {
            matches = false;
         }

         result = matches;
      }

      return result;
   }

   /**
    * Tags 1 to 4 each select a field and any other tag changes nothing; this is returned either
    * way so calls can chain.
    */
   public final PotentialFriendOfFriendResult fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.potentialFriends = immutableCopyOf((List)value);
         break;
      case 2:
         this.success = (Boolean)value;
         break;
      case 3:
         this.resultCode = (Integer)value;
         break;
      case 4:
         this.resultDesc = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      // With all fields null the null list counts as 1, not 0, giving 37, then 1369, then 50653
      // after the last add, so the result is non-zero and stays cached.
      if(result == 0) {
         int fieldHash;
         if(this.potentialFriends != null) {
            fieldHash = this.potentialFriends.hashCode();
         } else {
            fieldHash = 1;
         }

         result = fieldHash * 37;
         if(this.success != null) {
            fieldHash = this.success.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.resultCode != null) {
            fieldHash = this.resultCode.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.resultDesc != null) {
            fieldHash = this.resultDesc.hashCode();
         } else {
            fieldHash = 0;
         }

         result = result + fieldHash;
         this.hashCode = result;
      }

      return result;
   }
}
