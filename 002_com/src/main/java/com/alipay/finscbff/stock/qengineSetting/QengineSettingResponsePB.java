/*
 * Wire protobuf message holding the result of a settings query: a success flag, result code,
 * description and view text, a show type, rpcEnabled, rpcInterval and a cache version. Its fields
 * are public and are filled either directly or by tag through fillTagValue. equals and hashCode
 * cover all eight fields. The hash is computed once and kept in the inherited hashCode field, so
 * every field should be set before the first hashCode call.
 */
package com.alipay.finscbff.stock.qengineSetting;

import com.squareup.wire.Message;

public final class QengineSettingResponsePB extends Message {
   /**
    * The constructors and fillTagValue never assign these DEFAULT_ values, so an unset field stays
    * null. Code that reads a field and wants a default has to use these constants itself.
    */
   public static final String DEFAULT_CACHEVERSION = "";
   public static final String DEFAULT_RESULTCODE = "";
   public static final String DEFAULT_RESULTDESC = "";
   public static final String DEFAULT_RESULTVIEW = "";
   public static final Integer DEFAULT_RPCINTERVAL = 0;
   public static final Boolean DEFAULT_SUCCESS = false;
   /**
    * These are the wire field numbers, and they must match the literal case labels in
    * fillTagValue.
    */
   public static final int TAG_CACHEVERSION = 8;
   public static final int TAG_RESULTCODE = 2;
   public static final int TAG_RESULTDESC = 3;
   public static final int TAG_RESULTVIEW = 4;
   public static final int TAG_RPCENABLED = 6;
   public static final int TAG_RPCINTERVAL = 7;
   public static final int TAG_SHOWTYPE = 5;
   public static final int TAG_SUCCESS = 1;
   public String cacheVersion;
   public String resultCode;
   public String resultDesc;
   public String resultView;
   public Boolean rpcEnabled;
   public Integer rpcInterval;
   public Integer showType;
   public Boolean success;
   public static final Integer DEFAULT_SHOWTYPE = 0;
   public static final Boolean DEFAULT_RPCENABLED = false;

   public QengineSettingResponsePB() {
   }

   /**
    * Copies each field of pb by reference. A null pb leaves every field null, the same as the
    * no-arg constructor.
    */
   public QengineSettingResponsePB(QengineSettingResponsePB pb) {
      super();
      if (pb != null) {
         this.success = pb.success;
         this.resultCode = pb.resultCode;
         this.resultDesc = pb.resultDesc;
         this.resultView = pb.resultView;
         this.showType = pb.showType;
         this.rpcEnabled = pb.rpcEnabled;
         this.rpcInterval = pb.rpcInterval;
         this.cacheVersion = pb.cacheVersion;
      }

   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof QengineSettingResponsePB)) {
         return false;
      } else {
         QengineSettingResponsePB pb = (QengineSettingResponsePB)other;
         // Compares the fields in declaration order with Message's two-argument equals and stops
         // at the first pair that differs.
         return !this.equals(this.success, pb.success)?false:(!this.equals(this.resultCode, pb.resultCode)?false:(!this.equals(this.resultDesc, pb.resultDesc)?false:(!this.equals(this.resultView, pb.resultView)?false:(!this.equals(this.showType, pb.showType)?false:(!this.equals(this.rpcEnabled, pb.rpcEnabled)?false:(!this.equals(this.rpcInterval, pb.rpcInterval)?false:this.equals(this.cacheVersion, pb.cacheVersion)))))));
      }
   }

   /**
    * Stores value in the field whose tag matches and returns this, so calls can be chained. An
    * unknown tag is ignored, and a value of the wrong type throws ClassCastException at the cast.
    */
   public final QengineSettingResponsePB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.success = (Boolean)value;
         break;
      case 2:
         this.resultCode = (String)value;
         break;
      case 3:
         this.resultDesc = (String)value;
         break;
      case 4:
         this.resultView = (String)value;
         break;
      case 5:
         this.showType = (Integer)value;
         break;
      case 6:
         this.rpcEnabled = (Boolean)value;
         break;
      case 7:
         this.rpcInterval = (Integer)value;
         break;
      case 8:
         this.cacheVersion = (String)value;
      }

      return this;
   }

   public final int hashCode() {
      int cached = this.hashCode;
      int result = cached;
      // Zero means no hash is stored yet, so a message whose fields are all null hashes to 0 and
      // is recomputed on every call. Writing a field after the first call does not reset the
      // stored value.
      if(cached == 0) {
         int fieldHash;
         if(this.success != null) {
            fieldHash = this.success.hashCode();
         } else {
            fieldHash = 0;
         }

         // Each step multiplies the running total by 37 and adds the next field's hash, with null
         // counting as 0. With only cacheVersion set to "a", the result is 97.
         int first = fieldHash * 37;
         if(this.resultCode != null) {
            fieldHash = this.resultCode.hashCode();
         } else {
            fieldHash = 0;
         }

         cached = (fieldHash + first) * 37;
         if(this.resultDesc != null) {
            fieldHash = this.resultDesc.hashCode();
         } else {
            fieldHash = 0;
         }

         cached = (fieldHash + cached) * 37;
         if(this.resultView != null) {
            fieldHash = this.resultView.hashCode();
         } else {
            fieldHash = 0;
         }

         cached = (fieldHash + cached) * 37;
         if(this.showType != null) {
            fieldHash = this.showType.hashCode();
         } else {
            fieldHash = 0;
         }

         cached = (fieldHash + cached) * 37;
         if(this.rpcEnabled != null) {
            fieldHash = this.rpcEnabled.hashCode();
         } else {
            fieldHash = 0;
         }

         cached = (fieldHash + cached) * 37;
         if(this.rpcInterval != null) {
            fieldHash = this.rpcInterval.hashCode();
         } else {
            fieldHash = 0;
         }

         cached = (fieldHash + cached) * 37;
         fieldHash = 0;
         if(this.cacheVersion != null) {
            fieldHash = this.cacheVersion.hashCode();
         }

         this.hashCode = cached + fieldHash;
         result = this.hashCode;
      }

      return result;
   }
}
