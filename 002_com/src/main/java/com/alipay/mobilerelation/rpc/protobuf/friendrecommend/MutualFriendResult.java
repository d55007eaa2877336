/*
 * Holds the reply of a mutual-friend lookup as a Wire protobuf message: a list under tag 1, then a
 * success flag, result code, description and show-recommend code under tags 2 to 5. An empty
 * instance is filled one field at a time through fillTagValue, or an existing one is duplicated
 * with the copy constructor. equals and hashCode both cover all five fields. The hash is cached in
 * the inherited hashCode field, so every field should be set before the first hashCode call,
 * because later writes leave the cached value unchanged.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MutualFriendResult extends Message {
   /**
    * No shown code assigns these defaults to the fields, so an unset field stays null and any
    * caller must fall back to the constant itself.
    */
   public static final List DEFAULT_MATUALFRIENDLIST = Collections.emptyList();
   public static final String DEFAULT_RESULTDESC = "";
   public static final String DEFAULT_SHOWRECOMMENDCODE = "";
   public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
   public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
   public static final int TAG_MATUALFRIENDLIST = 1;
   public static final int TAG_SUCCESS = 2;
   public static final int TAG_RESULTCODE = 3;
   public static final int TAG_RESULTDESC = 4;
   public static final int TAG_SHOWRECOMMENDCODE = 5;
   public List matualFriendList;
   public Boolean success;
   public Integer resultCode;
   public String resultDesc;
   public String showRecommendCode;

   public MutualFriendResult() {
   }

   /**
    * A null source leaves every field null; otherwise the list goes through copyOf and the other
    * fields take the source's references.
    */
   public MutualFriendResult(MutualFriendResult result) {
      super();
      if(result != null) {
         this.matualFriendList = copyOf(result.matualFriendList);
         this.success = result.success;
         this.resultCode = result.resultCode;
         this.resultDesc = result.resultDesc;
         this.showRecommendCode = result.showRecommendCode;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean matches = true;
      boolean result;
      if(other == this) {
         result = matches;
      } else if(!(other instanceof MutualFriendResult)) {
         result = false;
      } else {
         MutualFriendResult that = (MutualFriendResult)other;
         if(!equals(this.matualFriendList, that.matualFriendList) || !equals(this.success, that.success) || !equals(this.resultCode, that.resultCode) || !equals(this.resultDesc, that.resultDesc) || !equals(this.showRecommendCode, that.showRecommendCode)) {
            matches = false;
         }

         result = matches;
      }

      return result;
   }

   /**
    * Maps a wire tag to its field and returns this so calls can chain; a tag outside 1 to 5 is
    * ignored, and a value of the wrong type throws ClassCastException.
    */
   public final MutualFriendResult fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         // The repeated field is stored through immutableCopyOf here, unlike the copyOf used by
         // the copy constructor.
         this.matualFriendList = immutableCopyOf((List)value);
         break;
      case 2:
         this.success = (Boolean)value;
         break;
      case 3:
         this.resultCode = (Integer)value;
         break;
      case 4:
         this.resultDesc = (String)value;
         break;
      case 5:
         this.showRecommendCode = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      // Zero marks "not yet computed". With every field null the list contributes 1, giving 37,
      // then 1369, 50653 and 1874161, so an empty message never hashes to 0 and its hash is kept.
      if(result == 0) {
         int fieldHash;
         if(this.matualFriendList != null) {
            fieldHash = this.matualFriendList.hashCode();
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

         result = (result + fieldHash) * 37;
         if(this.showRecommendCode != null) {
            fieldHash = this.showRecommendCode.hashCode();
         } else {
            fieldHash = 0;
         }

         result = result + fieldHash;
         this.hashCode = result;
      }

      return result;
   }
}
