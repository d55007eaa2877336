/*
 * Describes one recommended user as a Wire protobuf message with nine fields under tags 1 to 9:
 * user id, view name, head image, mutual-friend count, gender, real-name status, account, a
 * stranger flag and a remark. It has no repeated field, so the copy constructor assigns every
 * field reference directly. fillTagValue fills one field per tag as a message is decoded, and
 * equals and hashCode walk the nine fields in tag order. hashCode caches into the inherited
 * hashCode field, so all fields should be set before the first hashCode call.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

public final class RecommendFriendV2 extends Message {
   /**
    * No shown code assigns these defaults, so every field starts null and a caller reading an
    * unset field must apply the matching constant itself.
    */
   public static final String DEFAULT_USERID = "";
   public static final String DEFAULT_VIEWNAME = "";
   public static final String DEFAULT_HEADIMG = "";
   public static final Integer DEFAULT_MUTUALFRIENDNUM = Integer.valueOf(0);
   public static final String DEFAULT_GENDER = "";
   public static final String DEFAULT_REALNAMESTATUS = "";
   public static final String DEFAULT_ALIPAYACCOUNT = "";
   public static final Boolean DEFAULT_STRANGER = Boolean.valueOf(false);
   public static final String DEFAULT_REMARK = "";
   public static final int TAG_USERID = 1;
   public static final int TAG_VIEWNAME = 2;
   public static final int TAG_HEADIMG = 3;
   public static final int TAG_MUTUALFRIENDNUM = 4;
   public static final int TAG_GENDER = 5;
   public static final int TAG_REALNAMESTATUS = 6;
   public static final int TAG_ALIPAYACCOUNT = 7;
   public static final int TAG_STRANGER = 8;
   public static final int TAG_REMARK = 9;
   public String userId;
   public String viewName;
   public String headImg;
   public Integer mutualFriendNum;
   public String gender;
   public String realNameStatus;
   public String alipayAccount;
   public Boolean stranger;
   public String remark;

   public RecommendFriendV2() {
   }

   /**
    * A null argument leaves all nine fields null; otherwise each field takes the source's
    * reference, mutualFriendNum and stranger included.
    */
   public RecommendFriendV2(RecommendFriendV2 friend) {
      super();
      if(friend != null) {
         this.userId = friend.userId;
         this.viewName = friend.viewName;
         this.headImg = friend.headImg;
         this.mutualFriendNum = friend.mutualFriendNum;
         this.gender = friend.gender;
         this.realNameStatus = friend.realNameStatus;
         this.alipayAccount = friend.alipayAccount;
         this.stranger = friend.stranger;
         this.remark = friend.remark;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean matches = true;
      boolean result;
      if(other == this) {
         result = matches;
      } else if(!(other instanceof RecommendFriendV2)) {
         result = false;
      } else {
         RecommendFriendV2 that = (RecommendFriendV2)other;
         // Fields are compared in tag order and the chain stops at the first mismatch, so two
         // instances are equal only when all nine pairs match.
         if(!equals(this.userId, that.userId) || !equals(this.viewName, that.viewName) || !equals(this.headImg, that.headImg) || !equals(this.mutualFriendNum, that.mutualFriendNum) || !equals(this.gender, that.gender) || !equals(this.realNameStatus, that.realNameStatus) || !equals(this.alipayAccount, that.alipayAccount) || !equals(this.stranger, that.stranger) || !equals(this.remark, that.remark)) {
            matches = false;
         }

         result = matches;
      }

      return result;
   }

   /**
    * Each tag casts value to its field's type, so a String given for tag 4 or 8 throws
    * ClassCastException; a tag outside 1 to 9 leaves the message unchanged, and this is returned
    * either way.
    */
   public final RecommendFriendV2 fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.userId = (String)value;
         break;
      case 2:
         this.viewName = (String)value;
         break;
      case 3:
         this.headImg = (String)value;
         break;
      case 4:
         this.mutualFriendNum = (Integer)value;
         break;
      case 5:
         this.gender = (String)value;
         break;
      case 6:
         this.realNameStatus = (String)value;
         break;
      case 7:
         this.alipayAccount = (String)value;
         break;
      case 8:
         this.stranger = (Boolean)value;
         break;
      case 9:
         this.remark = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      // Zero also serves as the "not computed" marker. Here a null userId contributes 0, so a
      // message with every field null hashes to 0 and is recomputed on each call instead of being
      // cached.
      if(result == 0) {
         int fieldHash;
         if(this.userId != null) {
            fieldHash = this.userId.hashCode();
         } else {
            fieldHash = 0;
         }

         // Each step folds the running total as (total + fieldHash) * 37. With userId "a" (hash
         // 97) and the rest null, the total becomes 97*37=3589, and each later field except the
         // last multiplies it by 37 again, with int overflow wrapping.
         result = fieldHash * 37;
         if(this.viewName != null) {
            fieldHash = this.viewName.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.headImg != null) {
            fieldHash = this.headImg.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.mutualFriendNum != null) {
            fieldHash = this.mutualFriendNum.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.gender != null) {
            fieldHash = this.gender.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.realNameStatus != null) {
            fieldHash = this.realNameStatus.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.alipayAccount != null) {
            fieldHash = this.alipayAccount.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.stranger != null) {
            fieldHash = this.stranger.hashCode();
         } else {
            fieldHash = 0;
         }

         result = (result + fieldHash) * 37;
         if(this.remark != null) {
            fieldHash = this.remark.hashCode();
         } else {
            fieldHash = 0;
         }

         // The last field is added without a further multiply, matching the other message classes.
         result = result + fieldHash;
         this.hashCode = result;
      }

      return result;
   }
}
