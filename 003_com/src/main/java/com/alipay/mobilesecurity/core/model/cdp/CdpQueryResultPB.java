/*
 * Holds a query result as a Wire protobuf message with a success flag, a result code, a message
 * text and a nested MapStringString of extra string pairs. It can be built field by field, copied
 * from another instance, or filled one tag at a time through fillTagValue. equals and hashCode
 * both cover all four fields.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class CdpQueryResultPB extends Message {
   public static final int TAG_SUCCESS = 1;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_MESSAGE = 3;
   public static final int TAG_EXTERNPARAM = 4;
   @ProtoField(
      tag = 1,
      type = Datatype.BOOL
   )
   public Boolean success;
   @ProtoField(
      tag = 2,
      type = Datatype.STRING
   )
   public String resultCode;
   @ProtoField(
      tag = 3,
      type = Datatype.STRING
   )
   public String message;
   @ProtoField(
      tag = 4
   )
   public MapStringString externParam;
   /**
    * The no-arg constructor leaves every field null, and these defaults are not assigned anywhere
    * in this class.
    */
   public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
   public static final String DEFAULT_RESULTCODE = "";
   public static final String DEFAULT_MESSAGE = "";

   public CdpQueryResultPB() {
   }

   /**
    * This is a shallow copy: a null rhs gives an all-null message, and externParam ends up as the
    * same map object that rhs holds.
    */
   public CdpQueryResultPB(CdpQueryResultPB rhs) {
      super();
      if (rhs != null) {
         this.success = rhs.success;
         this.resultCode = rhs.resultCode;
         this.message = rhs.message;
         this.externParam = rhs.externParam;
      }

   }

   /**
    * Each case casts value to the field's type, so a value of the wrong type throws
    * ClassCastException. An unknown tag changes nothing, and this is returned for chaining.
    */
   public final CdpQueryResultPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case TAG_SUCCESS:
         this.success = ((Boolean)value);
         break;
      case TAG_RESULTCODE:
         this.resultCode = ((String)value);
         break;
      case TAG_MESSAGE:
         this.message = ((String)value);
         break;
      case TAG_EXTERNPARAM:
         this.externParam = ((MapStringString)value);
      }

      return this;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof CdpQueryResultPB)) {
         return false;
      } else {
         CdpQueryResultPB o = (CdpQueryResultPB)obj;
         return this.equals(this.success, o.success) && this.equals(this.resultCode, o.resultCode) && this.equals(this.message, o.message) && this.equals(this.externParam, o.externParam);
      }
   }

   @Override
   public final int hashCode() {
      // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
      // message whose hash comes to 0, for example one with every field null, is rehashed on every
      // call.
      int result = this.hashCode;
      if (result == 0) {
         int ___hash = this.success != null?this.success.hashCode():0;
         ___hash = ___hash * 37 + (this.resultCode != null?this.resultCode.hashCode():0);
         ___hash = ___hash * 37 + (this.message != null?this.message.hashCode():0);
         ___hash = ___hash * 37 + (this.externParam != null?this.externParam.hashCode():0);
         this.hashCode = result = ___hash;
      }

      return result;
   }
}
