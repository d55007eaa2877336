/*
 * Holds a bank-card record as a Wire protobuf message with thirty-two public fields. Values come
 * in one at a time through fillTagValue, which maps each numeric tag to one field and returns this
 * for chaining, or all at once through the copy constructor. equals and hashCode walk the fields
 * in the same fixed order, so two messages that compare equal also hash equal. hashCode caches its
 * result in the inherited hashCode field, so the fields should be complete before the message is
 * first hashed or put into a hash-based collection.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BankCardForTransferOutV993PB extends Message {
  /**
   * Defaults for 30 of the fields. Nothing in this class assigns them, so the fields of a new
   * message start as null rather than these values. extraInfo and fundTransferOutTipInfo have no
   * default constant.
   */
  public static final String DEFAULT_APPLYTIME = "";
  public static final List DEFAULT_ARRIVINGTYPEINFOS = Collections.emptyList();
  public static final String DEFAULT_BANKID = "";
  public static final String DEFAULT_BANKNOTICE = "";
  public static final String DEFAULT_CARDBRAND = "";
  public static final String DEFAULT_CARDNO = "";
  public static final String DEFAULT_CARDNOHIDING = "";
  public static final String DEFAULT_CARDNOLAST4 = "";
  public static final String DEFAULT_CARDQUOTACONTENT = "";
  public static final String DEFAULT_CARDTYPE = "";
  public static final String DEFAULT_CERTNO = "";
  public static final String DEFAULT_CERTNOHIDING = "";
  public static final String DEFAULT_CERTTYPE = "";
  /**
   * Boolean.valueOf(false) here and the autoboxed false in DEFAULT_ISOWNER both give
   * Boolean.FALSE.
   */
  public static final Boolean DEFAULT_HASBANKCHANNELS = Boolean.valueOf(false);
  public static final String DEFAULT_HASNOBANKCHANNELALERT = "";
  public static final String DEFAULT_HOLDERNAME = "";
  public static final String DEFAULT_INSTID = "";
  public static final String DEFAULT_INSTLOGURL = "";
  public static final String DEFAULT_INSTNAME = "";
  public static final Boolean DEFAULT_ISOWNER = false;
  public static final String DEFAULT_MOBILE = "";
  public static final String DEFAULT_PERTIMEAMOUNTEXCEEDCONTENT = "";
  public static final String DEFAULT_PERTIMEAMOUNTSTRING = "";
  public static final String DEFAULT_QUOTAAMOUNT = "";
  public static final String DEFAULT_QUOTACONTENT = "";
  public static final String DEFAULT_QUOTAEXCEEDCONTENT = "";
  public static final String DEFAULT_SIGNCONTRACTID = "";
  public static final String DEFAULT_SIGNID = "";
  public static final String DEFAULT_SMSCHECKCODE = "";
  public static final String DEFAULT_SOURCECHANNEL = "";
  /**
   * Protobuf field numbers that fillTagValue switches on to pick the field a value goes into. They
   * are unique but not contiguous (6 to 26, then 41 to 51). A new field needs an unused number and
   * a matching case in fillTagValue, because duplicate case labels do not compile.
   */
  public static final int TAG_APPLYTIME = 24;
  public static final int TAG_ARRIVINGTYPEINFOS = 47;
  public static final int TAG_BANKID = 20;
  public static final int TAG_BANKNOTICE = 48;
  public static final int TAG_CARDBRAND = 17;
  public static final int TAG_CARDNO = 6;
  public static final int TAG_CARDNOHIDING = 7;
  public static final int TAG_CARDNOLAST4 = 10;
  public static final int TAG_CARDQUOTACONTENT = 49;
  public static final int TAG_CARDTYPE = 16;
  public static final int TAG_CERTNO = 13;
  public static final int TAG_CERTNOHIDING = 14;
  public static final int TAG_CERTTYPE = 12;
  public static final int TAG_EXTRAINFO = 25;
  public static final int TAG_FUNDTRANSFEROUTTIPINFO = 46;
  public static final int TAG_HASBANKCHANNELS = 50;
  public static final int TAG_HASNOBANKCHANNELALERT = 51;
  public static final int TAG_HOLDERNAME = 11;
  public static final int TAG_INSTID = 19;
  public static final int TAG_INSTLOGURL = 22;
  public static final int TAG_INSTNAME = 21;
  public static final int TAG_ISOWNER = 23;
  public static final int TAG_MOBILE = 15;
  public static final int TAG_PERTIMEAMOUNTEXCEEDCONTENT = 45;
  public static final int TAG_PERTIMEAMOUNTSTRING = 44;
  public static final int TAG_QUOTAAMOUNT = 41;
  public static final int TAG_QUOTACONTENT = 42;
  public static final int TAG_QUOTAEXCEEDCONTENT = 43;
  public static final int TAG_SIGNCONTRACTID = 9;
  public static final int TAG_SIGNID = 8;
  public static final int TAG_SMSCHECKCODE = 26;
  public static final int TAG_SOURCECHANNEL = 18;
  public String applyTime;
  /**
   * Raw List with no declared element type. fillTagValue stores it through immutableCopyOf and the
   * copy constructor through copyOf, unlike every other field, which is assigned directly.
   */
  public List arrivingTypeInfos;
  public String bankId;
  public String bankNotice;
  public String cardBrand;
  public String cardNo;

  public String cardNoHiding;

  public String cardNoLast4;
  public String cardQuotaContent;
  public String cardType;
  public String certNo;
  public String certNoHiding;
  public String certType;
  /**
   * Set by tag 25. The copy constructor gives the copy the same MapStringString instance as the
   * source.
   */
  public MapStringString extraInfo;
  /**
   * Nested message set by tag 46. Copies share the instance, so a change made through one copy
   * shows in the other.
   */
  public FundTransferOutTipInfoPB fundTransferOutTipInfo;
  /**
   * Three states: null, false and true are all different to equals and hash as 0, 1237 and 1231.
   */
  public Boolean hasBankChannels;
  public String hasNoBankChannelAlert;
  public String holderName;
  public String instId;
  public String instLogUrl;
  public String instName;
  /**
   * Same three-state handling as hasBankChannels: null is not treated as false.
   */
  public Boolean isOwner;
  public String mobile;
  public String perTimeAmountExceedContent;
  public String perTimeAmountString;
  public String quotaAmount;
  public String quotaContent;
  public String quotaExceedContent;
  public String signContractId;
  public String signId;
  public String smsCheckCode;
  public String sourceChannel;

  /**
   * Leaves every field null. Fields are filled afterwards through fillTagValue or by direct
   * assignment.
   */
  public BankCardForTransferOutV993PB() {}

  /**
   * Copies other field by field. A null other gives the same all-null message as the no-arg
   * constructor. The cached hash is not carried over, so the copy computes its own on first use.
   */
  public BankCardForTransferOutV993PB(BankCardForTransferOutV993PB other) {
    super();
    if (other != null) {
      this.cardNo = other.cardNo;
      this.cardNoHiding = other.cardNoHiding;
      this.signId = other.signId;
      this.signContractId = other.signContractId;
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
      this.extraInfo = other.extraInfo;
      this.smsCheckCode = other.smsCheckCode;
      this.quotaAmount = other.quotaAmount;
      this.quotaContent = other.quotaContent;
      this.quotaExceedContent = other.quotaExceedContent;
      this.perTimeAmountString = other.perTimeAmountString;
      this.perTimeAmountExceedContent = other.perTimeAmountExceedContent;
      this.fundTransferOutTipInfo = other.fundTransferOutTipInfo;
      // Goes through the inherited copyOf instead of a plain assignment like the other 31 fields.
      this.arrivingTypeInfos = copyOf(other.arrivingTypeInfos);
      this.bankNotice = other.bankNotice;
      this.cardQuotaContent = other.cardQuotaContent;
      this.hasBankChannels = other.hasBankChannels;
      this.hasNoBankChannelAlert = other.hasNoBankChannelAlert;
    }
  }

  /**
   * Compares the same 32 fields in the same order that hashCode hashes them, using the inherited
   * two-argument equals helper, and stops at the first mismatch. Only another
   * BankCardForTransferOutV993PB can be equal, and the instanceof test also turns a null argument
   * into false.
   */
  @Override
  public final boolean equals(Object object){
      boolean result = true;
      // The same-reference shortcut skips all field comparisons.
      if (object == this)
    {
        return true;
      }if (!(object instanceof BankCardForTransferOutV993PB))
        return false;
      BankCardForTransferOutV993PB other = (BankCardForTransferOutV993PB)object;
      // Each later branch runs only if every earlier field matched, so result ends true only when
      // all 32 agree. For example, two messages that differ only in hasNoBankChannelAlert pass 31
      // checks before the last branch sets false.
      if (!equals(this.cardNo, other.cardNo))
            result = false;

        else if (!equals(this.cardNoHiding, other.cardNoHiding))
            result = false;

        else if (!equals(this.signId, other.signId))
            result = false;

        else if (!equals(this.signContractId, other.signContractId))
            result = false;

        else if (!equals(this.cardNoLast4, other.cardNoLast4))
            result = false;

        else if (!equals(this.holderName, other.holderName))
            result = false;

        else if (!equals(this.certType, other.certType))
            result = false;

        else if (!equals(this.certNo, other.certNo))
            result = false;

        else if (!equals(this.certNoHiding, other.certNoHiding))
            result = false;

        else if (!equals(this.mobile, other.mobile))
            result = false;

        else if (!equals(this.cardType, other.cardType))
            result = false;

        else if (!equals(this.cardBrand, other.cardBrand))
            result = false;

        else if (!equals(this.sourceChannel, other.sourceChannel))
            result = false;

        else if (!equals(this.instId, other.instId))
            result = false;

        else if (!equals(this.bankId, other.bankId))
            result = false;

        else if (!equals(this.instName, other.instName))
            result = false;

        else if (!equals(this.instLogUrl, other.instLogUrl))
            result = false;

        else if (!equals(this.isOwner, other.isOwner))
            result = false;

        else if (!equals(this.applyTime, other.applyTime))
            result = false;

        else if (!equals(this.extraInfo, other.extraInfo))
            result = false;

        else if (!equals(this.smsCheckCode, other.smsCheckCode))
            result = false;

        else if (!equals(this.quotaAmount, other.quotaAmount))
            result = false;

        else if (!equals(this.quotaContent, other.quotaContent))
            result = false;

        else if (!equals(this.quotaExceedContent, other.quotaExceedContent))
            result = false;

        else if (!equals(this.perTimeAmountString, other.perTimeAmountString))
            result = false;

        else if (!equals(this.perTimeAmountExceedContent, other.perTimeAmountExceedContent))
            result = false;

        else if (!equals(this.fundTransferOutTipInfo, other.fundTransferOutTipInfo))
            result = false;

        else if (!equals(this.arrivingTypeInfos, other.arrivingTypeInfos))
            result = false;

        else if (!equals(this.bankNotice, other.bankNotice))
            result = false;

        else if (!equals(this.cardQuotaContent, other.cardQuotaContent))
            result = false;

        else if (!equals(this.hasBankChannels, other.hasBankChannels))
            result = false;

        else if (!equals(this.hasNoBankChannelAlert, other.hasNoBankChannelAlert)){
            result = false;
        }
        else
            result = true;

        return result;
    }

  /**
   * Stores one value in the field whose TAG_ constant equals tag and returns this so that calls
   * can be chained. The value is cast to that field's type, so a value of the wrong type throws
   * ClassCastException, while a null value clears any non-list field. The cached hash is not reset
   * here.
   */
  public final BankCardForTransferOutV993PB fillTagValue(int tag, Object value) {
      switch(tag) {
          // default is written first, but Java still tries every case label before it. An unknown
          // tag returns here and leaves all fields unchanged.
          default:
              return this;
          case TAG_BANKID:
              this.bankId = ((String)value);
              break;
          case TAG_HOLDERNAME:
              this.holderName = ((String)value);
              break;
          case TAG_CARDBRAND:
              this.cardBrand = ((String)value);
              break;
          case TAG_INSTNAME:
              this.instName = ((String)value);
              break;
          case TAG_SMSCHECKCODE:
              this.smsCheckCode = ((String)value);
              break;
          case TAG_QUOTACONTENT:
              this.quotaContent = ((String)value);
              break;
          case TAG_MOBILE:
              this.mobile = ((String)value);
              break;
          case TAG_APPLYTIME:
              this.applyTime = ((String)value);
              break;
          case TAG_ISOWNER:
              this.isOwner = ((Boolean)value);
              break;
          case TAG_CERTNO:
              this.certNo = ((String)value);
              break;
          case TAG_BANKNOTICE:
              this.bankNotice = ((String)value);
              break;
          case TAG_CERTNOHIDING:
              this.certNoHiding = ((String)value);
              break;
          case TAG_QUOTAAMOUNT:
              this.quotaAmount = ((String)value);
              break;
          case TAG_CERTTYPE:
              this.certType = ((String)value);
              break;
          case TAG_SIGNCONTRACTID:
              this.signContractId = ((String)value);
              break;
          case TAG_HASNOBANKCHANNELALERT:
              this.hasNoBankChannelAlert = ((String)value);
              break;
          case TAG_CARDNOLAST4:
              this.cardNoLast4 = ((String)value);
              break;
          case TAG_CARDTYPE:
              this.cardType = ((String)value);
              break;
          case TAG_EXTRAINFO:
              this.extraInfo = ((MapStringString)value);
              break;
          case TAG_PERTIMEAMOUNTSTRING:
              this.perTimeAmountString = ((String)value);
              break;
          case TAG_SIGNID:
              this.signId = ((String)value);
              break;
          case TAG_CARDQUOTACONTENT:
              this.cardQuotaContent = ((String)value);
              break;
          case TAG_HASBANKCHANNELS:
              this.hasBankChannels = ((Boolean)value);
              break;
          case TAG_INSTID:
              this.instId = ((String)value);
              break;
          case TAG_CARDNO:
              this.cardNo = ((String)value);
              break;
          case TAG_INSTLOGURL:
              this.instLogUrl = ((String)value);
              break;
          case TAG_PERTIMEAMOUNTEXCEEDCONTENT:
              this.perTimeAmountExceedContent = ((String)value);
              break;
          case TAG_FUNDTRANSFEROUTTIPINFO:
              this.fundTransferOutTipInfo = ((FundTransferOutTipInfoPB)value);
              break;
          case TAG_SOURCECHANNEL:
              this.sourceChannel = ((String)value);
              break;
          case TAG_QUOTAEXCEEDCONTENT:
              this.quotaExceedContent = ((String)value);
              break;
          case TAG_ARRIVINGTYPEINFOS:
              // A list value passes through immutableCopyOf rather than being stored as given.
              this.arrivingTypeInfos = immutableCopyOf((List)value);
              break;
          case TAG_CARDNOHIDING:
              // This is the last case, so it falls out of the switch without a break.
              this.cardNoHiding = ((String)value);
      }
      return this;
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
   * computed. Each field's hash (0 for null, 1 for a null arrivingTypeInfos) is added to the
   * running total and the sum is multiplied by 37, in the same order equals uses. The int
   * arithmetic wraps silently on overflow.
   */
  @Override
  public final int hashCode(){
      int fieldHash;
      int result = this.hashCode;
      // This block runs only while the cache is 0, so field changes made after the first call do
      // not change the returned value; fill the message before hashing it. A message whose
      // computed hash is exactly 0 is recomputed on every call.
      if (result == 0)
        {
            if (this.cardNo != null)
                fieldHash = this.cardNo.hashCode();
            else
                fieldHash = 0;

            // result is still 0 here, so this equals 37 * (hash + 0), the same step every later
            // field takes.
            result = fieldHash * 37;
            if (this.cardNoHiding != null)
                fieldHash = this.cardNoHiding.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.signId != null)
                fieldHash = this.signId.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.signContractId != null)
                fieldHash = this.signContractId.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.cardNoLast4 != null)
                fieldHash = this.cardNoLast4.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.holderName != null)
                fieldHash = this.holderName.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.certType != null)
                fieldHash = this.certType.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.certNo != null)
                fieldHash = this.certNo.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.certNoHiding != null)
                fieldHash = this.certNoHiding.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.mobile != null)
                fieldHash = this.mobile.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.cardType != null)
                fieldHash = this.cardType.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.cardBrand != null)
                fieldHash = this.cardBrand.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.sourceChannel != null)
                fieldHash = this.sourceChannel.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.instId != null)
                fieldHash = this.instId.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.bankId != null)
                fieldHash = this.bankId.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.instName != null)
                fieldHash = this.instName.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.instLogUrl != null)
                fieldHash = this.instLogUrl.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.isOwner != null)
                fieldHash = this.isOwner.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.applyTime != null)
                fieldHash = this.applyTime.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.extraInfo != null)
                fieldHash = this.extraInfo.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.smsCheckCode != null)
                fieldHash = this.smsCheckCode.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.quotaAmount != null)
                fieldHash = this.quotaAmount.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.quotaContent != null)
                fieldHash = this.quotaContent.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.quotaExceedContent != null)
                fieldHash = this.quotaExceedContent.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.perTimeAmountString != null)
                fieldHash = this.perTimeAmountString.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.perTimeAmountExceedContent != null)
                fieldHash = this.perTimeAmountExceedContent.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.fundTransferOutTipInfo != null)
                fieldHash = this.fundTransferOutTipInfo.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            // an absent list hashes to 1
            if (this.arrivingTypeInfos != null)
                fieldHash = this.arrivingTypeInfos.hashCode();
            else
                fieldHash = 1;

            // With every field null, this step gives 37 * (1 + 0) = 37, and the next three
            // multiplications give 37^4 = 1874161. An empty message therefore never hashes to 0,
            // and its hash does get cached.
            result = 37 * (fieldHash + result);
            if (this.bankNotice != null)
                fieldHash = this.bankNotice.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.cardQuotaContent != null)
                fieldHash = this.cardQuotaContent.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.hasBankChannels != null)
                fieldHash = this.hasBankChannels.hashCode();
            else
                fieldHash = 0;

            result = 37 * (fieldHash + result);
            if (this.hasNoBankChannelAlert != null){
                fieldHash = this.hasNoBankChannelAlert.hashCode();
            } else{
                fieldHash = 0;
            }
            // The last field is only added, not multiplied by 37.
            result += fieldHash;
            this.hashCode = result;
        }
      return result;
  }
}
