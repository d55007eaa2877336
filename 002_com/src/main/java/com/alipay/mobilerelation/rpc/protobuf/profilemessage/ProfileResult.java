/*
 * Holds a profile reply: a BaseInfo (tag 1), a list of extension entries (tag 2), a success flag
 * (3), a result code (4), a description (5), an AccountSettingInfo (6) and a list of switch
 * entries (7). A decoder sets each field through fillTagValue, and both lists are stored through
 * immutableCopyOf. equals compares all seven fields in tag order, and hashCode folds them in the
 * same order with a multiplier of 37 and caches the result. The nested messages take part through
 * their own equals and hashCode.
 */
package com.alipay.mobilerelation.rpc.protobuf.profilemessage;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ProfileResult extends Message {
   public static final List DEFAULT_EXTINFOS = Collections.emptyList();
   public static final List DEFAULT_EXTSWITCHINFOS;
   public static final Integer DEFAULT_RESULTCODE;
   public static final String DEFAULT_RESULTDESC = "";
   public static final Boolean DEFAULT_SUCCESS;
   public static final int TAG_ACCOUNTSETTINGINFO = 6;
   public static final int TAG_BASEINFO = 1;
   public static final int TAG_EXTINFOS = 2;
   public static final int TAG_EXTSWITCHINFOS = 7;
   public static final int TAG_RESULTCODE = 4;
   public static final int TAG_RESULTDESC = 5;
   public static final int TAG_SUCCESS = 3;
   public AccountSettingInfo accountSettingInfo;
   public BaseInfo baseInfo;
   public List extInfos;
   public List extSwitchInfos;
   public Integer resultCode;
   public String resultDesc;
   public Boolean success;

   static {
      DEFAULT_SUCCESS = Boolean.valueOf(false);
      DEFAULT_RESULTCODE = Integer.valueOf(100);
      DEFAULT_EXTSWITCHINFOS = Collections.emptyList();
   }

   public ProfileResult() {
   }

   /**
    * The nested BaseInfo and AccountSettingInfo are assigned by reference, so the new object
    * shares those instances with source. The two lists go through copyOf instead.
    */
   public ProfileResult(ProfileResult source) {
      super();
      if(source != null) {
         this.baseInfo = source.baseInfo;
         this.extInfos = copyOf(source.extInfos);
         this.success = source.success;
         this.resultCode = source.resultCode;
         this.resultDesc = source.resultDesc;
         this.accountSettingInfo = source.accountSettingInfo;
         this.extSwitchInfos = copyOf(source.extSwitchInfos);
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(!(other instanceof ProfileResult)) {
            return false;
         }

         ProfileResult that = (ProfileResult)other;
         if(!equals(this.baseInfo, that.baseInfo) || !equals(this.extInfos, that.extInfos) || !equals(this.success, that.success) || !equals(this.resultCode, that.resultCode) || !equals(this.resultDesc, that.resultDesc) || !equals(this.accountSettingInfo, that.accountSettingInfo) || !equals(this.extSwitchInfos, that.extSwitchInfos)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   /**
    * Each tag casts value to its field type, and the method returns this. Tags 2 and 7 store their
    * lists through immutableCopyOf. A value of the wrong type throws ClassCastException, and an
    * unknown tag is skipped.
    */
   public final ProfileResult fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.baseInfo = (BaseInfo)value;
         break;
      case 2:
         this.extInfos = immutableCopyOf((List)value);
         break;
      case 3:
         this.success = (Boolean)value;
         break;
      case 4:
         this.resultCode = (Integer)value;
         break;
      case 5:
         this.resultDesc = (String)value;
         break;
      case 6:
         this.accountSettingInfo = (AccountSettingInfo)value;
         break;
      case 7:
         this.extSwitchInfos = immutableCopyOf((List)value);
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int hash = this.hashCode;
      int accountSettingInfoHash;
      // A null list counts as 1, the same as an empty list's hash, while any other null field
      // counts as 0.
      if(hash == 0) {
         accountSettingInfoHash = 0;
         int baseInfoHash;
         if(this.baseInfo != null) {
            baseInfoHash = this.baseInfo.hashCode();
         } else {
            baseInfoHash = 0;
         }

         int extInfosHash;
         if(this.extInfos != null) {
            extInfosHash = this.extInfos.hashCode();
         } else {
            extInfosHash = 1;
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

         // The local variable hash is reused here to hold the resultDesc hash until the final fold
         // replaces it with the full value.
         if(this.resultDesc != null) {
            hash = this.resultDesc.hashCode();
         } else {
            hash = 0;
         }

         if(this.accountSettingInfo != null) {
            accountSettingInfoHash = this.accountSettingInfo.hashCode();
         }

         int extSwitchInfosHash;
         if(this.extSwitchInfos != null) {
            extSwitchInfosHash = this.extSwitchInfos.hashCode();
         } else {
            extSwitchInfosHash = 1;
         }

         // Example with only success true set (hash 1231): (1 + 0)*37 = 37, then +1231 gives 1268,
         // *37 gives 46916, *37 gives 1735892, *37 gives 64228004, and *37 gives 2376436148, which
         // wraps to -1918531148. Adding 1 for the null extSwitchInfos gives -1918531147.
         this.hashCode = (((((extInfosHash + baseInfoHash * 37) * 37 + successHash) * 37 + resultCodeHash) * 37 + hash) * 37 + accountSettingInfoHash) * 37 + extSwitchInfosHash;
         hash = this.hashCode;
      }

      return hash;
   }
}
