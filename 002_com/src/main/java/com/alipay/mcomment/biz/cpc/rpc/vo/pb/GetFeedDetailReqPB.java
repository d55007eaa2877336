/*
 * Holds two string values, feedId and sceneCode, as a Wire message under tag numbers 1 and 2, and
 * fillTagValue uses those numbers to put a decoded value into the matching field. equals and
 * hashCode both cover the two fields, so requests with equal values match as map or set keys. The
 * hash is cached on first use and nothing here clears it, so set fields before hashCode is first
 * read.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetFeedDetailReqPB extends Message {

   /**
    * These DEFAULT_ values are never assigned to the fields, so a new instance starts with both
    * fields null.
    */
   public static final String DEFAULT_FEEDID = "";
   public static final String DEFAULT_SCENECODE = "";
   public static final int TAG_FEEDID = 1;
   public static final int TAG_SCENECODE = 2;
   public String feedId;
   public String sceneCode;


   public GetFeedDetailReqPB() {}

   /**
    * Copies both references from b; a null b leaves both fields null.
    */
   public GetFeedDetailReqPB(GetFeedDetailReqPB b) {
      super();
      if(b != null) {
         this.feedId = b.feedId;
         this.sceneCode = b.sceneCode;
      }

   }

   /**
    * Returns true at once for the same instance and false for null or any other type; otherwise
    * both fields are compared through the inherited two-argument equals.
    */
   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o != this) {
         if(o instanceof GetFeedDetailReqPB) {
            GetFeedDetailReqPB other = (GetFeedDetailReqPB)o;
            result = this.equals(this.feedId, other.feedId) && this.equals(this.sceneCode, other.sceneCode);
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
      // The inherited hashCode field is the cache, with 0 meaning not yet computed. If both fields
      // are null the result is 0, so it is recomputed on every call.
      int cached = this.hashCode;
      int result;
      if(cached == 0) {
         int lastHash = 0;
         int fieldHash;
         if(this.feedId != null) {
            fieldHash = this.feedId.hashCode();
         } else {
            fieldHash = 0;
         }

         // Example: feedId "a" (hash 97) and sceneCode null give 97 * 37 + 0 = 3589.
         int combined = fieldHash * 37;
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
    * Tag 1 sets feedId and tag 2 sets sceneCode; any other tag is ignored. A non-String value
    * throws ClassCastException. Returns this so calls can be chained.
    */
   public final GetFeedDetailReqPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.feedId = (String)value;
         break;
      case 2:
         this.sceneCode = (String)value;
         break;
      default:
         break;
      }

      return this;
   }

}
