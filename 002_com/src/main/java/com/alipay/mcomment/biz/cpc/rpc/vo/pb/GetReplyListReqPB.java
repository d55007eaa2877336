/*
 * Holds four request values as a Wire message: feedId and pageSize under tags 1 and 2, and
 * lastReplyId and sceneCode under tags 3 and 4. fillTagValue fills them one tag at a time. equals
 * and hashCode cover the fields in tag order. The hash is cached in the inherited hashCode field,
 * so fields should be final before it is first read.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetReplyListReqPB extends Message {

   public static final String DEFAULT_FEEDID = "";
   public static final String DEFAULT_LASTREPLYID = "";
   /**
    * Fields start null, not at these defaults. An explicit pageSize of 0 and a null pageSize are
    * therefore different for equals and hashCode.
    */
   public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
   public static final String DEFAULT_SCENECODE = "";
   public static final int TAG_FEEDID = 1;
   public static final int TAG_LASTREPLYID = 3;
   public static final int TAG_PAGESIZE = 2;
   public static final int TAG_SCENECODE = 4;
   public String feedId;
   public String lastReplyId;
   public Integer pageSize;
   public String sceneCode;


   public GetReplyListReqPB() {}

   /**
    * Copies the four references from b as they are; passing null leaves every field null.
    */
   public GetReplyListReqPB(GetReplyListReqPB b) {
      super();
      if(b != null) {
         this.feedId = b.feedId;
         this.pageSize = b.pageSize;
         this.lastReplyId = b.lastReplyId;
         this.sceneCode = b.sceneCode;
      }

   }

   /**
    * Returns true for the same instance and false for null or any other type; otherwise all four
    * fields are compared in tag order and comparison stops at the first mismatch.
    */
   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o != this) {
         if(o instanceof GetReplyListReqPB) {
            GetReplyListReqPB other = (GetReplyListReqPB)o;
            result = this.equals(this.feedId, other.feedId) && this.equals(this.pageSize, other.pageSize) && this.equals(this.lastReplyId, other.lastReplyId)
               && this.equals(this.sceneCode, other.sceneCode);
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int cached = this.hashCode;
      int result;
      // 0 doubles as the not-computed marker, so an all-null request, whose hash is 0, is rehashed
      // on every call.
      if(cached == 0) {
         int lastHash = 0;
         int fieldHash;
         if(this.feedId != null) {
            fieldHash = this.feedId.hashCode();
         } else {
            fieldHash = 0;
         }

         // Example: feedId "a" (97) and lastReplyId "b" (98): 97*37 = 3589, then (0+3589)*37 =
         // 132793, then (132793+98)*37 = 4916967, plus 0 for sceneCode gives 4916967.
         int combined = fieldHash * 37;
         if(this.pageSize != null) {
            fieldHash = this.pageSize.hashCode();
         } else {
            fieldHash = 0;
         }

         combined = (fieldHash + combined) * 37;
         if(this.lastReplyId != null) {
            fieldHash = this.lastReplyId.hashCode();
         } else {
            fieldHash = 0;
         }

         combined = (combined + fieldHash) * 37;
         if(this.sceneCode != null) {
            lastHash = this.sceneCode.hashCode();
         }

         cached = combined + lastHash;
         this.hashCode = cached;
         result = cached;
      } else {
         result = cached;
      }

      return result;
   }

   /**
    * Every branch returns this. A value of the wrong type throws ClassCastException, and an
    * unknown tag changes nothing.
    */
   public final GetReplyListReqPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.feedId = (String)value;
         return this;
      case 2:
         this.pageSize = (Integer)value;
         return this;
      case 3:
         this.lastReplyId = (String)value;
         return this;
      case 4:
         this.sceneCode = (String)value;
         return this;
      default:
         break;
      }

      return this;
   }

}
