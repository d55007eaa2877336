/*
 * Holds a card-query response as a Wire protobuf message of twenty-one public fields: flags, text
 * fields, three lists and two nested messages, CardInfoV2 and PrimiryField. A caller sets one
 * field per call through fillTagValue, keyed by the TAG_ numbers, or builds a second instance from
 * an existing one with the copy constructor. equals compares all twenty-one fields in tag order.
 * hashCode folds the same fields into a value stored in the inherited hashCode field, so fields
 * should be set before hashCode is first called.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CardInfoResult
  extends Message
{
  /**
   * Defaults paired with the fields: an empty string for text, false for flags and an empty list
   * for lists; cardInfoV2 and primiryField, being messages, have none.
   */
  public static final List DEFAULT_AUXILIARYFIELD;
  public static final String DEFAULT_BACKGROUPIMG = "";
  public static final Boolean DEFAULT_CANBUY = Boolean.valueOf(false);
  public static final List DEFAULT_DISCOUNTLIST;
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
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_TEMPLATEID = "";
  public static final List DEFAULT_WEAVINGLIST = Collections.emptyList();
  /**
   * Field tag numbers, each matching one case in fillTagValue; together they cover 1 to 21 with no
   * gaps.
   */
  public static final int TAG_AUXILIARYFIELD = 12;
  public static final int TAG_BACKGROUPIMG = 18;
  public static final int TAG_CANBUY = 7;
  public static final int TAG_CARDINFOV2 = 20;
  public static final int TAG_DISCOUNTLIST = 19;
  public static final int TAG_EXTRESULT = 14;
  public static final int TAG_OPERATIONS = 13;
  public static final int TAG_PARTNERID = 16;
  public static final int TAG_PASSID = 6;
  public static final int TAG_PRESENTSUPORT = 9;
  public static final int TAG_PRIMIRYFIELD = 10;
  public static final int TAG_RECHARGEFIELD = 11;
  public static final int TAG_RECHARGETEXT = 17;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_SHARESUPORT = 8;
  public static final int TAG_STATUS = 15;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_TEMPLATEID = 21;
  public static final int TAG_WEAVINGLIST = 5;
  /**
   * Field values, any of which may be null when never set; equals and hashCode both allow for
   * that.
   */
  public List auxiliaryField;
  public String backgroupImg;
  public Boolean canBuy;
  public CardInfoV2 cardInfoV2;
  public List discountList;
  public String extResult;
  public String operations;
  public String partnerId;
  public String passId;
  public Boolean presentSuport;
  public PrimiryField primiryField;
  public String rechargeField;
  public String rechargeText;
  public String resultCode;
  public String resultDesc;
  public String resultView;
  public Boolean shareSuport;
  public String status;
  public Boolean success;
  public String templateId;
  public List weavingList;

  /**
   * These four defaults are assigned here rather than inline; being static final, each gets
   * exactly one assignment, and class initialization runs it before any instance exists.
   */
  static
  {
    DEFAULT_PRESENTSUPORT = Boolean.valueOf(false);
    DEFAULT_SHARESUPORT = Boolean.valueOf(false);
    DEFAULT_AUXILIARYFIELD = Collections.emptyList();
    DEFAULT_DISCOUNTLIST = Collections.emptyList();
  }

  /**
   * Leaves every field null; fields are then set directly or through fillTagValue.
   */
  public CardInfoResult()
  {
  }

  /**
   * Copies each field of result; a null result leaves the new message with every field null.
   */
  public CardInfoResult(CardInfoResult result)
  {
    super();
    if (result != null)
    {
      this.success = result.success;
      this.resultCode = result.resultCode;
      this.resultDesc = result.resultDesc;
      this.resultView = result.resultView;
      // The three list fields pass through copyOf, while the nested messages primiryField and
      // cardInfoV2 are assigned by reference, so both instances point at the same nested objects.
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
      this.cardInfoV2 = result.cardInfoV2;
      this.templateId = result.templateId;
    }
  }

  /**
   * Equal only to another CardInfoResult whose twenty-one fields all match pairwise through the
   * inherited field-comparison helper; the class is final, so the instanceof test cannot admit a
   * subclass.
   */
  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CardInfoResult))
      return false;
    CardInfoResult result = (CardInfoResult)other;
    // Stops at the first differing field, checking in tag order.
    return equals(this.success, result.success) && equals(this.resultCode, result.resultCode) && equals(this.resultDesc, result.resultDesc) && equals(this.resultView, result.resultView) && equals(this.weavingList, result.weavingList) && equals(this.passId, result.passId) && equals(this.canBuy, result.canBuy) && equals(this.shareSuport, result.shareSuport) && equals(this.presentSuport, result.presentSuport) && equals(this.primiryField, result.primiryField) && equals(this.rechargeField, result.rechargeField) && equals(this.auxiliaryField, result.auxiliaryField) && equals(this.operations, result.operations) && equals(this.extResult, result.extResult) && equals(this.status, result.status) && equals(this.partnerId, result.partnerId) && equals(this.rechargeText, result.rechargeText) && equals(this.backgroupImg, result.backgroupImg) && equals(this.discountList, result.discountList) && equals(this.cardInfoV2, result.cardInfoV2) && equals(this.templateId, result.templateId);
  }

  /**
   * Sets the field whose tag is given and returns this so calls can chain. The value must have
   * that field's type, or the cast throws ClassCastException, and an unknown tag leaves everything
   * unchanged. For example, fillTagValue(6, "p1") sets passId.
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
      // The list tags 5, 12 and 19 store the result of immutableCopyOf instead of the list as
      // passed.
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
    case 20:
      this.cardInfoV2 = ((CardInfoV2)value);
      break;
    case 21:
      this.templateId = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  /**
   * Computes the hash once and stores it in the inherited hashCode field, where 0 means not yet
   * computed; a message whose hash comes out to 0 is therefore recomputed on every call.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // null scalars hash as 0, null lists as 1
      result = this.success != null ? this.success.hashCode() : 0;
      // Each further field multiplies the running value by 37 and adds its own hash, so field
      // order matters; with every field null, result stays 0 through resultView, weavingList makes
      // it 1, and passId makes it 37.
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
      result = result * 37 + (this.weavingList != null ? this.weavingList.hashCode() : 1);
      result = result * 37 + (this.passId != null ? this.passId.hashCode() : 0);
      result = result * 37 + (this.canBuy != null ? this.canBuy.hashCode() : 0);
      result = result * 37 + (this.shareSuport != null ? this.shareSuport.hashCode() : 0);
      result = result * 37 + (this.presentSuport != null ? this.presentSuport.hashCode() : 0);
      result = result * 37 + (this.primiryField != null ? this.primiryField.hashCode() : 0);
      result = result * 37 + (this.rechargeField != null ? this.rechargeField.hashCode() : 0);
      result = result * 37 + (this.auxiliaryField != null ? this.auxiliaryField.hashCode() : 1);
      result = result * 37 + (this.operations != null ? this.operations.hashCode() : 0);
      result = result * 37 + (this.extResult != null ? this.extResult.hashCode() : 0);
      result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
      result = result * 37 + (this.partnerId != null ? this.partnerId.hashCode() : 0);
      result = result * 37 + (this.rechargeText != null ? this.rechargeText.hashCode() : 0);
      result = result * 37 + (this.backgroupImg != null ? this.backgroupImg.hashCode() : 0);
      result = result * 37 + (this.discountList != null ? this.discountList.hashCode() : 1);
      result = result * 37 + (this.cardInfoV2 != null ? this.cardInfoV2.hashCode() : 0);
      result = result * 37 + (this.templateId != null ? this.templateId.hashCode() : 0);
      // Later writes to the public fields or through fillTagValue do not clear this stored value.
      this.hashCode = result;
    }
    return result;
  }
}
