/*
 * Holds a response as a Wire message: a PbBaseRpcResult under tag 1, a NewsfeedDetailPB under tag
 * 3 and an ext string under tag 4, with no field for tag 2. fillTagValue fills the fields one tag
 * at a time. equals and hashCode cover all three fields in the order base, newsfeedDetail, ext.
 * The hash is cached on first use, so set fields before it is read.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetFeedDetailRespPB extends Message {

   public static final String DEFAULT_EXT = "";
   public static final int TAG_BASE = 1;
   public static final int TAG_EXT = 4;
   public static final int TAG_NEWSFEEDDETAIL = 3;
   public PbBaseRpcResult base;
   public String ext;
   public NewsfeedDetailPB newsfeedDetail;


   public GetFeedDetailRespPB() {}

   /**
    * Copies the three references unchanged, so b and the new instance share the same base and
    * newsfeedDetail objects; a null b leaves all fields null.
    */
   public GetFeedDetailRespPB(GetFeedDetailRespPB b) {
      super();
      if(b != null) {
         this.base = b.base;
         this.newsfeedDetail = b.newsfeedDetail;
         this.ext = b.ext;
      }

   }

   /**
    * Returns true for the same instance and false for null or another type; otherwise base,
    * newsfeedDetail and ext must all match.
    */
   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o != this) {
         if(o instanceof GetFeedDetailRespPB) {
            GetFeedDetailRespPB other = (GetFeedDetailRespPB)o;
            result = this.equals(this.base, other.base) && this.equals(this.newsfeedDetail, other.newsfeedDetail) && this.equals(this.ext, other.ext);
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
      // Zero marks an empty cache. Three null fields hash to 0, which therefore never sticks and
      // is recomputed on every call.
      if(cached == 0) {
         int lastHash = 0;
         int fieldHash;
         if(this.base != null) {
            fieldHash = this.base.hashCode();
         } else {
            fieldHash = 0;
         }

         int combined = fieldHash * 37;
         if(this.newsfeedDetail != null) {
            fieldHash = this.newsfeedDetail.hashCode();
         } else {
            fieldHash = 0;
         }

         // The running total is multiplied by 37 before each next field is added, so equal values
         // in different fields give different hashes; int overflow simply wraps.
         combined = (fieldHash + combined) * 37;
         if(this.ext != null) {
            lastHash = this.ext.hashCode();
         }

         cached = combined + lastHash;
         this.hashCode = cached;
         result = cached;
      } else {
         result = cached;
      }

      return result;
   }

   public final GetFeedDetailRespPB fillTagValue(int tag, Object value) {
      // Tag 2 falls into default and is ignored like any unknown tag. Case 4 needs no break
      // because it is last. A value of the wrong type throws ClassCastException.
      switch(tag) {
      case 1:
         this.base = (PbBaseRpcResult)value;
         break;
      case 2:
      default:
         break;
      case 3:
         this.newsfeedDetail = (NewsfeedDetailPB)value;
         break;
      case 4:
         this.ext = (String)value;
      }

      return this;
   }

}
