/*
 * Holds six request values as a Wire message, under tags 1 to 6 in the order the fields are
 * declared: lastRewardId, toRewardId, pageSize, sceneCode, type and topic. fillTagValue routes
 * each decoded value by tag number. equals checks all six fields and hashCode folds them in the
 * same order with a multiplier of 37. The hash is cached in the inherited hashCode field after the
 * first computation, and nothing here resets it, so assign every field first.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetRewardInfoListReqPB extends Message {

   /**
    * None of these DEFAULT_ values is assigned in this class. A fresh instance has all six fields
    * null, and equals treats null as different from "" or 0.
    */
   public static final String DEFAULT_LASTREWARDID = "";
   public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
   public static final String DEFAULT_SCENECODE = "";
   public static final String DEFAULT_TOPIC = "";
   public static final String DEFAULT_TOREWARDID = "";
   public static final String DEFAULT_TYPE = "";
   /**
    * The TAG_ constants are listed alphabetically, not by number; the numbers match the case
    * labels in fillTagValue and the field order used by equals and hashCode.
    */
   public static final int TAG_LASTREWARDID = 1;
   public static final int TAG_PAGESIZE = 3;
   public static final int TAG_SCENECODE = 4;
   public static final int TAG_TOPIC = 6;
   public static final int TAG_TOREWARDID = 2;
   public static final int TAG_TYPE = 5;
   public String lastRewardId;
   public String toRewardId;
   public Integer pageSize;
   public String sceneCode;
   public String type;
   public String topic;


   public GetRewardInfoListReqPB() {}

   /**
    * Copies all six references from b; a null b leaves every field null, just like the no-argument
    * constructor.
    */
   public GetRewardInfoListReqPB(GetRewardInfoListReqPB b) {
      super();
      if(b != null) {
         this.lastRewardId = b.lastRewardId;
         this.toRewardId = b.toRewardId;
         this.pageSize = b.pageSize;
         this.sceneCode = b.sceneCode;
         this.type = b.type;
         this.topic = b.topic;
      }

   }

   /**
    * Returns true for the same instance and false for null or any other type; otherwise all six
    * fields are compared in tag order and the && chain stops at the first mismatch.
    */
   @Override
   public final boolean equals(Object o) {
      boolean result;
      if(o != this) {
         if(o instanceof GetRewardInfoListReqPB) {
            GetRewardInfoListReqPB other = (GetRewardInfoListReqPB)o;
            result = this.equals(this.lastRewardId, other.lastRewardId) && this.equals(this.toRewardId, other.toRewardId)
               && this.equals(this.pageSize, other.pageSize) && this.equals(this.sceneCode, other.sceneCode)
               && this.equals(this.type, other.type) && this.equals(this.topic, other.topic);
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
      // A cached 0 counts as not computed. With all six fields null the hash is 0, so it is
      // rebuilt on every call.
      if(cached == 0) {
         int lastHash = 0;
         int fieldHash;
         if(this.lastRewardId != null) {
            fieldHash = this.lastRewardId.hashCode();
         } else {
            fieldHash = 0;
         }

         int combined = fieldHash * 37;
         if(this.toRewardId != null) {
            fieldHash = this.toRewardId.hashCode();
         } else {
            fieldHash = 0;
         }

         // Example with only pageSize = 20 set: the first two steps stay 0, then (20+0)*37 = 740,
         // sceneCode gives 740*37 = 27380, type gives 27380*37 = 1013060, and adding 0 for topic
         // leaves 1013060.
         combined = (fieldHash + combined) * 37;
         if(this.pageSize != null) {
            fieldHash = this.pageSize.hashCode();
         } else {
            fieldHash = 0;
         }

         combined = (fieldHash + combined) * 37;
         if(this.sceneCode != null) {
            fieldHash = this.sceneCode.hashCode();
         } else {
            fieldHash = 0;
         }

         combined = (fieldHash + combined) * 37;
         if(this.type != null) {
            fieldHash = this.type.hashCode();
         } else {
            fieldHash = 0;
         }

         combined = (fieldHash + combined) * 37;
         if(this.topic != null) {
            lastHash = this.topic.hashCode();
         }

         // topic is added without the trailing multiply that the other fields get; int overflow
         // wraps silently in every step.
         cached = lastHash + combined;
         this.hashCode = cached;
         result = cached;
      } else {
         result = cached;
      }

      return result;
   }

   /**
    * Tags 1 to 6 each assign one field and return this; any other tag falls to the final return
    * with nothing changed. A value of the wrong type throws ClassCastException.
    */
   public final GetRewardInfoListReqPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.lastRewardId = (String)value;
         return this;
      case 2:
         this.toRewardId = (String)value;
         return this;
      case 3:
         this.pageSize = (Integer)value;
         return this;
      case 4:
         this.sceneCode = (String)value;
         return this;
      case 5:
         this.type = (String)value;
         return this;
      case 6:
         this.topic = (String)value;
         return this;
      default:
         break;
      }

      return this;
   }

}
