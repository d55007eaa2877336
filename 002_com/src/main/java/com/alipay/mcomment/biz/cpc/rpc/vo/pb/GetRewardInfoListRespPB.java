/*
 * Holds a response as a Wire message: a PbBaseRpcResult, a raw rewardInfoList, a hasMore flag and
 * a rewardCount, under tags 1 to 4. fillTagValue sets one field per call and passes a list through
 * immutableCopyOf. equals and hashCode both walk the four fields in tag order, and the hash is
 * cached in the inherited field after its first computation. Set fields before hashing.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetRewardInfoListRespPB extends Message {

   /**
    * These constants are set in the static block below and are not copied into instances; a new
    * response has every field null.
    */
   public static final Boolean DEFAULT_HASMORE;
   public static final Integer DEFAULT_REWARDCOUNT;
   public static final List DEFAULT_REWARDINFOLIST;
   public static final int TAG_BASE = 1;
   public static final int TAG_HASMORE = 3;
   public static final int TAG_REWARDCOUNT = 4;
   public static final int TAG_REWARDINFOLIST = 2;
   public PbBaseRpcResult base;
   public Boolean hasMore;
   public Integer rewardCount;
   public List rewardInfoList;


   static {
      DEFAULT_HASMORE = Boolean.valueOf(false);
      DEFAULT_REWARDCOUNT = Integer.valueOf(0);
      DEFAULT_REWARDINFOLIST = Collections.emptyList();
   }

   public GetRewardInfoListRespPB() {}

   /**
    * base is shared with b and rewardInfoList goes through the inherited copyOf helper. A null b
    * leaves all four fields null.
    */
   public GetRewardInfoListRespPB(GetRewardInfoListRespPB b) {
      super();
      if(b != null) {
         this.base = b.base;
         this.rewardInfoList = copyOf(b.rewardInfoList);
         this.hasMore = b.hasMore;
         this.rewardCount = b.rewardCount;
      }

   }

   /**
    * Returns true for the same instance and false for null or another type; otherwise base,
    * rewardInfoList, hasMore and rewardCount must all be equal.
    */
   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o != this) {
         if(o instanceof GetRewardInfoListRespPB) {
            GetRewardInfoListRespPB other = (GetRewardInfoListRespPB)o;
            result = this.equals(this.base, other.base) && this.equals(this.rewardInfoList, other.rewardInfoList) && this.equals(this.hasMore, other.hasMore)
               && this.equals(this.rewardCount, other.rewardCount);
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
      // Example: hasMore true (Boolean hash 1231) and the rest null: 0, then (1+0)*37 = 37, then
      // (1231+37)*37 = 46916, plus 0 for rewardCount gives 46916, which is cached.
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
         if(this.rewardInfoList != null) {
            fieldHash = this.rewardInfoList.hashCode();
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
         if(this.rewardCount != null) {
            lastHash = this.rewardCount.hashCode();
         }

         // rewardCount is added last, without another multiply by 37.
         cached = lastHash + combined;
         this.hashCode = cached;
         result = cached;
      } else {
         result = cached;
      }

      return result;
   }

   /**
    * Tag 2 stores the list only after immutableCopyOf; the raw List cast does not check element
    * types. A wrong value type throws ClassCastException, and an unknown tag returns this
    * untouched.
    */
   public final GetRewardInfoListRespPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.base = (PbBaseRpcResult)value;
         break;
      case 2:
         this.rewardInfoList = immutableCopyOf((List)value);
         break;
      case 3:
         this.hasMore = (Boolean)value;
         break;
      case 4:
         this.rewardCount = (Integer)value;
         break;
      default:
         return this;
      }

      return this;
   }

}
