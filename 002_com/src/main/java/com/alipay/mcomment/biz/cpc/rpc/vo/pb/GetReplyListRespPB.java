/*
 * Holds a response as a Wire message: a PbBaseRpcResult, a raw replyList, a hasMore flag and a
 * replyCount, under tags 1 to 4. fillTagValue stores decoded values by tag and passes a list
 * through immutableCopyOf first. equals and hashCode both cover all four fields in tag order, and
 * the hash is kept in the inherited cache field after the first call. Set fields before that first
 * call.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetReplyListRespPB extends Message {

   /**
    * The static block below assigns these defaults; they are only constants and never fill the
    * instance fields, which start null.
    */
   public static final Boolean DEFAULT_HASMORE;
   public static final Integer DEFAULT_REPLYCOUNT;
   public static final List DEFAULT_REPLYLIST;
   public static final int TAG_BASE = 1;
   public static final int TAG_HASMORE = 3;
   public static final int TAG_REPLYCOUNT = 4;
   public static final int TAG_REPLYLIST = 2;
   public PbBaseRpcResult base;
   public Boolean hasMore;
   public Integer replyCount;
   public List replyList;


   static {
      DEFAULT_HASMORE = Boolean.valueOf(false);
      DEFAULT_REPLYCOUNT = Integer.valueOf(0);
      DEFAULT_REPLYLIST = Collections.emptyList();
   }

   public GetReplyListRespPB() {}

   /**
    * base, hasMore and replyCount are copied as references, while replyList passes through the
    * inherited copyOf helper. A null b leaves everything null.
    */
   public GetReplyListRespPB(GetReplyListRespPB b) {
      super();
      if(b != null) {
         this.base = b.base;
         this.replyList = copyOf(b.replyList);
         this.hasMore = b.hasMore;
         this.replyCount = b.replyCount;
      }

   }

   /**
    * Returns true for the same instance and false for null or a different type; otherwise all four
    * fields, the list included, must be equal.
    */
   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o != this) {
         if(o instanceof GetReplyListRespPB) {
            GetReplyListRespPB other = (GetReplyListRespPB)o;
            result = this.equals(this.base, other.base) && this.equals(this.replyList, other.replyList) && this.equals(this.hasMore, other.hasMore)
               && this.equals(this.replyCount, other.replyCount);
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
      // For an all-null response the result is 1369, because the null list adds 1 that is then
      // multiplied by 37 twice. That is nonzero, so it is cached.
      if(cached == 0) {
         int lastHash = 0;
         int fieldHash;
         if(this.base != null) {
            fieldHash = this.base.hashCode();
         } else {
            fieldHash = 0;
         }

         int combined = fieldHash * 37;
         // a missing list hashes as 1, other missing fields as 0
         if(this.replyList != null) {
            fieldHash = this.replyList.hashCode();
         } else {
            fieldHash = 1;
         }

         combined = (fieldHash + combined) * 37;
         if(this.hasMore != null) {
            fieldHash = this.hasMore.hashCode();
         } else {
            fieldHash = 0;
         }

         combined = (fieldHash + combined) * 37;
         if(this.replyCount != null) {
            lastHash = this.replyCount.hashCode();
         }

         // replyCount is added last, with no trailing multiply.
         cached = lastHash + combined;
         this.hashCode = cached;
         result = cached;
      } else {
         result = cached;
      }

      return result;
   }

   /**
    * Tag 2 wraps the list with immutableCopyOf before storing it; the raw List cast does not check
    * element types. A mismatched type throws ClassCastException, and unknown tags are ignored.
    */
   public final GetReplyListRespPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.base = (PbBaseRpcResult)value;
         break;
      case 2:
         this.replyList = immutableCopyOf((List)value);
         break;
      case 3:
         this.hasMore = (Boolean)value;
         break;
      case 4:
         this.replyCount = (Integer)value;
         break;
      default:
         return this;
      }

      return this;
   }

}
