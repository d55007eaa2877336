/*
 * Holds one account setting: a success flag (tag 1), a key string (tag 2) and a value string (tag
 * 3). Instances are filled tag by tag through fillTagValue and copied field by field by the copy
 * constructor. equals and hashCode cover all three fields in tag order, and the hash is cached
 * once computed.
 */
package com.alipay.mobilerelation.rpc.protobuf.profilemessage;

import com.squareup.wire.Message;

public final class AccountSettingItem extends Message {
   public static final String DEFAULT_ACCOUTSETTINGITEMKEY = "";
   public static final String DEFAULT_ACCOUTSETTINGITEMVALUE = "";
   public static final Boolean DEFAULT_SUCCESS;
   public static final int TAG_ACCOUTSETTINGITEMKEY = 2;
   public static final int TAG_ACCOUTSETTINGITEMVALUE = 3;
   public static final int TAG_SUCCESS = 1;
   public String accoutSettingItemKey;
   public String accoutSettingItemValue;
   public Boolean success;

   static {
      DEFAULT_SUCCESS = Boolean.valueOf(false);
   }

   public AccountSettingItem() {
   }

   /**
    * Copies field references only. A null source gives an item whose fields are all null.
    */
   public AccountSettingItem(AccountSettingItem source) {
      super();
      if(source != null) {
         this.success = source.success;
         this.accoutSettingItemKey = source.accoutSettingItemKey;
         this.accoutSettingItemValue = source.accoutSettingItemValue;
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(!(other instanceof AccountSettingItem)) {
            return false;
         }

         AccountSettingItem that = (AccountSettingItem)other;
         // Compares the fields in tag order: success, then key, then value. It returns false at
         // the first field that differs.
         if(!equals(this.success, that.success) || !equals(this.accoutSettingItemKey, that.accoutSettingItemKey) || !equals(this.accoutSettingItemValue, that.accoutSettingItemValue)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   /**
    * Sets one field per tag and returns this. A value of the wrong type throws ClassCastException,
    * and tags outside 1 to 3 are ignored.
    */
   public final AccountSettingItem fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.success = (Boolean)value;
         break;
      case 2:
         this.accoutSettingItemKey = (String)value;
         break;
      case 3:
         this.accoutSettingItemValue = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int hash = this.hashCode;
      int valueHash;
      // Null fields count as 0. Example: success true (Boolean hash 1231) with a null key and a
      // null value gives (0 + 1231*37)*37 + 0 = 45547*37 = 1685239.
      if(hash == 0) {
         valueHash = 0;
         int successHash;
         if(this.success != null) {
            successHash = this.success.hashCode();
         } else {
            successHash = 0;
         }

         int keyHash;
         if(this.accoutSettingItemKey != null) {
            keyHash = this.accoutSettingItemKey.hashCode();
         } else {
            keyHash = 0;
         }

         if(this.accoutSettingItemValue != null) {
            valueHash = this.accoutSettingItemValue.hashCode();
         }

         this.hashCode = (keyHash + successHash * 37) * 37 + valueHash;
         hash = this.hashCode;
      }

      return hash;
   }
}
