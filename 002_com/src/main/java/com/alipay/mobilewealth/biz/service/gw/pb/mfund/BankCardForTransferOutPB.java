/*
 * Wire protocol-buffer message class with 28 public fields: 22 strings, one Boolean, one nested
 * FundTransferOutTipInfoPB and four raw lists, numbered 1 to 28 by the TAG_ constants. Fields are
 * set one at a time through fillTagValue, keyed by those tag numbers, or all at once by the copy
 * constructor from another instance. equals and hashCode both visit every field in tag order.
 * hashCode stores its result in the inherited hashCode field, so the first call's value is reused
 * until that field is reset.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BankCardForTransferOutPB extends Message
{
  /**
   * Defaults for absent fields: empty strings, empty lists and true for isOwner. No constructor
   * here assigns them, so a new instance holds null in every field until something sets it.
   */
  public static final List DEFAULT_ARRIVETYPEINFOLIST;
  public static final List DEFAULT_ARRIVINGTYPES;
  public static final String DEFAULT_APPLYTIME = "";
  public static final String DEFAULT_BANKID = "";
  public static final String DEFAULT_BANKNOTICE = "";
  public static final String DEFAULT_CARDBRAND = "";
  public static final String DEFAULT_CARDNO = "";
  public static final String DEFAULT_CARDNOLAST4 = "";
  public static final String DEFAULT_CARDQUOTACONTENT = "";
  public static final String DEFAULT_CARDTYPE = "";
  public static final String DEFAULT_CERTNO = "";
  public static final String DEFAULT_CERTNOHIDING = "";
  public static final String DEFAULT_CERTTYPE = "";
  public static final List DEFAULT_EXTRAINFO;
  public static final String DEFAULT_HOLDERNAME = "";
  public static final String DEFAULT_INSTID = "";
  public static final String DEFAULT_INSTLOGURL = "";
  public static final String DEFAULT_INSTNAME = "";
  public static final Boolean DEFAULT_ISOWNER;
  public static final String DEFAULT_MOBILE = "";
  public static final String DEFAULT_PERTIMEAMOUNTSTRING = "";
  public static final String DEFAULT_QUOTAAMOUNT = "";
  public static final String DEFAULT_QUOTACONTENT = "";
  public static final String DEFAULT_SIGNID = "";
  public static final String DEFAULT_SMSCHECKCODE = "";
  public static final String DEFAULT_SOURCECHANNEL = "";
  public static final List DEFAULT_TRANSFEROUTCHANNELS;

  /**
   * Field numbers on the wire, one per field. Each matches a case in fillTagValue, so changing a
   * number here without changing that case would put decoded values into the wrong field.
   */
  public static final int TAG_APPLYTIME = 25;
  public static final int TAG_ARRIVETYPEINFOLIST = 6;
  public static final int TAG_ARRIVINGTYPES = 1;
  public static final int TAG_BANKID = 21;
  public static final int TAG_BANKNOTICE = 8;
  public static final int TAG_CARDBRAND = 18;
  public static final int TAG_CARDNO = 9;
  public static final int TAG_CARDNOLAST4 = 11;
  public static final int TAG_CARDQUOTACONTENT = 28;
  public static final int TAG_CARDTYPE = 17;
  public static final int TAG_CERTNO = 14;
  public static final int TAG_CERTNOHIDING = 15;
  public static final int TAG_CERTTYPE = 13;
  public static final int TAG_EXTRAINFO = 27;
  /**
   * This tag has no DEFAULT_ constant because its field is a nested message, not a string, Boolean
   * or list.
   */
  public static final int TAG_FUNDTRANSFEROUTTIPINFO = 5;
  public static final int TAG_HOLDERNAME = 12;
  public static final int TAG_INSTID = 20;
  public static final int TAG_INSTLOGURL = 23;
  public static final int TAG_INSTNAME = 22;
  public static final int TAG_ISOWNER = 24;
  public static final int TAG_MOBILE = 16;
  public static final int TAG_PERTIMEAMOUNTSTRING = 4;
  public static final int TAG_QUOTAAMOUNT = 2;
  public static final int TAG_QUOTACONTENT = 3;
  public static final int TAG_SIGNID = 10;
  public static final int TAG_SMSCHECKCODE = 26;
  public static final int TAG_SOURCECHANNEL = 19;
  public static final int TAG_TRANSFEROUTCHANNELS = 7;

  /**
   * Nested message for tag 5. The copy constructor shares this reference with the source instance
   * rather than duplicating it.
   */
  public FundTransferOutTipInfoPB fundTransferOutTipInfo;

  /**
   * The lists are raw Lists, so nothing here checks their element types. A value of the wrong
   * element type only fails where the list is read.
   */
  public List arriveTypeInfoList;

  public List arrivingTypes;

  public String applyTime;

  public String bankId;

  public String bankNotice;

  public String cardBrand;

  public String cardNo;

  public String cardNoLast4;

  public String cardQuotaContent;

  public String cardType;

  public String certNo;

  public String certNoHiding;

  public String certType;

  public List extraInfo;

  public String holderName;

  public String instId;

  public String instLogUrl;

  public String instName;

  /**
   * Boolean rather than boolean, so null (unset) stays distinct from false. The declared default
   * is true.
   */
  public Boolean isOwner;

  public String mobile;

  public String perTimeAmountString;

  public String quotaAmount;

  public String quotaContent;

  public String signId;

  public String smsCheckCode;

  public String sourceChannel;

  public List transferOutChannels;

  /**
   * Builds the list defaults and the Boolean default once, when the class loads. The String
   * defaults are compile-time constants and need no code here.
   */
  static
  {
    DEFAULT_ARRIVINGTYPES = Collections.emptyList();

    DEFAULT_ARRIVETYPEINFOLIST = Collections.emptyList();

    DEFAULT_TRANSFEROUTCHANNELS = Collections.emptyList();

    DEFAULT_ISOWNER = Boolean.valueOf(true);

    DEFAULT_EXTRAINFO = Collections.emptyList();
  }

  /**
   * Leaves every field null, the starting state a decoder fills through fillTagValue.
   */
  public BankCardForTransferOutPB()
  {
  }

  /**
   * A null argument gives a message with every field left null.
   */
  public BankCardForTransferOutPB(BankCardForTransferOutPB other)
  {
    super();
    if (other == null)
      return;
    // The four list fields go through copyOf, so the copy gets its own list objects. The string,
    // Boolean and nested-message fields are assigned by reference.
    this.arrivingTypes = copyOf(other.arrivingTypes);
    this.quotaAmount = other.quotaAmount;
    this.quotaContent = other.quotaContent;
    this.perTimeAmountString = other.perTimeAmountString;
    this.fundTransferOutTipInfo = other.fundTransferOutTipInfo;
    this.arriveTypeInfoList = copyOf(other.arriveTypeInfoList);
    this.transferOutChannels = copyOf(other.transferOutChannels);
    this.bankNotice = other.bankNotice;
    this.cardNo = other.cardNo;
    this.signId = other.signId;
    this.cardNoLast4 = other.cardNoLast4;
    this.holderName = other.holderName;
    this.certType = other.certType;
    this.certNo = other.certNo;
    this.certNoHiding = other.certNoHiding;
    this.mobile = other.mobile;
    this.cardType = other.cardType;
    this.cardBrand = other.cardBrand;
    this.sourceChannel = other.sourceChannel;
    this.instId = other.instId;
    this.bankId = other.bankId;
    this.instName = other.instName;
    this.instLogUrl = other.instLogUrl;
    this.isOwner = other.isOwner;
    this.applyTime = other.applyTime;
    this.smsCheckCode = other.smsCheckCode;
    this.extraInfo = copyOf(other.extraInfo);
    this.cardQuotaContent = other.cardQuotaContent;
  }

  @Override
  public final boolean equals(Object obj)
  {
    // Same-instance shortcut. The instanceof test below returns false for null and for any other
    // message type.
    if (obj == this)
      return true;
    if (!(obj instanceof BankCardForTransferOutPB))
      return false;
    BankCardForTransferOutPB that = (BankCardForTransferOutPB)obj;
    // Compares all 28 fields in tag order through the inherited two-argument equals. Any field
    // added to the class must also be added here and to hashCode, or equal messages could hash
    // differently.
    return (equals(this.arrivingTypes, that.arrivingTypes)) && (equals(this.quotaAmount, that.quotaAmount)) && (equals(this.quotaContent, that.quotaContent)) && (equals(this.perTimeAmountString, that.perTimeAmountString)) && (equals(this.fundTransferOutTipInfo, that.fundTransferOutTipInfo)) && (equals(this.arriveTypeInfoList, that.arriveTypeInfoList)) && (equals(this.transferOutChannels, that.transferOutChannels)) && (equals(this.bankNotice, that.bankNotice)) && (equals(this.cardNo, that.cardNo)) && (equals(this.signId, that.signId)) && (equals(this.cardNoLast4, that.cardNoLast4)) && (equals(this.holderName, that.holderName)) && (equals(this.certType, that.certType)) && (equals(this.certNo, that.certNo)) && (equals(this.certNoHiding, that.certNoHiding)) && (equals(this.mobile, that.mobile)) && (equals(this.cardType, that.cardType)) && (equals(this.cardBrand, that.cardBrand)) && (equals(this.sourceChannel, that.sourceChannel)) && (equals(this.instId, that.instId)) && (equals(this.bankId, that.bankId)) && (equals(this.instName, that.instName)) && (equals(this.instLogUrl, that.instLogUrl)) && (equals(this.isOwner, that.isOwner)) && (equals(this.applyTime, that.applyTime)) && (equals(this.smsCheckCode, that.smsCheckCode)) && (equals(this.extraInfo, that.extraInfo)) && (equals(this.cardQuotaContent, that.cardQuotaContent));
  }

  // Sets the field identified by the given tag; unknown tags are ignored.
  public final BankCardForTransferOutPB fillTagValue(int tag, Object value)
  {
    // A value whose runtime type does not match the field, such as a String passed for tag 24,
    // throws ClassCastException at the cast. A null value simply clears the field.
    switch (tag)
    {
    case 1:
      // List values (tags 1, 6, 7 and 27) are wrapped by immutableCopyOf before they are stored,
      // unlike the other tags, which store the reference as given.
      this.arrivingTypes = immutableCopyOf((List)value);
      break;
    case 2:
      this.quotaAmount = ((String)value);
      break;
    case 3:
      this.quotaContent = ((String)value);
      break;
    case 4:
      this.perTimeAmountString = ((String)value);
      break;
    case 5:
      this.fundTransferOutTipInfo = ((FundTransferOutTipInfoPB)value);
      break;
    case 6:
      this.arriveTypeInfoList = immutableCopyOf((List)value);
      break;
    case 7:
      this.transferOutChannels = immutableCopyOf((List)value);
      break;
    case 8:
      this.bankNotice = ((String)value);
      break;
    case 9:
      this.cardNo = ((String)value);
      break;
    case 10:
      this.signId = ((String)value);
      break;
    case 11:
      this.cardNoLast4 = ((String)value);
      break;
    case 12:
      this.holderName = ((String)value);
      break;
    case 13:
      this.certType = ((String)value);
      break;
    case 14:
      this.certNo = ((String)value);
      break;
    case 15:
      this.certNoHiding = ((String)value);
      break;
    case 16:
      this.mobile = ((String)value);
      break;
    case 17:
      this.cardType = ((String)value);
      break;
    case 18:
      this.cardBrand = ((String)value);
      break;
    case 19:
      this.sourceChannel = ((String)value);
      break;
    case 20:
      this.instId = ((String)value);
      break;
    case 21:
      this.bankId = ((String)value);
      break;
    case 22:
      this.instName = ((String)value);
      break;
    case 23:
      this.instLogUrl = ((String)value);
      break;
    case 24:
      this.isOwner = ((Boolean)value);
      break;
    case 25:
      this.applyTime = ((String)value);
      break;
    case 26:
      this.smsCheckCode = ((String)value);
      break;
    case 27:
      this.extraInfo = immutableCopyOf((List)value);
      break;
    case 28:
      this.cardQuotaContent = ((String)value);
      break;
    // Unknown tags leave the message unchanged and still return it, so a payload from a newer
    // schema does not fail here.
    default:
      break;
    }
    // Returns this so calls can be chained while a decoder fills fields.
    return this;
  }

  // Cached hash; null lists contribute 1, other null fields 0.
  @Override
  public final int hashCode()
  {
    // A stored value of 0 means "not yet computed". If the real hash happens to be 0, it is
    // recomputed on every call. After the first call, changing a public field does not update the
    // stored value.
    int result = this.hashCode;
    if (result == 0)
    {
      // The fallback of 1 equals the hash of an empty list, because List.hashCode starts at 1. A
      // null list and an empty list therefore contribute the same value, while equals still tells
      // them apart.
      result = this.arrivingTypes != null ? this.arrivingTypes.hashCode() : 1;
      // Each step multiplies the running value by 37 and adds the next field's hash, overflowing
      // silently in int. For example, with arrivingTypes null and quotaAmount "A", the value is 1
      // * 37 + 65 = 102 after this line.
      result = result * 37 + (this.quotaAmount != null ? this.quotaAmount.hashCode() : 0);
      result = result * 37 + (this.quotaContent != null ? this.quotaContent.hashCode() : 0);
      result = result * 37 + (this.perTimeAmountString != null ? this.perTimeAmountString.hashCode() : 0);
      result = result * 37 + (this.fundTransferOutTipInfo != null ? this.fundTransferOutTipInfo.hashCode() : 0);
      result = result * 37 + (this.arriveTypeInfoList != null ? this.arriveTypeInfoList.hashCode() : 1);
      result = result * 37 + (this.transferOutChannels != null ? this.transferOutChannels.hashCode() : 1);
      result = result * 37 + (this.bankNotice != null ? this.bankNotice.hashCode() : 0);
      result = result * 37 + (this.cardNo != null ? this.cardNo.hashCode() : 0);
      result = result * 37 + (this.signId != null ? this.signId.hashCode() : 0);
      result = result * 37 + (this.cardNoLast4 != null ? this.cardNoLast4.hashCode() : 0);
      result = result * 37 + (this.holderName != null ? this.holderName.hashCode() : 0);
      result = result * 37 + (this.certType != null ? this.certType.hashCode() : 0);
      result = result * 37 + (this.certNo != null ? this.certNo.hashCode() : 0);
      result = result * 37 + (this.certNoHiding != null ? this.certNoHiding.hashCode() : 0);
      result = result * 37 + (this.mobile != null ? this.mobile.hashCode() : 0);
      result = result * 37 + (this.cardType != null ? this.cardType.hashCode() : 0);
      result = result * 37 + (this.cardBrand != null ? this.cardBrand.hashCode() : 0);
      result = result * 37 + (this.sourceChannel != null ? this.sourceChannel.hashCode() : 0);
      result = result * 37 + (this.instId != null ? this.instId.hashCode() : 0);
      result = result * 37 + (this.bankId != null ? this.bankId.hashCode() : 0);
      result = result * 37 + (this.instName != null ? this.instName.hashCode() : 0);
      result = result * 37 + (this.instLogUrl != null ? this.instLogUrl.hashCode() : 0);
      result = result * 37 + (this.isOwner != null ? this.isOwner.hashCode() : 0);
      result = result * 37 + (this.applyTime != null ? this.applyTime.hashCode() : 0);
      result = result * 37 + (this.smsCheckCode != null ? this.smsCheckCode.hashCode() : 0);
      result = result * 37 + (this.extraInfo != null ? this.extraInfo.hashCode() : 1);
      result = result * 37 + (this.cardQuotaContent != null ? this.cardQuotaContent.hashCode() : 0);
      // Caches the result in the inherited field so later calls return it without walking all 28
      // fields again.
      this.hashCode = result;
    }
    return result;
  }
}
