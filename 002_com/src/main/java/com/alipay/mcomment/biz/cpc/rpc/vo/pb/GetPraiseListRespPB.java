/*
 * Holds a response as a Wire message: a PbBaseRpcResult, a raw praiseList, a hasMore flag and a
 * praiseCount, under tags 1 to 4 in that order. fillTagValue sets one field per call and passes a
 * list through immutableCopyOf before storing it. equals compares all four fields, including the
 * list. hashCode caches its result in the inherited field, so set fields first.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetPraiseListRespPB extends Message {

   /**
    * These defaults are assigned in the static block below and are never used to fill fields; a
    * new instance still starts with every field null.
    */
   public static final Boolean DEFAULT_HASMORE;
   public static final Integer DEFAULT_PRAISECOUNT;
   public static final List DEFAULT_PRAISELIST;
   public static final int TAG_BASE = 1;
   public static final int TAG_HASMORE = 3;
   public static final int TAG_PRAISECOUNT = 4;
   public static final int TAG_PRAISELIST = 2;
   public PbBaseRpcResult base;
   public Boolean hasMore;
   public Integer praiseCount;
   public List praiseList;


   static {
      DEFAULT_HASMORE = Boolean.valueOf(false);
      DEFAULT_PRAISECOUNT = Integer.valueOf(0);
      DEFAULT_PRAISELIST = Collections.emptyList();
   }

   public GetPraiseListRespPB() {}

   /**
    * base is copied as a shared reference, while praiseList goes through the inherited copyOf
    * helper. A null b leaves all fields null.
    */
   public GetPraiseListRespPB(GetPraiseListRespPB b) {
      super();
      if(b != null) {
         this.base = b.base;
         this.praiseList = copyOf(b.praiseList);
         this.hasMore = b.hasMore;
         this.praiseCount = b.praiseCount;
      }

   }

   /**
    * Returns true for the same instance and false for null or a different type; otherwise base,
    * praiseList, hasMore and praiseCount must all be equal.
    */
   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o != this) {
         if(o instanceof GetPraiseListRespPB) {
            GetPraiseListRespPB other = (GetPraiseListRespPB)o;
            result = this.equals(this.base, other.base) && this.equals(this.praiseList, other.praiseList) && this.equals(this.hasMore, other.hasMore)
               && this.equals(this.praiseCount, other.praiseCount);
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
      // With every field null the hash is ((0 + 1)*37 + 0)*37 + 0 = 1369. That is nonzero, so even
      // an empty response gets cached after the first call.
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
         if(this.praiseList != null) {
            fieldHash = this.praiseList.hashCode();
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
         if(this.praiseCount != null) {
            lastHash = this.praiseCount.hashCode();
         }

         // The final field is added without another multiply by 37.
         cached = lastHash + combined;
         this.hashCode = cached;
         result = cached;
      } else {
         result = cached;
      }

      return result;
   }

   /**
    * A wrong value type throws ClassCastException. The cast to raw List does not check element
    * types. Unknown tags return this unchanged.
    */
   public final GetPraiseListRespPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.base = (PbBaseRpcResult)value;
         break;
      case 2:
         this.praiseList = immutableCopyOf((List)value);
         break;
      case 3:
         this.hasMore = (Boolean)value;
         break;
      case 4:
         this.praiseCount = (Integer)value;
         break;
      default:
         return this;
      }

      return this;
   }

}
