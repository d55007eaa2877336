/*
 * Models a result message of nineteen tagged fields: four Boolean flags, eleven strings, one
 * nested PrimiryField and three repeated lists of AuxiliaryItem, MobileRedirectWeaving and String.
 * Values arrive directly, through the copy constructor, or one tag at a time through fillTagValue,
 * which returns the same instance so calls can be chained. equals and hashCode visit the fields in
 * tag order 1 to 19, and hashCode stores its fold in the inherited hashCode field for reuse.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CardInfoResult extends Message
{
  /**
   * The three list defaults are assigned in the static block below, each to
   * Collections.emptyList(), an immutable shared empty list.
   */
  public static final List<AuxiliaryItem> DEFAULT_AUXILIARYFIELD;
  public static final String DEFAULT_BACKGROUPIMG = "";
  public static final Boolean DEFAULT_CANBUY;
  public static final List<String> DEFAULT_DISCOUNTLIST;
  public static final String DEFAULT_EXTRESULT = "";
  public static final String DEFAULT_OPERATIONS = "";
  public static final String DEFAULT_PARTNERID = "";
  public static final String DEFAULT_PASSID = "";
  public static final Boolean DEFAULT_PRESENTSUPORT;
  public static final String DEFAULT_RECHARGEFIELD = "";
  public static final String DEFAULT_RECHARGETEXT = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final Boolean DEFAULT_SHARESUPORT;
  public static final String DEFAULT_STATUS = "";
  /**
   * All four Boolean defaults are false; DEFAULT_SUCCESS is set here and the other three in the
   * static block.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final List<MobileRedirectWeaving> DEFAULT_WEAVINGLIST;
  public static final int TAG_AUXILIARYFIELD = 12;
  public static final int TAG_BACKGROUPIMG = 18;
  public static final int TAG_CANBUY = 7;
  public static final int TAG_DISCOUNTLIST = 19;
  public static final int TAG_EXTRESULT = 14;
  public static final int TAG_OPERATIONS = 13;
  public static final int TAG_PARTNERID = 16;
  public static final int TAG_PASSID = 6;
  public static final int TAG_PRESENTSUPORT = 9;
  /**
   * Tag 10 is the only tag without a matching DEFAULT_ constant; its field holds a nested
   * PrimiryField message.
   */
  public static final int TAG_PRIMIRYFIELD = 10;
  public static final int TAG_RECHARGEFIELD = 11;
  public static final int TAG_RECHARGETEXT = 17;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_SHARESUPORT = 8;
  public static final int TAG_STATUS = 15;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_WEAVINGLIST = 5;

  @ProtoField(label=Message.Label.REPEATED, tag=12)
  public List<AuxiliaryItem> auxiliaryField;

  @ProtoField(tag=18, type=Message.Datatype.STRING)
  public String backgroupImg;

  @ProtoField(tag=7, type=Message.Datatype.BOOL)
  public Boolean canBuy;

  @ProtoField(label=Message.Label.REPEATED, tag=19, type=Message.Datatype.STRING)
  public List<String> discountList;

  @ProtoField(tag=14, type=Message.Datatype.STRING)
  public String extResult;

  @ProtoField(tag=13, type=Message.Datatype.STRING)
  public String operations;

  @ProtoField(tag=16, type=Message.Datatype.STRING)
  public String partnerId;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String passId;

  @ProtoField(tag=9, type=Message.Datatype.BOOL)
  public Boolean presentSuport;

  @ProtoField(tag=10)
  public PrimiryField primiryField;

  @ProtoField(tag=11, type=Message.Datatype.STRING)
  public String rechargeField;

  @ProtoField(tag=17, type=Message.Datatype.STRING)
  public String rechargeText;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String resultCode;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultDesc;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String resultView;

  @ProtoField(tag=8, type=Message.Datatype.BOOL)
  public Boolean shareSuport;

  @ProtoField(tag=15, type=Message.Datatype.STRING)
  public String status;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @ProtoField(label=Message.Label.REPEATED, tag=5)
  public List<MobileRedirectWeaving> weavingList;

  /**
   * Runs once when the class is initialised, before any instance exists, so every DEFAULT_
   * constant is set by the time other code reads it.
   */
  static
  {
    DEFAULT_CANBUY = Boolean.valueOf(false);
    DEFAULT_SHARESUPORT = Boolean.valueOf(false);
    DEFAULT_PRESENTSUPORT = Boolean.valueOf(false);
    DEFAULT_WEAVINGLIST = Collections.emptyList();
    DEFAULT_AUXILIARYFIELD = Collections.emptyList();
    DEFAULT_DISCOUNTLIST = Collections.emptyList();
  }

  public CardInfoResult()
  {
  }

  public CardInfoResult(CardInfoResult result)
  {
    super();
    // A null source leaves all nineteen fields null, the same state as the no-argument
    // constructor.
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.resultDesc = result.resultDesc;
    this.resultView = result.resultView;
    // Only the three list fields go through copyOf. Every other field, primiryField included, is
    // assigned by reference, so the copy and its source share the same PrimiryField object.
    this.weavingList = copyOf(result.weavingList);
    this.passId = result.passId;
    this.canBuy = result.canBuy;
    this.shareSuport = result.shareSuport;
    this.presentSuport = result.presentSuport;
    this.primiryField = result.primiryField;
    this.rechargeField = result.rechargeField;
    this.auxiliaryField = copyOf(result.auxiliaryField);
    this.operations = result.operations;
    this.extResult = result.extResult;
    this.status = result.status;
    this.partnerId = result.partnerId;
    this.rechargeText = result.rechargeText;
    this.backgroupImg = result.backgroupImg;
    this.discountList = copyOf(result.discountList);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CardInfoResult))
      return false;
    CardInfoResult result = (CardInfoResult)other;
    // Compares field by field in tag order and stops at the first mismatch, so a differing success
    // flag settles the result before any list is compared.
    return (equals(this.success, result.success)) && (equals(this.resultCode, result.resultCode)) && (equals(this.resultDesc, result.resultDesc)) && (equals(this.resultView, result.resultView)) && (equals(this.weavingList, result.weavingList)) && (equals(this.passId, result.passId)) && (equals(this.canBuy, result.canBuy)) && (equals(this.shareSuport, result.shareSuport)) && (equals(this.presentSuport, result.presentSuport)) && (equals(this.primiryField, result.primiryField)) && (equals(this.rechargeField, result.rechargeField)) && (equals(this.auxiliaryField, result.auxiliaryField)) && (equals(this.operations, result.operations)) && (equals(this.extResult, result.extResult)) && (equals(this.status, result.status)) && (equals(this.partnerId, result.partnerId)) && (equals(this.rechargeText, result.rechargeText)) && (equals(this.backgroupImg, result.backgroupImg)) && (equals(this.discountList, result.discountList));
  }

  /**
   * Each case casts value to the field's declared type, so a wrong type throws ClassCastException
   * and leaves the field unchanged. Tags outside 1 to 19 fall to default and are ignored.
   */
  public final CardInfoResult fillTagValue(int tag, Object value)
  {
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
      // The raw List cast checks only that value is a list; its element type is not checked here,
      // and the stored list is whatever immutableCopyOf returns.
      this.weavingList = immutableCopyOf((List)value);
      break;
    case 6:
      this.passId = ((String)value);
      break;
    case 7:
      this.canBuy = ((Boolean)value);
      break;
    case 8:
      this.shareSuport = ((Boolean)value);
      break;
    case 9:
      this.presentSuport = ((Boolean)value);
      break;
    case 10:
      // The nested message is stored as given, not rebuilt.
      this.primiryField = ((PrimiryField)value);
      break;
    case 11:
      this.rechargeField = ((String)value);
      break;
    case 12:
      this.auxiliaryField = immutableCopyOf((List)value);
      break;
    case 13:
      this.operations = ((String)value);
      break;
    case 14:
      this.extResult = ((String)value);
      break;
    case 15:
      this.status = ((String)value);
      break;
    case 16:
      this.partnerId = ((String)value);
      break;
    case 17:
      this.rechargeText = ((String)value);
      break;
    case 18:
      this.backgroupImg = ((String)value);
      break;
    case 19:
      this.discountList = immutableCopyOf((List)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // The fold runs only while the cached value is 0, so a result that really hashes to 0 is
    // recomputed on every call. Each step is result * 37 plus the next field's hash, wrapping on
    // int overflow.
    if (result == 0)
    {
      // For example, with success = true alone the fold starts at Boolean.TRUE.hashCode() = 1231.
      // After that, weavingList, auxiliaryField and discountList each add 1 at their step if null,
      // while the other null fields add 0.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
      // null lists hash as 1
      result = result * 37 + (this.weavingList != null ? this.weavingList.hashCode() : 1);
      result = result * 37 + (this.passId != null ? this.passId.hashCode() : 0);
      result = result * 37 + (this.canBuy != null ? this.canBuy.hashCode() : 0);
      result = result * 37 + (this.shareSuport != null ? this.shareSuport.hashCode() : 0);
      result = result * 37 + (this.presentSuport != null ? this.presentSuport.hashCode() : 0);
      result = result * 37 + (this.primiryField != null ? this.primiryField.hashCode() : 0);
      result = result * 37 + (this.rechargeField != null ? this.rechargeField.hashCode() : 0);
      // An absent list adds 1, and an empty list also hashes to 1 under the List.hashCode
      // contract, so null and empty lists contribute alike here.
      result = result * 37 + (this.auxiliaryField != null ? this.auxiliaryField.hashCode() : 1);
      result = result * 37 + (this.operations != null ? this.operations.hashCode() : 0);
      result = result * 37 + (this.extResult != null ? this.extResult.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.partnerId != null ? this.partnerId.hashCode() : 0);
      result = result * 37 + (this.rechargeText != null ? this.rechargeText.hashCode() : 0);
      result = result * 37 + (this.backgroupImg != null ? this.backgroupImg.hashCode() : 0);
      // Any field added to this chain must also be compared in equals, or equal messages could
      // hash differently.
      result = result * 37 + (this.discountList != null ? this.discountList.hashCode() : 1);
      // Stored in the inherited field, so later calls return it without reading the fields again.
      this.hashCode = result;
    }
    return result;
  }
}
