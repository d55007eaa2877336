/*
 * Carries one home module entry as a Wire protobuf message with eleven nullable fields bound to
 * tags 6 to 16; the field on tag 14 is extInfos, a MapStringString. fillTagValue fills the message
 * field by field, and the copy constructor takes over another instance's references. equals and
 * hashCode both visit the fields in tag order. After the first nonzero result, the hash is stored
 * in the hashCode field inherited from Message.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.biz.service.gw.result.home.MapStringString;
import com.squareup.wire.Message;

public final class WealthHomeModuleInfoV99 extends Message {
   public static final String DEFAULT_APPID = "";
   public static final Boolean DEFAULT_HIDDEN = false;
   public static final String DEFAULT_SECONDARYINFO = "";
   public static final String DEFAULT_WIDGETID = "";
   public static final String DEFAULT_JUMPURL = "";
   public static final Boolean DEFAULT_USECACHE = false;
   public static final String DEFAULT_MAININFO = "";
   public static final Boolean DEFAULT_USEENTRYCACHE = false;
   public static final String DEFAULT_ASSETAMOUNT = "";
   public static final String DEFAULT_HIDDENSTR = "";
   /**
    * Each TAG_ value must agree with the literal case in fillTagValue, which does not read these
    * constants. Every tag from 6 to 16 is used, and 14 is the map.
    */
   public static final int TAG_WIDGETID = 6;
   public static final int TAG_APPID = 7;
   public static final int TAG_HIDDEN = 8;
   public static final int TAG_MAININFO = 10;
   public static final int TAG_JUMPURL = 12;
   public static final int TAG_USECACHE = 9;
   public static final int TAG_HIDDENSTR = 15;
   public static final int TAG_ASSETAMOUNT = 13;
   public static final int TAG_SECONDARYINFO = 11;
   public static final int TAG_USEENTRYCACHE = 16;
   public static final int TAG_EXTINFOS = 14;
   public String appId;
   public Boolean hidden;
   public String secondaryInfo;
   public String widgetId;
   public String jumpUrl;
   public Boolean useCache;
   public String mainInfo;
   public Boolean useEntryCache;
   public String assetAmount;
   public String hiddenStr;
   public MapStringString extInfos;

   /**
    * Leaves every field null; the DEFAULT_ constants are not applied here.
    */
   public WealthHomeModuleInfoV99() {
      super();
   }

   /**
    * Makes a shallow copy: extInfos is copied as a reference, so the new object and source share
    * one MapStringString. A null source yields an all-null instance.
    */
   public WealthHomeModuleInfoV99(WealthHomeModuleInfoV99 source) {
      super();
      if(source != null) {
         this.widgetId = source.widgetId;
         this.appId = source.appId;
         this.hidden = source.hidden;
         this.useCache = source.useCache;
         this.mainInfo = source.mainInfo;
         this.secondaryInfo = source.secondaryInfo;
         this.jumpUrl = source.jumpUrl;
         this.assetAmount = source.assetAmount;
         this.extInfos = source.extInfos;
         this.hiddenStr = source.hiddenStr;
         this.useEntryCache = source.useEntryCache;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      }

      if(!(other instanceof WealthHomeModuleInfoV99)) {
         return false;
      }

      WealthHomeModuleInfoV99 info = (WealthHomeModuleInfoV99)other;
      // Compares the eleven fields in tag order and stops at the first mismatch; whether extInfos
      // matches depends on MapStringString's own equals.
      return this.equals(this.widgetId, info.widgetId) && this.equals(this.appId, info.appId) && this.equals(this.hidden, info.hidden) && this.equals(this.useCache, info.useCache) && this.equals(this.mainInfo, info.mainInfo) && this.equals(this.secondaryInfo, info.secondaryInfo) && this.equals(this.jumpUrl, info.jumpUrl) && this.equals(this.assetAmount, info.assetAmount) && this.equals(this.extInfos, info.extInfos) && this.equals(this.hiddenStr, info.hiddenStr) && this.equals(this.useEntryCache, info.useEntryCache);
   }

   /**
    * Stores value in the field for tag and returns this. Tags outside 6 to 16 do nothing. A value
    * whose type does not match the field, such as a String for tag 8, throws ClassCastException
    * before any field changes.
    */
   public final WealthHomeModuleInfoV99 fillTagValue(int tag, Object value) {
      switch(tag) {
         case 6:
            this.widgetId = ((String)value);
            break;
         case 7:
            this.appId = ((String)value);
            break;
         case 8:
            this.hidden = ((Boolean)value);
            break;
         case 9:
            this.useCache = ((Boolean)value);
            break;
         case 10:
            this.mainInfo = ((String)value);
            break;
         case 11:
            this.secondaryInfo = ((String)value);
            break;
         case 12:
            this.jumpUrl = ((String)value);
            break;
         case 13:
            this.assetAmount = ((String)value);
            break;
         case 14:
            this.extInfos = (MapStringString)value;
            break;
         case 15:
            this.hiddenStr = ((String)value);
            break;
         case 16:
            this.useEntryCache = ((Boolean)value);
            break;
         default:
            break;
      }

      return this;
   }

   @Override
   public final int hashCode() {
      int multiplier = 37;
      int result = this.hashCode;
      // A stored 0 is treated as not computed, so fields should be set before the first call; a
      // later change to a public field does not update the stored hash.
      if(result == 0) {
         result = this.widgetId != null ? this.widgetId.hashCode() : 0;
         result = result * multiplier + (this.appId != null ? this.appId.hashCode() : 0);
         result = result * multiplier + (this.hidden != null ? this.hidden.hashCode() : 0);
         result = result * multiplier + (this.useCache != null ? this.useCache.hashCode() : 0);
         result = result * multiplier + (this.mainInfo != null ? this.mainInfo.hashCode() : 0);
         result = result * multiplier + (this.secondaryInfo != null ? this.secondaryInfo.hashCode() : 0);
         result = result * multiplier + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
         result = result * multiplier + (this.assetAmount != null ? this.assetAmount.hashCode() : 0);
         // extInfos contributes its own hashCode. If every other field is null and the map hashes
         // to h, the result is h * 37 * 37 with int wraparound, since two more fields follow.
         result = result * multiplier + (this.extInfos != null ? this.extInfos.hashCode() : 0);
         result = result * multiplier + (this.hiddenStr != null ? this.hiddenStr.hashCode() : 0);
         result = result * multiplier + (this.useEntryCache != null ? this.useEntryCache.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }
}
