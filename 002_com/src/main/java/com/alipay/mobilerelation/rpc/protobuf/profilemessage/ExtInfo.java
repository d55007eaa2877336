/*
 * Carries one extension entry: a key string (tag 1), a data string (tag 2) and a showCard flag
 * (tag 3) whose DEFAULT_SHOWCARD is false. fillTagValue sets the fields per tag. equals and
 * hashCode walk the fields in tag order, key then data then flag, and the hash is cached after
 * first use.
 */
package com.alipay.mobilerelation.rpc.protobuf.profilemessage;

import com.squareup.wire.Message;

public final class ExtInfo extends Message {
   public static final String DEFAULT_BIZDATA = "";
   public static final String DEFAULT_BIZKEY = "";
   public static final Boolean DEFAULT_SHOWCARD;
   public static final int TAG_BIZDATA = 2;
   public static final int TAG_BIZKEY = 1;
   public static final int TAG_SHOWCARD = 3;
   public String bizData;
   public String bizKey;
   public Boolean showCard;

   static {
      DEFAULT_SHOWCARD = Boolean.valueOf(false);
   }

   public ExtInfo() {
   }

   /**
    * Copies the three references. A null source leaves the entry with all fields null.
    */
   public ExtInfo(ExtInfo source) {
      super();
      if(source != null) {
         this.bizKey = source.bizKey;
         this.bizData = source.bizData;
         this.showCard = source.showCard;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(!(other instanceof ExtInfo)) {
            return false;
         }

         ExtInfo that = (ExtInfo)other;
         if(!equals(this.bizKey, that.bizKey) || !equals(this.bizData, that.bizData) || !equals(this.showCard, that.showCard)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   /**
    * Casts value to the field type chosen by tag and returns this. A value of the wrong type
    * throws ClassCastException, and an unknown tag changes nothing.
    */
   public final ExtInfo fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.bizKey = (String)value;
         break;
      case 2:
         this.bizData = (String)value;
         break;
      case 3:
         this.showCard = (Boolean)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int hash = this.hashCode;
      int showCardHash;
      // Only the last field, showCard, is added without a 37 multiplier. Example: a null key, null
      // data and showCard true give (0 + 0*37)*37 + 1231 = 1231.
      if(hash == 0) {
         showCardHash = 0;
         int bizKeyHash;
         if(this.bizKey != null) {
            bizKeyHash = this.bizKey.hashCode();
         } else {
            bizKeyHash = 0;
         }

         int bizDataHash;
         if(this.bizData != null) {
            bizDataHash = this.bizData.hashCode();
         } else {
            bizDataHash = 0;
         }

         if(this.showCard != null) {
            showCardHash = this.showCard.hashCode();
         }

         this.hashCode = (bizDataHash + bizKeyHash * 37) * 37 + showCardHash;
         hash = this.hashCode;
      }

      return hash;
   }
}
