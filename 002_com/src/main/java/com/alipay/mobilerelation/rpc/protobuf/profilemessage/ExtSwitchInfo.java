/*
 * Holds a key and data pair of strings under tags 1 and 2. fillTagValue sets each one per tag, and
 * equals and a cached hashCode cover both.
 */
package com.alipay.mobilerelation.rpc.protobuf.profilemessage;

import com.squareup.wire.Message;

public final class ExtSwitchInfo extends Message {
   public static final String DEFAULT_SWITCHDATA = "";
   public static final String DEFAULT_SWITCHKEY = "";
   public static final int TAG_SWITCHDATA = 2;
   public static final int TAG_SWITCHKEY = 1;
   public String switchData;
   public String switchKey;

   public ExtSwitchInfo() {
   }

   /**
    * Copies both references. A null source leaves both fields null.
    */
   public ExtSwitchInfo(ExtSwitchInfo source) {
      super();
      if(source != null) {
         this.switchKey = source.switchKey;
         this.switchData = source.switchData;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(!(other instanceof ExtSwitchInfo)) {
            return false;
         }

         ExtSwitchInfo that = (ExtSwitchInfo)other;
         if(!equals(this.switchKey, that.switchKey) || !equals(this.switchData, that.switchData)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   /**
    * Tag 1 sets the key and tag 2 sets the data, and any other tag is ignored. A value that is not
    * a String throws ClassCastException.
    */
   public final ExtSwitchInfo fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.switchKey = (String)value;
         break;
      case 2:
         this.switchData = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int hash = this.hashCode;
      int switchDataHash;
      // With two fields the formula is key*37 + data. Example: a null key and data "b" give 0*37 +
      // 98 = 98. Large string hashes can overflow int and wrap, which does not matter for hashing.
      if(hash == 0) {
         switchDataHash = 0;
         int switchKeyHash;
         if(this.switchKey != null) {
            switchKeyHash = this.switchKey.hashCode();
         } else {
            switchKeyHash = 0;
         }

         if(this.switchData != null) {
            switchDataHash = this.switchData.hashCode();
         }

         this.hashCode = switchKeyHash * 37 + switchDataHash;
         hash = this.hashCode;
      }

      return hash;
   }
}
