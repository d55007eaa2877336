/*
 * Wire message holding a call's outcome (success flag, code, description, view type) plus a booth
 * id and a raw list of items. Fields are set one at a time by field number through fillTagValue,
 * or taken from another instance by the copy constructor. equals compares all six fields, and
 * hashCode caches its value in the inherited hashCode field.
 */
package com.alipay.finbanksvcprod.common.service.gw.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MinicardQueryResultPB extends Message {

  public static final Boolean DEFAULT_SUCCESS;

  public static final String DEFAULT_RESULTCODE = "";

  public static final String DEFAULT_RESULTDESC = "";

  public static final String DEFAULT_RESULTVIEW = "";

  public static final String DEFAULT_BOOTHID = "";

  public static final List DEFAULT_MINICARDITEMS = Collections.emptyList();

  /**
   * Field numbers 6 to 9, 11 and 12 are the only ones fillTagValue recognizes; 10 or any other
   * number falls to the default branch and changes nothing.
   */
  public static final int TAG_SUCCESS = 6;

  public static final int TAG_RESULTCODE = 7;

  public static final int TAG_RESULTDESC = 8;

  public static final int TAG_RESULTVIEW = 9;

  public static final int TAG_BOOTHID = 11;

  public static final int TAG_MINICARDITEMS = 12;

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
   * 结果展示View类型
   */
  public String resultView;
  /**
   * 展位id
   */
  public String boothId;
  /**
   * 卡包信息
   */
  public List minicardItems;

  public MinicardQueryResultPB() {
  }

  public MinicardQueryResultPB(MinicardQueryResultPB minicardQueryResultPB) {
    super();
    if (minicardQueryResultPB != null) {
      success = minicardQueryResultPB.success;
      resultCode = minicardQueryResultPB.resultCode;
      resultDesc = minicardQueryResultPB.resultDesc;
      resultView = minicardQueryResultPB.resultView;
      boothId = minicardQueryResultPB.boothId;
      // Unlike the other fields, which share references with the source, the list goes through the
      // base class's copyOf.
      minicardItems = copyOf(minicardQueryResultPB.minicardItems);
    }
  }

  /**
   * Returns this so calls can be chained; a value whose runtime type doesn't match the field's
   * cast throws ClassCastException.
   */
  public final MinicardQueryResultPB fillTagValue(int fieldNumber, Object value) {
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
      case TAG_BOOTHID:
      boothId = (String) value;
        break;
      case TAG_MINICARDITEMS:
      // The incoming list is stored via immutableCopyOf rather than assigned directly.
      minicardItems = immutableCopyOf((List) value);
        break;
      default: break;
    }
    return this;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MinicardQueryResultPB)) {
      return false;
    }
    MinicardQueryResultPB other = (MinicardQueryResultPB) o;
    return equals(success, other.success)
     && equals(resultCode, other.resultCode)
     && equals(resultDesc, other.resultDesc)
     && equals(resultView, other.resultView)
     && equals(boothId, other.boothId)
     && equals(minicardItems, other.minicardItems)
    ;
  }

  public final int hashCode() {
    int result = hashCode ;
    // Zero means not yet computed.
    if (result == 0) {
      result = (success != null ? success.hashCode() : 0);
      result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
      result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
      result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
      result = result * 37 + (boothId != null ? boothId.hashCode() : 0);
      // A null list adds 1, not 0, so an instance with all fields null hashes to 0*37+1 = 1, and
      // that value is cached.
      result = result * 37 + (minicardItems != null ? minicardItems.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  static {
    DEFAULT_SUCCESS = false;
  }
}
