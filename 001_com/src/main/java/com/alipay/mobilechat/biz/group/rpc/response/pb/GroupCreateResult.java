/*
 * Response message built on Wire's Message class, holding one nested GroupVO together with a
 * success flag, result code and result text. Here group takes tag 1 and success tag 2.
 * fillTagValue routes a value to a field by tag, and the copy constructor duplicates another
 * instance's references. equals and hashCode follow the tag order, and hashCode caches its result
 * in the inherited field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class GroupCreateResult extends Message {
   public static final Integer DEFAULT_RESULTCODE;
   public static final String DEFAULT_RESULTDESC = "";
   public static final Boolean DEFAULT_SUCCESS;
   public static final int TAG_GROUP = 1;
   public static final int TAG_RESULTCODE = 3;
   public static final int TAG_RESULTDESC = 4;
   public static final int TAG_SUCCESS = 2;
   /**
    * A single nested message rather than a list, so it has no list default and no copyOf step.
    */
   @ProtoField(
      tag = 1
   )
   public GroupVO group;
   @ProtoField(
      tag = 3,
      type = Datatype.INT32
   )
   public Integer resultCode;
   @ProtoField(
      tag = 4,
      type = Datatype.STRING
   )
   public String resultDesc;
   @ProtoField(
      tag = 2,
      type = Datatype.BOOL
   )
   public Boolean success;

   static {
      DEFAULT_SUCCESS = Boolean.valueOf(false);
      DEFAULT_RESULTCODE = Integer.valueOf(0);
   }

   public GroupCreateResult() {
   }

   /**
    * Shares the source's GroupVO object instead of copying it, so both results then refer to the
    * same group instance. A null argument leaves all four fields null.
    */
   public GroupCreateResult(GroupCreateResult result) {
      super();
      if(result != null) {
         this.group = result.group;
         this.success = result.success;
         this.resultCode = result.resultCode;
         this.resultDesc = result.resultDesc;
      }

   }

   /**
    * Compares identity, then type, then group, success, resultCode and resultDesc in tag order.
    */
   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GroupCreateResult)) {
         return false;
      } else {
         GroupCreateResult result = (GroupCreateResult)other;
         if(equals(this.group, result.group) && equals(this.success, result.success) && equals(this.resultCode, result.resultCode) && equals(this.resultDesc, result.resultDesc)) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Sets the field for tag 1 to 4 and returns this. Tag 1 expects a GroupVO and stores it
    * directly. Other tags are ignored, and a mistyped value throws ClassCastException.
    */
   public final GroupCreateResult fillTagValue(int fieldTag, Object value) {
      switch(fieldTag) {
      case 1:
         this.group = (GroupVO)value;
         break;
      case 2:
         this.success = (Boolean)value;
         break;
      case 3:
         this.resultCode = (Integer)value;
         break;
      case 4:
         this.resultDesc = (String)value;
      }

      return this;
   }

   /**
    * Uses 0 for each null field. With only success set to false (hash 1237): (0 + (1237 +
    * 0*37)*37)*37 + 0 = 1237*1369 = 1693453, which is then cached. An all-null result hashes to 0
    * and is recomputed on every call.
    */
   @Override
   public final int hashCode() {
      int resultDescHash = 0;
      int cached = this.hashCode;
      int result = cached;
      if(cached == 0) {
         int groupHash;
         if(this.group != null) {
            groupHash = this.group.hashCode();
         } else {
            groupHash = 0;
         }

         int successHash;
         if(this.success != null) {
            successHash = this.success.hashCode();
         } else {
            successHash = 0;
         }

         int resultCodeHash;
         if(this.resultCode != null) {
            resultCodeHash = this.resultCode.hashCode();
         } else {
            resultCodeHash = 0;
         }

         if(this.resultDesc != null) {
            resultDescHash = this.resultDesc.hashCode();
         }

         result = (resultCodeHash + (successHash + groupHash * 37) * 37) * 37 + resultDescHash;
         // This cache is not cleared by fillTagValue or by direct field writes.
         this.hashCode = result;
      }

      return result;
   }
}
