/*
 * Wraps one repeated field under tag 1, a raw List of setting items. fillTagValue stores the list
 * through immutableCopyOf, and the copy constructor passes it through copyOf. equals and the
 * cached hashCode depend only on that list.
 */
package com.alipay.mobilerelation.rpc.protobuf.profilemessage;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AccountSettingInfo extends Message {
   public static final List DEFAULT_ACCOUNTSETTINGITEMS = Collections.emptyList();
   public static final int TAG_ACCOUNTSETTINGITEMS = 1;
   public List accountSettingItems;

   public AccountSettingInfo() {
   }

   public AccountSettingInfo(AccountSettingInfo source) {
      super();
      if(source != null) {
         this.accountSettingItems = copyOf(source.accountSettingItems);
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(!(other instanceof AccountSettingInfo)) {
         result = false;
      } else {
         result = equals(this.accountSettingItems, ((AccountSettingInfo)other).accountSettingItems);
      }

      return result;
   }

   /**
    * Tag 1 falls through into the default branch, so every call returns this. Only tag 1 changes
    * any state.
    */
   public final AccountSettingInfo fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.accountSettingItems = immutableCopyOf((List)value);
      default:
         return this;
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.hashCode;
      // A null list hashes to 1, which is also the hash of an empty List under the List.hashCode
      // contract. Null and empty lists therefore share one hash value.
      if(hash == 0) {
         if(this.accountSettingItems != null) {
            hash = this.accountSettingItems.hashCode();
         } else {
            hash = 1;
         }

         this.hashCode = hash;
      }

      return hash;
   }
}
