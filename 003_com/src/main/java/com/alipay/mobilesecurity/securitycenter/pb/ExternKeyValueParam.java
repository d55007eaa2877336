/*
 * Carries one string key and one string value as a Wire protobuf message, which is the element
 * type of the externParam list in SecurityMedPackRequestPb. It can be copied, filled by tag
 * number, compared and hashed on both fields.
 */
package com.alipay.mobilesecurity.securitycenter.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ExternKeyValueParam extends Message {
   public static final int TAG_KEY = 1;
   public static final int TAG_VALUE = 2;
   @ProtoField(
      tag = 1,
      type = Datatype.STRING
   )
   public String key;
   @ProtoField(
      tag = 2,
      type = Datatype.STRING
   )
   public String value;
   public static final String DEFAULT_KEY = "";
   public static final String DEFAULT_VALUE = "";

   public ExternKeyValueParam() {
   }

   public ExternKeyValueParam(ExternKeyValueParam rhs) {
      super();
      if (rhs != null) {
         this.key = rhs.key;
         this.value = rhs.value;
      }

   }

   /**
    * The literal tags 1 and 2 match TAG_KEY and TAG_VALUE. Any other tag is ignored, and a value
    * that is not a String throws ClassCastException.
    */
   public final ExternKeyValueParam fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.key = (String)((String)value);
         break;
      case 2:
         this.value = (String)((String)value);
      }

      return this;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ExternKeyValueParam)) {
         return false;
      } else {
         ExternKeyValueParam o = (ExternKeyValueParam)obj;
         return this.equals(this.key, o.key) && this.equals(this.value, o.value);
      }
   }

   @Override
   public final int hashCode() {
      // Example: key "a" with a null value gives 97 * 37 + 0 = 3589, which is cached for later
      // calls. When both fields are null the hash is 0, which counts as uncached and is recomputed
      // on every call.
      int result = this.hashCode;
      if (result == 0) {
         int ___hash = this.key != null?this.key.hashCode():0;
         ___hash = ___hash * 37 + (this.value != null?this.value.hashCode():0);
         this.hashCode = result = ___hash;
      }

      return result;
   }
}
