/*
 * Wire protobuf message carrying a success flag, an error code and message, and the name, URL,
 * type and suggestion text of one button. Instances start empty and are filled one tag at a time
 * through fillTagValue, or copied from another instance. equals and hashCode both walk all seven
 * fields in the same order, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.promoprod.biz.couponmap.response;

import com.squareup.wire.Message;

public final class CommonRespPB extends Message {
  public static final String DEFAULT_BUTTONNAME = "";

  public static final String DEFAULT_BUTTONSUGGESTION = "已领用";

  public static final String DEFAULT_BUTTONTYPE = "click";

  public static final String DEFAULT_BUTTONURL = "";

  public static final String DEFAULT_ERRORCODE = "";

  public static final String DEFAULT_ERRORMSG = "";

  /**
   * No constructor here applies the DEFAULT_ constants, so an unset field reads as null, not as
   * its default value.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

  public static final int TAG_BUTTONNAME = 5;

  public static final int TAG_BUTTONSUGGESTION = 8;

  public static final int TAG_BUTTONTYPE = 7;

  public static final int TAG_BUTTONURL = 6;

  public static final int TAG_ERRORCODE = 2;

  public static final int TAG_ERRORMSG = 3;

  public static final int TAG_SUCCESS = 1;

  public String buttonName;

  public String buttonSuggestion;

  public String buttonType;

  public String buttonUrl;

  public String errorCode;

  public String errorMsg;

  public Boolean success;

  public CommonRespPB() {}

  /**
   * Copies every field from message. A null message yields an instance with all fields null.
   */
  public CommonRespPB(CommonRespPB message) {
    super();
    if (message != null) {
      this.success = message.success;
      this.errorCode = message.errorCode;
      this.errorMsg = message.errorMsg;
      this.buttonName = message.buttonName;
      this.buttonUrl = message.buttonUrl;
      this.buttonType = message.buttonType;
      this.buttonSuggestion = message.buttonSuggestion;
    }
  }

  /**
   * Compares field by field with the inherited null-safe two-argument equals and stops at the
   * first mismatch. The cached hashCode is not part of the comparison.
   */
  @Override
  public final boolean equals(Object other) {
    boolean bool = true;
    if (other != this) {
      if (!(other instanceof CommonRespPB))
        bool = false;
      else {
        CommonRespPB that = (CommonRespPB) other;
        if (!equals(this.success, that.success))
          bool = false;
        else if (!equals(this.errorCode, that.errorCode))
          bool = false;
        else if (!equals(this.errorMsg, that.errorMsg))
          bool = false;
        else if (!equals(this.buttonName, that.buttonName))
          bool = false;
        else if (!equals(this.buttonUrl, that.buttonUrl))
          bool = false;
        else if (!equals(this.buttonType, that.buttonType))
          bool = false;
        else if (!equals(this.buttonSuggestion, that.buttonSuggestion))
          bool = false;
      }
    }
    return bool;
  }

  /**
   * Stores fieldValue in the field whose TAG_ constant equals tag and returns this so calls can be
   * chained. Tags with no case, including 4, are ignored. A value of the wrong type throws
   * ClassCastException.
   */
  public final CommonRespPB fillTagValue(int tag, Object fieldValue) {
    switch (tag) {
    default:
      break;
    case 1:
      this.success = ((Boolean) fieldValue);
      break;
    case 2:
      this.errorCode = ((String) fieldValue);
      break;
    case 3:
      this.errorMsg = ((String) fieldValue);
      break;
    case 5:
      this.buttonName = ((String) fieldValue);
      break;
    case 6:
      this.buttonUrl = ((String) fieldValue);
      break;
    case 7:
      this.buttonType = ((String) fieldValue);
      break;
    case 8:
      this.buttonSuggestion = ((String) fieldValue);
    }

    return this;
  }

  /**
   * Folds the fields as k = (k + fieldHash) * 37, with null counted as 0, and adds the last field
   * without the multiply. With every field null the result is 0, so it never looks cached and is
   * recomputed on each call.
   */
  @Override
  public final int hashCode() {
    int i = 0;
    int k = this.hashCode;
    // A stored 0 means the hash has not been computed yet. Fields assigned after the first call
    // are not reflected in the cached value.
    if (k == 0) {
      int m;
      if (this.success != null) m = this.success.hashCode();
      else m = 0;
      k = m * 37;
      if (this.errorCode != null) m = this.errorCode.hashCode();
      else m = 0;
      k = (k + m) * 37;
      if (this.errorMsg != null) m = this.errorMsg.hashCode();
      else m = 0;
      k = (k + m) * 37;
      if (this.buttonName != null) m = this.buttonName.hashCode();
      else m = 0;
      k = (k + m) * 37;
      if (this.buttonUrl != null) m = this.buttonUrl.hashCode();
      else m = 0;
      k = (k + m) * 37;
      if (this.buttonType != null) m = this.buttonType.hashCode();
      else m = 0;
      k = (k + m) * 37;
      if (this.buttonSuggestion != null) i = this.buttonSuggestion.hashCode();
      k += i;
      this.hashCode = k;
    }
    return k;
  }
}
