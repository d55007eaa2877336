/*
 * Wire protobuf message of eight string fields, tagged 1 (uuid) through 8 (authTokenInfo), whose
 * declaration order is alphabetical while every method works in tag order. Values arrive one at a
 * time through fillTagValue or all at once from the copy constructor. equals compares all eight
 * fields, and hashCode folds all eight into a cached value. Because the cache in the inherited
 * hashCode field is not reset when fields change, filling should finish before the first hashCode
 * call.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

public final class PasswordTokenCreatorPB extends Message {
   public static final String DEFAULT_APINAME = "";
   public static final String DEFAULT_APISERVICE = "";
   public static final String DEFAULT_APPNAME = "";
   public static final String DEFAULT_AUTHTOKENINFO = "";
   public static final String DEFAULT_BIZTYPE = "";
   public static final String DEFAULT_EXTERNTOKEN = "";
   public static final String DEFAULT_TIP = "";
   public static final String DEFAULT_UUID = "";
   /**
    * Each TAG_ value equals the case label that fillTagValue uses for the matching field, so the
    * two must change together.
    */
   public static final int TAG_APINAME = 5;
   public static final int TAG_APISERVICE = 6;
   public static final int TAG_APPNAME = 3;
   public static final int TAG_AUTHTOKENINFO = 8;
   public static final int TAG_BIZTYPE = 4;
   public static final int TAG_EXTERNTOKEN = 2;
   public static final int TAG_TIP = 7;
   public static final int TAG_UUID = 1;
   public String apiName;
   public String apiService;
   public String appName;
   public String authTokenInfo;
   public String bizType;
   public String externToken;
   public String tip;
   public String uuid;

   public PasswordTokenCreatorPB() {
   }

   /**
    * Shallow copy in tag order; with a null other every field stays null.
    */
   public PasswordTokenCreatorPB(PasswordTokenCreatorPB other) {
      super();
      if(other != null) {
         this.uuid = other.uuid;
         this.externToken = other.externToken;
         this.appName = other.appName;
         this.bizType = other.bizType;
         this.apiName = other.apiName;
         this.apiService = other.apiService;
         this.tip = other.tip;
         this.authTokenInfo = other.authTokenInfo;
      }

   }

   /**
    * Returns true for the same object, or for another PasswordTokenCreatorPB whose eight fields
    * all match pairwise through the inherited equals helper; the first differing field in tag
    * order ends the check.
    */
   @Override
   public final boolean equals(Object obj) {
      boolean same = true;
      boolean result;
      if(obj == this) {
         result = same;
      } else {
         result = same;
         if(!(obj instanceof PasswordTokenCreatorPB)) {
            result = false;
         } else {
            PasswordTokenCreatorPB other = (PasswordTokenCreatorPB)obj;
            if(!equals(this.uuid, other.uuid) || !equals(this.externToken, other.externToken) || !equals(this.appName, other.appName) || !equals(this.bizType, other.bizType) || !equals(this.apiName, other.apiName) || !equals(this.apiService, other.apiService) || !equals(this.tip, other.tip) || !equals(this.authTokenInfo, other.authTokenInfo)) {
               result = false;
            }
         }
      }

      return result;
   }

   /**
    * Routes value to the field whose tag matches, casting it to String, and returns this; a
    * non-String value throws ClassCastException and an unknown tag is ignored.
    */
   public final PasswordTokenCreatorPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 1:
         this.uuid = (String)value;
         break;
      case 2:
         this.externToken = (String)value;
         break;
      case 3:
         this.appName = (String)value;
         break;
      case 4:
         this.bizType = (String)value;
         break;
      case 5:
         this.apiName = (String)value;
         break;
      case 6:
         this.apiService = (String)value;
         break;
      case 7:
         this.tip = (String)value;
         break;
      case 8:
         this.authTokenInfo = (String)value;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int authTokenInfoHash = 0;
      // A cached zero is treated as not yet computed, so an all-null instance, whose hash is zero,
      // recomputes on every call.
      int result = this.hashCode;
      if(result == 0) {
         int uuidHash;
         if(this.uuid != null) {
            uuidHash = this.uuid.hashCode();
         } else {
            uuidHash = 0;
         }

         int externTokenHash;
         if(this.externToken != null) {
            externTokenHash = this.externToken.hashCode();
         } else {
            externTokenHash = 0;
         }

         int appNameHash;
         if(this.appName != null) {
            appNameHash = this.appName.hashCode();
         } else {
            appNameHash = 0;
         }

         int bizTypeHash;
         if(this.bizType != null) {
            bizTypeHash = this.bizType.hashCode();
         } else {
            bizTypeHash = 0;
         }

         int apiNameHash;
         if(this.apiName != null) {
            apiNameHash = this.apiName.hashCode();
         } else {
            apiNameHash = 0;
         }

         int apiServiceHash;
         if(this.apiService != null) {
            apiServiceHash = this.apiService.hashCode();
         } else {
            apiServiceHash = 0;
         }

         int tipHash;
         if(this.tip != null) {
            tipHash = this.tip.hashCode();
         } else {
            tipHash = 0;
         }

         if(this.authTokenInfo != null) {
            authTokenInfoHash = this.authTokenInfo.hashCode();
         }

         // Horner-style fold with multiplier 37 in tag order, null fields adding 0 and overflow
         // wrapping; e.g. only tip set to "a" (hash 97) gives 97 * 37 = 3589, while only
         // authTokenInfo set to "a" gives 97.
         result = ((((((uuidHash * 37 + externTokenHash) * 37 + appNameHash) * 37 + bizTypeHash) * 37 + apiNameHash) * 37 + apiServiceHash) * 37 + tipHash) * 37 + authTokenInfoHash;
         this.hashCode = result;
      }

      return result;
   }
}
