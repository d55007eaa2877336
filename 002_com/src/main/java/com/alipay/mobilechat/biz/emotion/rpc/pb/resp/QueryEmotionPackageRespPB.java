/*
 * Carries the response to a query for a single emotion package as a Wire protobuf message: a
 * success flag, a result code, a result description and one nested EmotionPackageDetailVOPB under
 * tag 4. Fields are filled by fillTagValue or the copy constructor. equals and hashCode cover the
 * same four fields in tag order, so they also compare and hash the nested message.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;

public final class QueryEmotionPackageRespPB extends Message {
   public static final Boolean DEFAULT_SUCCESS = false;
   public static final Integer DEFAULT_RESULTCODE = 0;
   public static final String DEFAULT_RESULTDESC = "";
   public static final int TAG_SUCCESS = 1;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_RESULTDESC = 3;
   public static final int TAG_EMOTIONPACKAGEDETAILVOS = 4;
   public Boolean success;
   public Integer resultCode;
   public String resultDesc;
   /**
    * Holds one nested message, set only through tag 4 or the copy constructor.
    */
   public EmotionPackageDetailVOPB emotionPackageDetailVOs;

   public QueryEmotionPackageRespPB() {
   }

   /**
    * A null source leaves all fields null. The nested message is assigned by reference, so both
    * responses share it.
    */
   public QueryEmotionPackageRespPB(QueryEmotionPackageRespPB source) {
      super();
      if (source != null) {
         this.success = source.success;
         this.resultCode = source.resultCode;
         this.resultDesc = source.resultDesc;
         this.emotionPackageDetailVOs = source.emotionPackageDetailVOs;
      }

   }

   /**
    * Tag 4 expects an EmotionPackageDetailVOPB and throws ClassCastException on anything else.
    * Unknown tags change nothing.
    */
   public final QueryEmotionPackageRespPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.success = (Boolean)value;
         break;
      case 2:
         this.resultCode = (Integer)value;
         break;
      case 3:
         this.resultDesc = (String)value;
         break;
      case 4:
         this.emotionPackageDetailVOs = (EmotionPackageDetailVOPB)value;
      }

      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return !(other instanceof QueryEmotionPackageRespPB) ? false : equals(this.success, ((QueryEmotionPackageRespPB)other).success) && equals(this.resultCode, ((QueryEmotionPackageRespPB)other).resultCode) && equals(this.resultDesc, ((QueryEmotionPackageRespPB)other).resultDesc) && equals(this.emotionPackageDetailVOs, ((QueryEmotionPackageRespPB)other).emotionPackageDetailVOs);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         result = this.success != null ? this.success.hashCode() : 0;
         result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
         result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
         // Calls the nested message's hashCode, which that message caches itself, so this hash
         // stays valid only while the nested fields do not change.
         result = result * 37 + (this.emotionPackageDetailVOs != null ? this.emotionPackageDetailVOs.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }
}
