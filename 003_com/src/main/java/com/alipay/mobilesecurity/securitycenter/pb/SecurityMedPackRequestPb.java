/*
 * Carries nine optional string fields, userId through appVersion, plus a repeated list of
 * ExternKeyValueParam key-value pairs, as a Wire protobuf message. Instances are built field by
 * field, copied from another instance, or filled one tag at a time through fillTagValue, which
 * stores list values through immutableCopyOf. equals compares all ten fields. hashCode folds them
 * in declaration order with a multiplier of 37 and caches the result.
 */
package com.alipay.mobilesecurity.securitycenter.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SecurityMedPackRequestPb extends Message {
   /**
    * Tags 1 to 10 follow the order in which the fields are declared. fillTagValue repeats these
    * numbers as literals, so changing a tag means editing the annotation, the constant and the
    * switch case together.
    */
   public static final int TAG_USERID = 1;
   public static final int TAG_BIZID = 2;
   public static final int TAG_LOGINID = 3;
   public static final int TAG_MASKLOGINID = 4;
   public static final int TAG_TID = 5;
   public static final int TAG_APDID = 6;
   public static final int TAG_UMIDTOKEN = 7;
   public static final int TAG_APPKEY = 8;
   public static final int TAG_APPVERSION = 9;
   public static final int TAG_EXTERNPARAM = 10;
   @ProtoField(
      tag = 1,
      type = Datatype.STRING
   )
   public String userId;
   @ProtoField(
      tag = 2,
      type = Datatype.STRING
   )
   public String bizId;
   @ProtoField(
      tag = 3,
      type = Datatype.STRING
   )
   public String loginId;
   @ProtoField(
      tag = 4,
      type = Datatype.STRING
   )
   public String maskLoginId;
   @ProtoField(
      tag = 5,
      type = Datatype.STRING
   )
   public String tid;
   @ProtoField(
      tag = 6,
      type = Datatype.STRING
   )
   public String apdid;
   @ProtoField(
      tag = 7,
      type = Datatype.STRING
   )
   public String umidToken;
   @ProtoField(
      tag = 8,
      type = Datatype.STRING
   )
   public String appKey;
   @ProtoField(
      tag = 9,
      type = Datatype.STRING
   )
   public String appVersion;
   /**
    * This repeated field holds ExternKeyValueParam entries in order. It stays null until assigned,
    * and DEFAULT_EXTERNPARAM is an empty list that is never assigned here.
    */
   @ProtoField(
      tag = 10,
      label = Label.REPEATED
   )
   public List<ExternKeyValueParam> externParam;
   public static final String DEFAULT_USERID = "";
   public static final String DEFAULT_BIZID = "";
   public static final String DEFAULT_LOGINID = "";
   public static final String DEFAULT_MASKLOGINID = "";
   public static final String DEFAULT_TID = "";
   public static final String DEFAULT_APDID = "";
   public static final String DEFAULT_UMIDTOKEN = "";
   public static final String DEFAULT_APPKEY = "";
   public static final String DEFAULT_APPVERSION = "";
   public static final List<ExternKeyValueParam> DEFAULT_EXTERNPARAM = Collections.emptyList();

   public SecurityMedPackRequestPb() {
   }

   /**
    * The strings are assigned by reference, and only the externParam list goes through copyOf. A
    * null rhs leaves every field null.
    */
   public SecurityMedPackRequestPb(SecurityMedPackRequestPb rhs) {
      super();
      if (rhs != null) {
         this.userId = rhs.userId;
         this.bizId = rhs.bizId;
         this.loginId = rhs.loginId;
         this.maskLoginId = rhs.maskLoginId;
         this.tid = rhs.tid;
         this.apdid = rhs.apdid;
         this.umidToken = rhs.umidToken;
         this.appKey = rhs.appKey;
         this.appVersion = rhs.appVersion;
         this.externParam = copyOf(rhs.externParam);
      }

   }

   /**
    * Each case casts to the field's type, so a value of the wrong type throws ClassCastException.
    * An unknown tag is ignored, and the object itself is returned for chaining.
    */
   public final SecurityMedPackRequestPb fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.userId = (String)((String)value);
         break;
      case 2:
         this.bizId = (String)((String)value);
         break;
      case 3:
         this.loginId = (String)((String)value);
         break;
      case 4:
         this.maskLoginId = (String)((String)value);
         break;
      case 5:
         this.tid = (String)((String)value);
         break;
      case 6:
         this.apdid = (String)((String)value);
         break;
      case 7:
         this.umidToken = (String)((String)value);
         break;
      case 8:
         this.appKey = (String)((String)value);
         break;
      case 9:
         this.appVersion = (String)((String)value);
         break;
      case 10:
         // Unlike the string cases, the list is passed through immutableCopyOf rather than stored
         // as given.
         this.externParam = immutableCopyOf((List)value);
      }

      return this;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof SecurityMedPackRequestPb)) {
         return false;
      } else {
         SecurityMedPackRequestPb o = (SecurityMedPackRequestPb)obj;
         // The comparison stops at the first unequal field and uses the two-argument equals helper
         // inherited from Message.
         return this.equals(this.userId, o.userId) && this.equals(this.bizId, o.bizId) && this.equals(this.loginId, o.loginId) && this.equals(this.maskLoginId, o.maskLoginId) && this.equals(this.tid, o.tid) && this.equals(this.apdid, o.apdid) && this.equals(this.umidToken, o.umidToken) && this.equals(this.appKey, o.appKey) && this.equals(this.appVersion, o.appVersion) && this.equals(this.externParam, o.externParam);
      }
   }

   @Override
   public final int hashCode() {
      // A value of 0 marks the cached hash as not yet computed. Null strings add 0 but a null
      // externParam adds 1, so a request with every field null hashes to 1 and is cached after the
      // first call.
      int result = this.hashCode;
      if (result == 0) {
         int ___hash = this.userId != null?this.userId.hashCode():0;
         ___hash = ___hash * 37 + (this.bizId != null?this.bizId.hashCode():0);
         ___hash = ___hash * 37 + (this.loginId != null?this.loginId.hashCode():0);
         ___hash = ___hash * 37 + (this.maskLoginId != null?this.maskLoginId.hashCode():0);
         ___hash = ___hash * 37 + (this.tid != null?this.tid.hashCode():0);
         ___hash = ___hash * 37 + (this.apdid != null?this.apdid.hashCode():0);
         ___hash = ___hash * 37 + (this.umidToken != null?this.umidToken.hashCode():0);
         ___hash = ___hash * 37 + (this.appKey != null?this.appKey.hashCode():0);
         ___hash = ___hash * 37 + (this.appVersion != null?this.appVersion.hashCode():0);
         // Example: userId "a" with everything else null gives 97 multiplied by 37 nine times,
         // wrapping on int overflow, and then 1 added for the null list.
         ___hash = ___hash * 37 + (this.externParam != null?this.externParam.hashCode():1);
         this.hashCode = result = ___hash;
      }

      return result;
   }
}
