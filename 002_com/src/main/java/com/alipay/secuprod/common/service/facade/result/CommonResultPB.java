/*
 * Carries a generic service result as a Wire message: a success flag, code, description and view
 * text, and an extra string map. Fields are filled by tag through fillTagValue or taken from
 * another instance by the copy constructor, and equals and hashCode cover all five fields.
 */
package com.alipay.secuprod.common.service.facade.result;

import com.squareup.wire.Message;

public final class CommonResultPB extends Message
{
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_EXTERNALDATA = 5;

  public Boolean success;

  public String resultCode;

  public String resultDesc;

  public String resultView;

  public MapStringString externalData;

  public CommonResultPB()
  {
  }

  /**
   * A null source leaves every field null. externalData refers to the same object as in other.
   */
  public CommonResultPB(CommonResultPB other)
  {
    super();
    if (other == null)
      return;
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
    this.resultView = other.resultView;
    this.externalData = other.externalData;
  }

  /**
   * Tags outside 1 to 5 are ignored. The cast throws ClassCastException if the value has the wrong
   * type.
   */
  public final CommonResultPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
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
      this.externalData = ((MapStringString)value);
    }
    return this;
  }

  public final int hashCode()
  {
    // A zero result is never cached. With every field null each term is 0, so the hash is 0 and is
    // recomputed on every call. Once the value is nonzero it is kept, so later field changes do
    // not alter it.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
      result = result * 37 + (this.externalData != null ? this.externalData.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof CommonResultPB))
      return false;
    CommonResultPB that = (CommonResultPB)object;
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.resultView, that.resultView)) && (equals(this.externalData, that.externalData));
  }
}
