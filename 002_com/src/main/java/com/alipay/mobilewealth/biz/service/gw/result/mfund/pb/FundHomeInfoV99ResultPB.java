/*
 * Holds a fund home page result as a Wire protobuf message: status fields, a password-token
 * creator and form token, a string map of extra info, and amount, profit and rate figures carried
 * as strings, plus three lists. Callers fill fields by tag number through fillTagValue, which
 * stores lists through immutableCopyOf. The copy constructor rebuilds a message from another one.
 * equals and hashCode both cover the same 22 fields, and hashCode caches its result in the
 * hashCode field inherited from Message.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund.pb;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.alipay.mobilewealth.core.model.models.mfund.FundProfitChartInfoPB;
import com.alipay.mobilewealth.core.model.models.mfund.IncomeTipPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FundHomeInfoV99ResultPB extends Message {
   /**
    * Wire tag numbers, one per field; each matches a case in fillTagValue. Tags 6 to 15 and 31 to
    * 42 are used, and 16 to 30 have no field here.
    */
   public static final int TAG_WEAVINGLIST = 11;
   public static final int TAG_TOTALPROFIT = 39;
   public static final int TAG_SUCCESS = 6;
   public static final int TAG_TOTALFREEZEAMOUNT = 33;
   public static final int TAG_TOTALAMOUNT = 31;
   public static final int TAG_FORMTOKEN = 14;
   public static final int TAG_FUNDPROFITCHARTINFO = 41;
   public static final int TAG_AVAILABLEAMOUNT = 32;
   public static final int TAG_RESULTVIEW = 9;
   public static final int TAG_ASSETMANAGES = 36;
   public static final int TAG_MENUITEMLIST = 42;
   public static final int TAG_TOTALAMOUTHIDDEN = 37;
   public static final int TAG_PREVIOUSPROFIT = 34;
   public static final int TAG_PASSWORDTOKENCREATOR = 13;
   public static final int TAG_UNITYIELDRATE = 40;
   public static final int TAG_EXTRAINFO = 15;
   public static final int TAG_FOLLOWACTION = 12;
   public static final int TAG_INCOMETIP = 38;
   public static final int TAG_SHOWTYPE = 10;
   public static final int TAG_RESULTCODE = 7;
   public static final int TAG_WEEKRATE = 35;
   public static final int TAG_RESULTDESC = 8;
   /**
    * Per-field defaults; nothing in this class assigns them, so a new message has every field null
    * until it is set.
    */
   public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
   public static final String DEFAULT_RESULTCODE = "";
   public static final String DEFAULT_RESULTDESC = "";
   public static final String DEFAULT_RESULTVIEW = "";
   public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
   public static final List DEFAULT_WEAVINGLIST = Collections.emptyList();
   public static final String DEFAULT_FOLLOWACTION = "";
   public static final String DEFAULT_FORMTOKEN = "";
   public static final String DEFAULT_TOTALAMOUNT = "";
   public static final String DEFAULT_AVAILABLEAMOUNT = "";
   public static final String DEFAULT_TOTALFREEZEAMOUNT = "";
   public static final String DEFAULT_PREVIOUSPROFIT = "";
   public static final String DEFAULT_WEEKRATE = "";
   public static final List DEFAULT_ASSETMANAGES = Collections.emptyList();
   public static final Boolean DEFAULT_TOTALAMOUTHIDDEN = Boolean.valueOf(false);
   public static final String DEFAULT_TOTALPROFIT = "";
   public static final String DEFAULT_UNITYIELDRATE = "";
   public static final List DEFAULT_MENUITEMLIST = Collections.emptyList();
   /**
    * Public, mutable fields that start null. In equals a null field matches only another null, and
    * in hashCode it adds 0, or 1 for a list.
    */
   public Boolean success;
   public String resultCode;
   public String resultDesc;
   public String resultView;
   public Integer showType;
   public List weavingList;
   public String followAction;
   public PasswordTokenCreatorPB passwordTokenCreator;
   public String formToken;
   /**
    * String-to-string map wrapped as a message of entries; it is compared and hashed through its
    * own equals and hashCode.
    */
   public MapStringString extraInfo;
   public String totalAmount;
   public String availableAmount;
   public String totalFreezeAmount;
   public String previousProfit;
   public String weekRate;
   public List assetManages;
   public Boolean totalAmoutHidden;
   public IncomeTipPB incomeTip;
   public String totalProfit;
   public String unitYieldRate;
   public FundProfitChartInfoPB fundProfitChartInfo;
   public List menuItemList;

   /**
    * Leaves every field null; fields are filled afterwards, for example through fillTagValue.
    */
   public FundHomeInfoV99ResultPB() {
   }

   /**
    * Copies field by field from source, and a null source gives an all-null message. The three
    * lists go through copyOf, while strings, boxed values and nested messages are assigned
    * directly, so passwordTokenCreator, extraInfo, incomeTip and fundProfitChartInfo are the same
    * objects as in source.
    */
   public FundHomeInfoV99ResultPB(FundHomeInfoV99ResultPB source) {
      super();
      if(source != null) {
         this.success = source.success;
         this.resultCode = source.resultCode;
         this.resultDesc = source.resultDesc;
         this.resultView = source.resultView;
         this.showType = source.showType;
         this.weavingList = copyOf(source.weavingList);
         this.followAction = source.followAction;
         this.passwordTokenCreator = source.passwordTokenCreator;
         this.formToken = source.formToken;
         this.extraInfo = source.extraInfo;
         this.totalAmount = source.totalAmount;
         this.availableAmount = source.availableAmount;
         this.totalFreezeAmount = source.totalFreezeAmount;
         this.previousProfit = source.previousProfit;
         this.weekRate = source.weekRate;
         this.assetManages = copyOf(source.assetManages);
         this.totalAmoutHidden = source.totalAmoutHidden;
         this.incomeTip = source.incomeTip;
         this.totalProfit = source.totalProfit;
         this.unitYieldRate = source.unitYieldRate;
         this.fundProfitChartInfo = source.fundProfitChartInfo;
         this.menuItemList = copyOf(source.menuItemList);
      }

   }

   /**
    * Equal only to another FundHomeInfoV99ResultPB whose 22 fields all match under the Message
    * helper, which counts two nulls as equal. The && chain stops at the first field that differs.
    */
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof FundHomeInfoV99ResultPB)) {
         return false;
      } else {
         FundHomeInfoV99ResultPB that = (FundHomeInfoV99ResultPB)other;
         return equals(this.success, that.success)
               && equals(this.resultCode, that.resultCode)
               && equals(this.resultDesc, that.resultDesc)
               && equals(this.resultView, that.resultView)
               && equals(this.showType, that.showType)
               && equals(this.weavingList, that.weavingList)
               && equals(this.followAction, that.followAction)
               && equals(this.passwordTokenCreator, that.passwordTokenCreator)
               && equals(this.formToken, that.formToken)
               && equals(this.extraInfo, that.extraInfo)
               && equals(this.totalAmount, that.totalAmount)
               && equals(this.availableAmount, that.availableAmount)
               && equals(this.totalFreezeAmount, that.totalFreezeAmount)
               && equals(this.previousProfit, that.previousProfit)
               && equals(this.weekRate, that.weekRate)
               && equals(this.assetManages, that.assetManages)
               && equals(this.totalAmoutHidden, that.totalAmoutHidden)
               && equals(this.incomeTip, that.incomeTip)
               && equals(this.totalProfit, that.totalProfit)
               && equals(this.unitYieldRate, that.unitYieldRate)
               && equals(this.fundProfitChartInfo, that.fundProfitChartInfo)
               && equals(this.menuItemList, that.menuItemList);
      }
   }

   /**
    * Stores value in the field for tag and returns this, so calls can be chained. The value must
    * have that field's type or the cast throws ClassCastException. A tag with no case, such as 20,
    * is ignored and the message comes back unchanged.
    */
   public final FundHomeInfoV99ResultPB fillTagValue(int tag, Object value) {
      switch(tag) {
      case 6:
         this.success = (Boolean)value;
         break;
      case 7:
         this.resultCode = (String)value;
         break;
      case 8:
         this.resultDesc = (String)value;
         break;
      case 9:
         this.resultView = (String)value;
         break;
      case 10:
         this.showType = (Integer)value;
         break;
      case 11:
         // List tags 11, 36 and 42 go through immutableCopyOf instead of a plain cast.
         this.weavingList = immutableCopyOf((List)value);
         break;
      case 12:
         this.followAction = (String)value;
         break;
      case 13:
         this.passwordTokenCreator = (PasswordTokenCreatorPB)value;
         break;
      case 14:
         this.formToken = (String)value;
         break;
      case 15:
         this.extraInfo = (MapStringString)value;
         break;
      case 31:
         this.totalAmount = (String)value;
         break;
      case 32:
         this.availableAmount = (String)value;
         break;
      case 33:
         this.totalFreezeAmount = (String)value;
         break;
      case 34:
         this.previousProfit = (String)value;
         break;
      case 35:
         this.weekRate = (String)value;
         break;
      case 36:
         this.assetManages = immutableCopyOf((List)value);
         break;
      case 37:
         this.totalAmoutHidden = (Boolean)value;
         break;
      case 38:
         this.incomeTip = (IncomeTipPB)value;
         break;
      case 39:
         this.totalProfit = (String)value;
         break;
      case 40:
         this.unitYieldRate = (String)value;
         break;
      case 41:
         this.fundProfitChartInfo = (FundProfitChartInfoPB)value;
         break;
      // Last case in the switch, so no break is needed before the return.
      case 42:
         this.menuItemList = immutableCopyOf((List)value);
      }

      return this;
   }

   /**
    * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
    * computed; a hash that truly comes out as 0 is recomputed on every call. Fields are folded in
    * declaration order as result * 37 + fieldHash, and int overflow simply wraps.
    */
   public final int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Example: success = true gives 1231, the hash of Boolean.TRUE. With resultCode null the
         // next step gives 1231 * 37 + 0 = 45547.
         result = this.success != null?this.success.hashCode():0;
         result = result * 37 + (this.resultCode != null?this.resultCode.hashCode():0);
         result = result * 37 + (this.resultDesc != null?this.resultDesc.hashCode():0);
         result = result * 37 + (this.resultView != null?this.resultView.hashCode():0);
         result = result * 37 + (this.showType != null?this.showType.hashCode():0);
         // A null list adds 1, which is the same as the hash of an empty List. So a null list and
         // an empty list hash alike even though equals tells them apart.
         result = result * 37 + (this.weavingList != null?this.weavingList.hashCode():1);
         result = result * 37 + (this.followAction != null?this.followAction.hashCode():0);
         result = result * 37 + (this.passwordTokenCreator != null?this.passwordTokenCreator.hashCode():0);
         result = result * 37 + (this.formToken != null?this.formToken.hashCode():0);
         result = result * 37 + (this.extraInfo != null?this.extraInfo.hashCode():0);
         result = result * 37 + (this.totalAmount != null?this.totalAmount.hashCode():0);
         result = result * 37 + (this.availableAmount != null?this.availableAmount.hashCode():0);
         result = result * 37 + (this.totalFreezeAmount != null?this.totalFreezeAmount.hashCode():0);
         result = result * 37 + (this.previousProfit != null?this.previousProfit.hashCode():0);
         result = result * 37 + (this.weekRate != null?this.weekRate.hashCode():0);
         result = result * 37 + (this.assetManages != null?this.assetManages.hashCode():1);
         result = result * 37 + (this.totalAmoutHidden != null?this.totalAmoutHidden.hashCode():0);
         result = result * 37 + (this.incomeTip != null?this.incomeTip.hashCode():0);
         result = result * 37 + (this.totalProfit != null?this.totalProfit.hashCode():0);
         result = result * 37 + (this.unitYieldRate != null?this.unitYieldRate.hashCode():0);
         result = result * 37 + (this.fundProfitChartInfo != null?this.fundProfitChartInfo.hashCode():0);
         result = result * 37 + (this.menuItemList != null?this.menuItemList.hashCode():1);
         // The value is cached only after the first full computation. Fields set after that point
         // do not change what later calls return.
         this.hashCode = result;
      }

      return result;
   }
}
