/*
 * Holds four nullable result fields as a Wire protobuf message: a success flag, a result code, a
 * message text and a url string. It can be copied field by field, filled by tag number through
 * fillTagValue, compared on all four fields and hashed with a cached fold that multiplies by 37.
 */
package com.alipay.mobilesecurity.securitycenter.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class SecurityMedPackResponsePb extends Message {
   public static final int TAG_SUCCESS = 1;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_MESSAGE = 3;
   public static final int TAG_URL = 4;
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
      tag = 4,
      type = Datatype.STRING
   )
   public String url;
   /**
    * No constructor here applies these defaults, so an unset success stays null rather than false.
    */
   public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
   public static final String DEFAULT_RESULTCODE = "";
   public static final String DEFAULT_MESSAGE = "";
   public static final String DEFAULT_URL = "";

   public SecurityMedPackResponsePb() {
   }

   /**
    * All four fields are copied by reference, and a null rhs gives an instance with every field
    * null.
    */
   public SecurityMedPackResponsePb(SecurityMedPackResponsePb rhs) {
      super();
      if (rhs != null) {
         this.success = rhs.success;
         this.resultCode = rhs.resultCode;
         this.message = rhs.message;
         this.url = rhs.url;
      }

   }

   /**
    * Tags 1 to 4 match the TAG_ constants. A value of the wrong type throws ClassCastException,
    * and any other tag leaves the object unchanged.
    */
   public final SecurityMedPackResponsePb fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.success = (Boolean)((Boolean)value);
         break;
      case 2:
         this.resultCode = (String)((String)value);
         break;
      case 3:
         this.message = (String)((String)value);
         break;
      case 4:
         this.url = (String)((String)value);
      }

      return this;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof SecurityMedPackResponsePb)) {
         return false;
      } else {
         SecurityMedPackResponsePb o = (SecurityMedPackResponsePb)obj;
         return this.equals(this.success, o.success) && this.equals(this.resultCode, o.resultCode) && this.equals(this.message, o.message) && this.equals(this.url, o.url);
      }
   }

   @Override
   public final int hashCode() {
      // Example: success true with the other fields null starts from Boolean.TRUE's hash of 1231,
      // then 1231 * 37 * 37 * 37 = 62353843 is cached. When every field is null the result is 0,
      // which is rehashed on each call.
      int result = this.hashCode;
      if (result == 0) {
         int ___hash = this.success != null?this.success.hashCode():0;
         ___hash = ___hash * 37 + (this.resultCode != null?this.resultCode.hashCode():0);
         ___hash = ___hash * 37 + (this.message != null?this.message.hashCode():0);
         ___hash = ___hash * 37 + (this.url != null?this.url.hashCode():0);
         this.hashCode = result = ___hash;
      }

      return result;
   }
}
