/*
 * Wire message carrying the outcome of a read-status update, the return type of CommonReadTime's
 * one method: success flag, code, description and view type under field numbers 1 to 4. Instances
 * start empty and are filled through fillTagValue or copied from another result. equals and
 * hashCode compare and hash all four fields.
 */
package com.alipay.finscbff.common.readTime;

import com.squareup.wire.Message;

public final class ReadTimeResultPB extends Message {

  /**
   * Assigned false in the static block below, so it is a boxed Boolean; the success field itself
   * starts null.
   */
  public static final Boolean DEFAULT_SUCCESS;

  public static final String DEFAULT_RESULTCODE = "";

  public static final String DEFAULT_RESULTDESC = "";

  public static final String DEFAULT_RESULTVIEW = "";

  public static final int TAG_SUCCESS = 1;

  public static final int TAG_RESULTCODE = 2;

  public static final int TAG_RESULTDESC = 3;

  public static final int TAG_RESULTVIEW = 4;

  /**
   * 接口执行是否成功
   */
  public Boolean success;
  /**
   * 接口返回码
   */
  public String resultCode;
  /**
   * 接口返回描述
   */
  public String resultDesc;
  /**
   * UI展示
   */
  public String resultView;

  public ReadTimeResultPB() {
  }

  /**
   * A null source yields an instance with all fields null.
   */
  public ReadTimeResultPB(ReadTimeResultPB readTimeResultPB) {
    super();
    if (readTimeResultPB != null) {
      success = readTimeResultPB.success;
      resultCode = readTimeResultPB.resultCode;
      resultDesc = readTimeResultPB.resultDesc;
      resultView = readTimeResultPB.resultView;
    }
  }

  /**
   * Unknown field numbers fall through to default and are ignored; returns this.
   */
  public final ReadTimeResultPB fillTagValue(int fieldNumber, Object value) {
    switch(fieldNumber) {
      case TAG_SUCCESS:
      success = (Boolean) value;
        break;
      case TAG_RESULTCODE:
      resultCode = (String) value;
        break;
      case TAG_RESULTDESC:
      resultDesc = (String) value;
        break;
      case TAG_RESULTVIEW:
      resultView = (String) value;
        break;
      default: break;
    }
    return this;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReadTimeResultPB)) {
      return false;
    }
    ReadTimeResultPB other = (ReadTimeResultPB) o;
    return equals(success, other.success)
     && equals(resultCode, other.resultCode)
     && equals(resultDesc, other.resultDesc)
     && equals(resultView, other.resultView)
    ;
  }

  public final int hashCode() {
    int result = hashCode ;
    // Computed only while the cached value is 0; later changes to the public fields don't reset
    // it.
    if (result == 0) {
      result = (success != null ? success.hashCode() : 0);
      result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
      result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
      result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  static {
    DEFAULT_SUCCESS = false;
  }
}
