/*
 * Holds the result of a voucher scan as a Wire message: a success flag with an error code and
 * message, then voucher fields, a list of description lines, and merchant and template
 * identifiers. Fields are set one at a time through fillTagValue by their TAG_ number, or copied
 * from another instance by the copy constructor. equals and hashCode cover all eleven fields in
 * tag order, and the hash is cached in the inherited hashCode field after its first computation.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ScanVoucherRpcResultPB extends Message {

  public ScanVoucherRpcResultPB() {
  }

  /**
   * A null argument leaves every field null; otherwise useDesc goes through copyOf and the ten
   * other fields are copied by reference.
   */
  public ScanVoucherRpcResultPB(ScanVoucherRpcResultPB builder) {
    super();
    if (builder != null) {
      this.success = builder.success;
      this.errorCode = builder.errorCode;
      this.errorMsg = builder.errorMsg;
      this.voucherType = builder.voucherType;
      this.voucherName = builder.voucherName;
      this.validTime = builder.validTime;
      this.useDesc = copyOf(builder.useDesc);
      this.merchantLogo = builder.merchantLogo;
      this.merchantName = builder.merchantName;
      this.merchantId = builder.merchantId;
      this.templateId = builder.templateId;
    }
  }

  /**
   * Numbers 1 to 11 in declaration order; equals, hashCode and fillTagValue all follow this order,
   * and each number must stay unique.
   */
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_ERRORCODE = 2;
  public static final int TAG_ERRORMSG = 3;
  public static final int TAG_VOUCHERTYPE = 4;
  public static final int TAG_VOUCHERNAME = 5;
  public static final int TAG_VALIDTIME = 6;
  public static final int TAG_USEDESC = 7;
  public static final int TAG_MERCHANTLOGO = 8;
  public static final int TAG_MERCHANTNAME = 9;
  public static final int TAG_MERCHANTID = 10;
  public static final int TAG_TEMPLATEID = 11;

  /**
   * 结果
   */
  public Boolean success;

  /**
   * 错误码
   */
  public String errorCode;

  /**
   * 错误信息
   */
  public String errorMsg;

  public String voucherType;

  public String voucherName;

  public String validTime;

  /**
   * The only list-valued field, and the one field whose null hash contribution is 1 instead of 0.
   */
  public List<String> useDesc;

  public String merchantLogo;

  public String merchantName;

  public String merchantId;

  public String templateId;

  /**
   * The fields are not initialised from these defaults and start null; the list default is an
   * empty list.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final String DEFAULT_ERRORCODE = "";
  public static final String DEFAULT_ERRORMSG = "";
  public static final String DEFAULT_VOUCHERTYPE = "";
  public static final String DEFAULT_VOUCHERNAME = "";
  public static final String DEFAULT_VALIDTIME = "";
  public static final List<String> DEFAULT_USEDESC = Collections.emptyList();
  public static final String DEFAULT_MERCHANTLOGO = "";
  public static final String DEFAULT_MERCHANTNAME = "";
  public static final String DEFAULT_MERCHANTID = "";
  public static final String DEFAULT_TEMPLATEID = "";

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof ScanVoucherRpcResultPB)) {
      return false;
    }
    ScanVoucherRpcResultPB oth = (ScanVoucherRpcResultPB)obj;
    // Compares field by field with the inherited null-tolerant helper, stopping at the first
    // difference.
    return equals(success, oth.success)
         && equals(errorCode, oth.errorCode)
         && equals(errorMsg, oth.errorMsg)
         && equals(voucherType, oth.voucherType)
         && equals(voucherName, oth.voucherName)
         && equals(validTime, oth.validTime)
         && equals(useDesc, oth.useDesc)
         && equals(merchantLogo, oth.merchantLogo)
         && equals(merchantName, oth.merchantName)
         && equals(merchantId, oth.merchantId)
         && equals(templateId, oth.templateId);
  }

  @Override
  public final int hashCode() {
    // A cached 0 means not yet computed; later field writes do not reset the cache, so set all
    // fields before hashing.
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      hashCode = (success != null ? success.hashCode() : 0);
      hashCode = hashCode * 37 + (errorCode != null ? errorCode.hashCode() : 0);
      hashCode = hashCode * 37 + (errorMsg != null ? errorMsg.hashCode() : 0);
      hashCode = hashCode * 37 + (voucherType != null ? voucherType.hashCode() : 0);
      hashCode = hashCode * 37 + (voucherName != null ? voucherName.hashCode() : 0);
      hashCode = hashCode * 37 + (validTime != null ? validTime.hashCode() : 0);
      // Example: with every other field null and useDesc empty, the running value is 0 up to here,
      // becomes 0 * 37 + 1 = 1, and ends as 1 * 37^4 = 1874161 after the four remaining null
      // fields.
      hashCode = hashCode * 37 + (useDesc != null ? useDesc.hashCode() : 1);
      hashCode = hashCode * 37 + (merchantLogo != null ? merchantLogo.hashCode() : 0);
      hashCode = hashCode * 37 + (merchantName != null ? merchantName.hashCode() : 0);
      hashCode = hashCode * 37 + (merchantId != null ? merchantId.hashCode() : 0);
      hashCode = hashCode * 37 + (templateId != null ? templateId.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  /**
   * Casts object to the field's type, so a mismatched value throws ClassCastException; returns
   * this so calls can be chained.
   */
  public final ScanVoucherRpcResultPB fillTagValue(int tag, Object object) {
    switch (tag) {
      case TAG_SUCCESS: {
        success = (Boolean) object;
        break;
      }
      case TAG_ERRORCODE: {
        errorCode = (String) object;
        break;
      }
      case TAG_ERRORMSG: {
        errorMsg = (String) object;
        break;
      }
      case TAG_VOUCHERTYPE: {
        voucherType = (String) object;
        break;
      }
      case TAG_VOUCHERNAME: {
        voucherName = (String) object;
        break;
      }
      case TAG_VALIDTIME: {
        validTime = (String) object;
        break;
      }
      case TAG_USEDESC: {
        // Unchecked cast to a list of String; the list passes through immutableCopyOf instead of
        // being stored as given.
        useDesc = immutableCopyOf((List<String>) object);
        break;
      }
      case TAG_MERCHANTLOGO: {
        merchantLogo = (String) object;
        break;
      }
      case TAG_MERCHANTNAME: {
        merchantName = (String) object;
        break;
      }
      case TAG_MERCHANTID: {
        merchantId = (String) object;
        break;
      }
      case TAG_TEMPLATEID: {
        templateId = (String) object;
        break;
      }
      // Unknown field numbers are ignored.
      default: return this;
    }
    return this;
  }
}
