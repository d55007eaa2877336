/*
 * A Wire protobuf message carrying a result status (success flag, code, description, view), an
 * integer display type, several amounts and a rate held as strings, a form token, a password-token
 * object, a string map and two repeated lists. It can be built empty, copied field by field from
 * another instance, or filled one tag at a time through fillTagValue, which routes each value by
 * its tag number. The copy constructor, equals and hashCode each walk the same 17 fields in the
 * same order. hashCode caches its result in the hashCode field inherited from Message.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund.pb;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.alipay.mobilewealth.common.service.facade.result.weaving.MobileRedirectWeaving;
import com.alipay.mobilewealth.core.model.models.mfund.FundAssetManageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FundHomeInfoV99Result extends Message
{
  public static final List<FundAssetManageInfo> DEFAULT_ASSETMANAGES;
  public static final String DEFAULT_AVAILABLEAMOUNT = "";
  public static final String DEFAULT_FOLLOWACTION = "";
  public static final String DEFAULT_FORMTOKEN = "";
  public static final String DEFAULT_PREVIOUSPROFIT = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final Integer DEFAULT_SHOWTYPE;
  /**
   * The Boolean, Integer and List defaults are not compile-time constants, so the static block
   * below assigns them; the String defaults are set where they are declared.
   */
  public static final Boolean DEFAULT_SUCCESS;
  public static final String DEFAULT_TOTALAMOUNT = "";
  public static final Boolean DEFAULT_TOTALAMOUTHIDDEN;
  public static final String DEFAULT_TOTALFREEZEAMOUNT = "";
  public static final List<MobileRedirectWeaving> DEFAULT_WEAVINGLIST;
  public static final String DEFAULT_WEEKRATE = "";
  public static final int TAG_ASSETMANAGES = 36;
  public static final int TAG_AVAILABLEAMOUNT = 32;
  public static final int TAG_EXTRAINFO = 10;
  public static final int TAG_FOLLOWACTION = 7;
  public static final int TAG_FORMTOKEN = 9;
  public static final int TAG_PASSWORDTOKENCREATOR = 8;
  public static final int TAG_PREVIOUSPROFIT = 34;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_SHOWTYPE = 5;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_TOTALAMOUNT = 31;
  public static final int TAG_TOTALAMOUTHIDDEN = 37;
  public static final int TAG_TOTALFREEZEAMOUNT = 33;
  public static final int TAG_WEAVINGLIST = 6;
  public static final int TAG_WEEKRATE = 35;

  /**
   * Repeated field: fillTagValue stores it through immutableCopyOf, while the copy constructor
   * passes it through copyOf.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=36)
  public List<FundAssetManageInfo> assetManages;

  @ProtoField(tag=32, type=Message.Datatype.STRING)
  public String availableAmount;

  /**
   * Declared without a Datatype, like passwordTokenCreator, because it holds a nested message
   * rather than a scalar.
   */
  @ProtoField(tag=10)
  public MapStringString extraInfo;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String followAction;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public String formToken;

  @ProtoField(tag=8)
  public PasswordTokenCreator passwordTokenCreator;

  @ProtoField(tag=34, type=Message.Datatype.STRING)
  public String previousProfit;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String resultCode;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultDesc;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String resultView;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public Integer showType;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  /**
   * The amounts and weekRate are typed STRING on the wire, so this class does no numeric parsing
   * or formatting of them.
   */
  @ProtoField(tag=31, type=Message.Datatype.STRING)
  public String totalAmount;

  @ProtoField(tag=37, type=Message.Datatype.BOOL)
  public Boolean totalAmoutHidden;

  @ProtoField(tag=33, type=Message.Datatype.STRING)
  public String totalFreezeAmount;

  /**
   * Deprecated both in the protobuf annotation and for Java, yet it is still copied, compared,
   * hashed and filled like every other field.
   */
  @ProtoField(deprecated=true, label=Message.Label.REPEATED, tag=6)
  @Deprecated
  public List<MobileRedirectWeaving> weavingList;

  @ProtoField(tag=35, type=Message.Datatype.STRING)
  public String weekRate;

  static
  {
    DEFAULT_SUCCESS = Boolean.valueOf(false);
    DEFAULT_SHOWTYPE = Integer.valueOf(0);
    DEFAULT_WEAVINGLIST = Collections.emptyList();
    DEFAULT_ASSETMANAGES = Collections.emptyList();
    DEFAULT_TOTALAMOUTHIDDEN = Boolean.valueOf(false);
  }

  public FundHomeInfoV99Result()
  {
  }

  public FundHomeInfoV99Result(FundHomeInfoV99Result other)
  {
    super();
    // A null source leaves every field null.
    if (other == null)
      return;
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
    this.resultView = other.resultView;
    this.showType = other.showType;
    // Only the two repeated lists go through copyOf; every other field, including the
    // message-typed ones, is assigned by reference, so both objects share those values.
    this.weavingList = copyOf(other.weavingList);
    this.followAction = other.followAction;
    this.passwordTokenCreator = other.passwordTokenCreator;
    this.formToken = other.formToken;
    this.extraInfo = other.extraInfo;
    this.totalAmount = other.totalAmount;
    this.availableAmount = other.availableAmount;
    this.totalFreezeAmount = other.totalFreezeAmount;
    this.previousProfit = other.previousProfit;
    this.weekRate = other.weekRate;
    this.assetManages = copyOf(other.assetManages);
    this.totalAmoutHidden = other.totalAmoutHidden;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof FundHomeInfoV99Result))
      return false;
    FundHomeInfoV99Result other = (FundHomeInfoV99Result)obj;
    // Uses the helper equals inherited from Message for each pair; all 17 fields must match, and
    // the set must stay the same as in hashCode so that equal objects hash alike.
    return equals(this.success, other.success)
        && equals(this.resultCode, other.resultCode)
        && equals(this.resultDesc, other.resultDesc)
        && equals(this.resultView, other.resultView)
        && equals(this.showType, other.showType)
        && equals(this.weavingList, other.weavingList)
        && equals(this.followAction, other.followAction)
        && equals(this.passwordTokenCreator, other.passwordTokenCreator)
        && equals(this.formToken, other.formToken)
        && equals(this.extraInfo, other.extraInfo)
        && equals(this.totalAmount, other.totalAmount)
        && equals(this.availableAmount, other.availableAmount)
        && equals(this.totalFreezeAmount, other.totalFreezeAmount)
        && equals(this.previousProfit, other.previousProfit)
        && equals(this.weekRate, other.weekRate)
        && equals(this.assetManages, other.assetManages)
        && equals(this.totalAmoutHidden, other.totalAmoutHidden);
  }

  public final FundHomeInfoV99Result fillTagValue(int tag, Object value)
  {
    // Unknown tags fall through to default and change nothing; a value of the wrong type for its
    // tag throws ClassCastException.
    switch (tag)
    {
    case 1:
      this.success = ((Boolean)value);
      break;
    case 2:
      this.resultCode = ((String)value);
      break;
    case 3:
      this.resultDesc = ((String)value);
      break;
    case 4:
      this.resultView = ((String)value);
      break;
    case 5:
      this.showType = ((Integer)value);
      break;
    case 6:
      // The raw List cast is unchecked, so element types are not verified here; a mismatch only
      // shows up when an element is later read as MobileRedirectWeaving.
      this.weavingList = immutableCopyOf((List)value);
      break;
    case 7:
      this.followAction = ((String)value);
      break;
    case 8:
      this.passwordTokenCreator = ((PasswordTokenCreator)value);
      break;
    case 9:
      this.formToken = ((String)value);
      break;
    case 10:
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
      // Like tag 6, the list is stored through immutableCopyOf rather than assigned directly.
      this.assetManages = immutableCopyOf((List)value);
      break;
    case 37:
      this.totalAmoutHidden = ((Boolean)value);
      break;
    default:
      break;
    }
    // Returning this lets calls be chained.
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero means no hash has been cached yet, so a message whose fields happen to hash to 0 is
    // recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Repeated fields hash to 1 when absent, scalar fields to 0
      result = this.success != null ? this.success.hashCode() : 0;
      // Each step multiplies the running total by 37 before adding the next field, so field order
      // changes the result: success true (1231) followed by resultCode "a" (97) gives 1231*37+97 =
      // 45644, and int overflow simply wraps.
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
      result = result * 37 + (this.showType != null ? this.showType.hashCode() : 0);
      result = result * 37 + (this.weavingList != null ? this.weavingList.hashCode() : 1);
      result = result * 37 + (this.followAction != null ? this.followAction.hashCode() : 0);
      result = result * 37 + (this.passwordTokenCreator != null ? this.passwordTokenCreator.hashCode() : 0);
      result = result * 37 + (this.formToken != null ? this.formToken.hashCode() : 0);
      result = result * 37 + (this.extraInfo != null ? this.extraInfo.hashCode() : 0);
      result = result * 37 + (this.totalAmount != null ? this.totalAmount.hashCode() : 0);
      result = result * 37 + (this.availableAmount != null ? this.availableAmount.hashCode() : 0);
      result = result * 37 + (this.totalFreezeAmount != null ? this.totalFreezeAmount.hashCode() : 0);
      result = result * 37 + (this.previousProfit != null ? this.previousProfit.hashCode() : 0);
      result = result * 37 + (this.weekRate != null ? this.weekRate.hashCode() : 0);
      result = result * 37 + (this.assetManages != null ? this.assetManages.hashCode() : 1);
      result = result * 37 + (this.totalAmoutHidden != null ? this.totalAmoutHidden.hashCode() : 0);
      // Later calls return this stored value without reading the fields again.
      this.hashCode = result;
    }
    return result;
  }
}
