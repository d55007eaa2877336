/*
 * Carries a result as a Wire protobuf message: a success flag, a result code and description,
 * amounts and profit figures held as strings, nested message parts and three repeated lists.
 * Fields are public and start null. They are filled directly, through the copy constructor, or one
 * wire tag at a time by fillTagValue, which maps each tag number to its field. equals and hashCode
 * both walk the same 22 fields in tag order. hashCode caches its result in the inherited hashCode
 * field, so fields should be settled before the first hash is taken.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund.pb;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.MenuItemPB;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.alipay.mobilewealth.common.service.facade.result.weaving.MobileRedirectWeavingPB;
import com.alipay.mobilewealth.core.model.models.mfund.FundAssetManageInfoPB;
import com.alipay.mobilewealth.core.model.models.mfund.FundProfitChartInfoPB;
import com.alipay.mobilewealth.core.model.models.mfund.IncomeTipPB;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FundHomeInfoV99ResultPB
  extends Message
{
  /**
   * Default values per field. None is assigned to a field here, so an unset field stays null
   * rather than taking its default. The four nested message fields (extraInfo,
   * passwordTokenCreator, incomeTip, fundProfitChartInfo) have no default constant.
   */
  public static final List<FundAssetManageInfoPB> DEFAULT_ASSETMANAGES;
  public static final String DEFAULT_AVAILABLEAMOUNT = "";
  public static final String DEFAULT_FOLLOWACTION = "";
  public static final String DEFAULT_FORMTOKEN = "";
  public static final List<MenuItemPB> DEFAULT_MENUITEMLIST;
  public static final String DEFAULT_PREVIOUSPROFIT = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_TOTALAMOUNT = "";
  public static final Boolean DEFAULT_TOTALAMOUTHIDDEN = Boolean.valueOf(false);
  public static final String DEFAULT_TOTALFREEZEAMOUNT = "";
  public static final String DEFAULT_TOTALPROFIT = "";
  public static final String DEFAULT_UNITYIELDRATE = "";
  public static final List<MobileRedirectWeavingPB> DEFAULT_WEAVINGLIST = Collections.emptyList();
  public static final String DEFAULT_WEEKRATE = "";
  public static final int TAG_ASSETMANAGES = 36;
  public static final int TAG_AVAILABLEAMOUNT = 32;
  public static final int TAG_EXTRAINFO = 15;
  public static final int TAG_FOLLOWACTION = 12;
  public static final int TAG_FORMTOKEN = 14;
  public static final int TAG_FUNDPROFITCHARTINFO = 41;
  public static final int TAG_INCOMETIP = 38;
  public static final int TAG_MENUITEMLIST = 42;
  public static final int TAG_PASSWORDTOKENCREATOR = 13;
  public static final int TAG_PREVIOUSPROFIT = 34;
  public static final int TAG_RESULTCODE = 7;
  public static final int TAG_RESULTDESC = 8;
  public static final int TAG_RESULTVIEW = 9;
  public static final int TAG_SHOWTYPE = 10;
  public static final int TAG_SUCCESS = 6;
  public static final int TAG_TOTALAMOUNT = 31;
  public static final int TAG_TOTALAMOUTHIDDEN = 37;
  public static final int TAG_TOTALFREEZEAMOUNT = 33;
  public static final int TAG_TOTALPROFIT = 39;
  public static final int TAG_UNITYIELDRATE = 40;
  public static final int TAG_WEAVINGLIST = 11;
  public static final int TAG_WEEKRATE = 35;
  /**
   * Repeated fields hold lists. fillTagValue stores them through immutableCopyOf, while the copy
   * constructor uses copyOf.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=36)
  public List<FundAssetManageInfoPB> assetManages;
  @ProtoField(tag=32, type=Message.Datatype.STRING)
  public String availableAmount;
  @ProtoField(tag=15)
  public MapStringString extraInfo;
  @ProtoField(tag=12, type=Message.Datatype.STRING)
  public String followAction;
  @ProtoField(tag=14, type=Message.Datatype.STRING)
  public String formToken;
  @ProtoField(tag=41)
  public FundProfitChartInfoPB fundProfitChartInfo;
  @ProtoField(tag=38)
  public IncomeTipPB incomeTip;
  @ProtoField(label=Message.Label.REPEATED, tag=42)
  public List<MenuItemPB> menuItemList;
  @ProtoField(tag=13)
  public PasswordTokenCreatorPB passwordTokenCreator;
  @ProtoField(tag=34, type=Message.Datatype.STRING)
  public String previousProfit;
  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String resultCode;
  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public String resultDesc;
  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public String resultView;
  @ProtoField(tag=10, type=Message.Datatype.INT32)
  public Integer showType;
  @ProtoField(tag=6, type=Message.Datatype.BOOL)
  public Boolean success;
  @ProtoField(tag=31, type=Message.Datatype.STRING)
  public String totalAmount;
  @ProtoField(tag=37, type=Message.Datatype.BOOL)
  public Boolean totalAmoutHidden;
  @ProtoField(tag=33, type=Message.Datatype.STRING)
  public String totalFreezeAmount;
  @ProtoField(tag=39, type=Message.Datatype.STRING)
  public String totalProfit;
  @ProtoField(tag=40, type=Message.Datatype.STRING)
  public String unitYieldRate;
  /**
   * Despite the deprecated marker, this field is still compared, hashed, copied and filled like
   * every other field.
   */
  @Deprecated
  @ProtoField(deprecated=true, label=Message.Label.REPEATED, tag=11)
  public List<MobileRedirectWeavingPB> weavingList;
  @ProtoField(tag=35, type=Message.Datatype.STRING)
  public String weekRate;
  
  /**
   * Sets the two list defaults here, while DEFAULT_WEAVINGLIST is set inline; all three end up as
   * empty lists.
   */
  static
  {
    DEFAULT_ASSETMANAGES = Collections.emptyList();
    DEFAULT_MENUITEMLIST = Collections.emptyList();
  }
  
  /**
   * Leaves every field null.
   */
  public FundHomeInfoV99ResultPB() {}
  
  /**
   * Copies source field by field. Repeated lists go through copyOf, but nested messages such as
   * passwordTokenCreator, extraInfo, incomeTip and fundProfitChartInfo are assigned by reference,
   * so later changes to them show in both objects.
   */
  public FundHomeInfoV99ResultPB(FundHomeInfoV99ResultPB source)
  {
    super();
    // A null source gives the same all-null result as the no-argument constructor.
    if (source == null) {
      return;
    }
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
  
  /**
   * Two results are equal only when all 22 fields match under the inherited two-argument equals
   * helper, and the chain stops at the first mismatch. Because the class is final, the instanceof
   * check keeps the relation symmetric.
   */
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof FundHomeInfoV99ResultPB)) {
      return false;
    }
    FundHomeInfoV99ResultPB that = (FundHomeInfoV99ResultPB)other;
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.resultView, that.resultView)) && (equals(this.showType, that.showType)) && (equals(this.weavingList, that.weavingList)) && (equals(this.followAction, that.followAction)) && (equals(this.passwordTokenCreator, that.passwordTokenCreator)) && (equals(this.formToken, that.formToken)) && (equals(this.extraInfo, that.extraInfo)) && (equals(this.totalAmount, that.totalAmount)) && (equals(this.availableAmount, that.availableAmount)) && (equals(this.totalFreezeAmount, that.totalFreezeAmount)) && (equals(this.previousProfit, that.previousProfit)) && (equals(this.weekRate, that.weekRate)) && (equals(this.assetManages, that.assetManages)) && (equals(this.totalAmoutHidden, that.totalAmoutHidden)) && (equals(this.incomeTip, that.incomeTip)) && (equals(this.totalProfit, that.totalProfit)) && (equals(this.unitYieldRate, that.unitYieldRate)) && (equals(this.fundProfitChartInfo, that.fundProfitChartInfo)) && (equals(this.menuItemList, that.menuItemList));
  }
  
  /**
   * Stores value in the field numbered tag and returns this, so calls can be chained. The caller
   * must pass the type that field expects, for example a Boolean for tag 6 or a List for tag 36;
   * any other type throws ClassCastException at the cast.
   */
  public final FundHomeInfoV99ResultPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 6:
      this.success = ((Boolean)value);
      break;
    case 7:
      this.resultCode = ((String)value);
      break;
    case 8:
      this.resultDesc = ((String)value);
      break;
    case 9:
      this.resultView = ((String)value);
      break;
    case 10:
      this.showType = ((Integer)value);
      break;
    case 11:
      // Lists are passed through immutableCopyOf rather than stored as given, as also in cases 36
      // and 42.
      this.weavingList = immutableCopyOf((List)value);
      break;
    case 12:
      this.followAction = ((String)value);
      break;
    case 13:
      this.passwordTokenCreator = ((PasswordTokenCreatorPB)value);
      break;
    case 14:
      this.formToken = ((String)value);
      break;
    case 15:
      this.extraInfo = ((MapStringString)value);
      break;
    case 31:
      this.totalAmount = ((String)value);
      break;
    case 32:
      this.availableAmount = ((String)value);
      break;
    case 33:
      this.totalFreezeAmount = ((String)value);
      break;
    case 34:
      this.previousProfit = ((String)value);
      break;
    case 35:
      this.weekRate = ((String)value);
      break;
    case 36:
      this.assetManages = immutableCopyOf((List)value);
      break;
    case 37:
      this.totalAmoutHidden = ((Boolean)value);
      break;
    case 38:
      this.incomeTip = ((IncomeTipPB)value);
      break;
    case 39:
      this.totalProfit = ((String)value);
      break;
    case 40:
      this.unitYieldRate = ((String)value);
      break;
    case 41:
      this.fundProfitChartInfo = ((FundProfitChartInfoPB)value);
      break;
    case 42:
      this.menuItemList = immutableCopyOf((List)value);
      break;
    // Tags with no field here, such as 1 or 20, are ignored and the object is returned unchanged.
    default:
      break;
    }
    return this;
  }
  
  /**
   * Computes the hash once and stores it in the inherited hashCode field, where a stored 0 means
   * not yet computed. The stored value is reused on later calls even if public fields are
   * reassigned afterward, so set all fields first.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    // Only a 0 triggers recomputation, so a message whose fields combine to 0 is rehashed on every
    // call.
    if (result == 0) {
      // absent repeated fields hash as 1, absent scalar and message fields as 0
      int successHash = this.success != null ? this.success.hashCode() : 0;
      int resultCodeHash = this.resultCode != null ? this.resultCode.hashCode() : 0;
      int resultDescHash = this.resultDesc != null ? this.resultDesc.hashCode() : 0;
      int resultViewHash = this.resultView != null ? this.resultView.hashCode() : 0;
      int showTypeHash = this.showType != null ? this.showType.hashCode() : 0;
      int weavingListHash = this.weavingList != null ? this.weavingList.hashCode() : 1;
      int followActionHash = this.followAction != null ? this.followAction.hashCode() : 0;
      int passwordTokenCreatorHash = this.passwordTokenCreator != null ? this.passwordTokenCreator.hashCode() : 0;
      int formTokenHash = this.formToken != null ? this.formToken.hashCode() : 0;
      int extraInfoHash = this.extraInfo != null ? this.extraInfo.hashCode() : 0;
      int totalAmountHash = this.totalAmount != null ? this.totalAmount.hashCode() : 0;
      int availableAmountHash = this.availableAmount != null ? this.availableAmount.hashCode() : 0;
      int totalFreezeAmountHash = this.totalFreezeAmount != null ? this.totalFreezeAmount.hashCode() : 0;
      int previousProfitHash = this.previousProfit != null ? this.previousProfit.hashCode() : 0;
      int weekRateHash = this.weekRate != null ? this.weekRate.hashCode() : 0;
      int assetManagesHash = this.assetManages != null ? this.assetManages.hashCode() : 1;
      int totalAmoutHiddenHash = this.totalAmoutHidden != null ? this.totalAmoutHidden.hashCode() : 0;
      int incomeTipHash = this.incomeTip != null ? this.incomeTip.hashCode() : 0;
      int totalProfitHash = this.totalProfit != null ? this.totalProfit.hashCode() : 0;
      int unitYieldRateHash = this.unitYieldRate != null ? this.unitYieldRate.hashCode() : 0;
      int fundProfitChartInfoHash = this.fundProfitChartInfo != null ? this.fundProfitChartInfo.hashCode() : 0;
      int menuItemListHash = this.menuItemList != null ? this.menuItemList.hashCode() : 1;
      // Combines the 22 field hashes Horner-style in tag order: start with successHash, then for
      // each following field multiply by 37 and add its hash, with int arithmetic wrapping on
      // overflow. For example, with success TRUE (hash 1231) the first step gives 1231 * 37 +
      // resultCodeHash = 45547 + resultCodeHash. With every field null, only the three lists add 1
      // each; since 37 is odd the total is odd, so the result is never 0 and still gets cached.
      result = ((unitYieldRateHash + (totalProfitHash + (incomeTipHash + (totalAmoutHiddenHash + (assetManagesHash + (weekRateHash + (previousProfitHash + (totalFreezeAmountHash + (availableAmountHash + (totalAmountHash + (extraInfoHash + (formTokenHash + (passwordTokenCreatorHash + (followActionHash + (weavingListHash + (showTypeHash + (resultViewHash + (resultDescHash + (resultCodeHash + successHash * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37 + fundProfitChartInfoHash) * 37 + menuItemListHash;
      this.hashCode = result;
    }
    return result;
  }
}
