/*
 * Carries the response to an emotion package list query as a Wire protobuf message: a success
 * flag, a result code, a result description, a Long version and a list of brief package records,
 * tagged 1 to 5. Fields are set through fillTagValue or copied from another instance. equals and
 * hashCode read all five fields in tag order, and the hash is cached in the inherited hashCode
 * field once it is computed.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryEmotionPackageListRespPB extends Message {
   public static final Boolean DEFAULT_SUCCESS = false;
   public static final Integer DEFAULT_RESULTCODE = 0;
   public static final String DEFAULT_RESULTDESC = "";
   public static final Long DEFAULT_VERSION = 0L;
   public static final List DEFAULT_EMOTIONPACKAGEBRIEFVOS = Collections.emptyList();
   public static final int TAG_SUCCESS = 1;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_RESULTDESC = 3;
   public static final int TAG_VERSION = 4;
   public static final int TAG_EMOTIONPACKAGEBRIEFVOS = 5;
   public Boolean success;
   public Integer resultCode;
   public String resultDesc;
   public Long version;
   /**
    * Raw List, so the element type is not fixed here and readers cast each element themselves.
    */
   public List emotionPackageBriefVOs;

   public QueryEmotionPackageListRespPB() {
   }

   /**
    * A null source leaves every field null. The scalar fields are assigned directly, while the
    * list goes through copyOf.
    */
   public QueryEmotionPackageListRespPB(QueryEmotionPackageListRespPB source) {
      super();
      if (source != null) {
         this.success = source.success;
         this.resultCode = source.resultCode;
         this.resultDesc = source.resultDesc;
         this.version = source.version;
         this.emotionPackageBriefVOs = copyOf(source.emotionPackageBriefVOs);
      }

   }

   /**
    * Tag 5 passes the list through immutableCopyOf, and tags 1 to 4 store the value as given.
    * Returns this for chaining, and unknown tags leave the message untouched.
    */
   public final QueryEmotionPackageListRespPB fillTagValue(int tag, Object value) {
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
         this.version = (Long)value;
         break;
      case 5:
         this.emotionPackageBriefVOs = immutableCopyOf((List)value);
      }

      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return !(other instanceof QueryEmotionPackageListRespPB) ? false : equals(this.success, ((QueryEmotionPackageListRespPB)other).success) && equals(this.resultCode, ((QueryEmotionPackageListRespPB)other).resultCode) && equals(this.resultDesc, ((QueryEmotionPackageListRespPB)other).resultDesc) && equals(this.version, ((QueryEmotionPackageListRespPB)other).version) && equals(this.emotionPackageBriefVOs, ((QueryEmotionPackageListRespPB)other).emotionPackageBriefVOs);
      }
   }

   @Override
   public final int hashCode() {
      // Example: with every field null the first four steps give 0 and the list step adds 1, so
      // the hash is 1 and is cached.
      int result = this.hashCode;
      if (result == 0) {
         result = this.success != null ? this.success.hashCode() : 0;
         result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
         result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
         result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
         // a null list hashes as 1
         result = result * 37 + (this.emotionPackageBriefVOs != null ? this.emotionPackageBriefVOs.hashCode() : 1);
         this.hashCode = result;
      }

      return result;
   }
}
