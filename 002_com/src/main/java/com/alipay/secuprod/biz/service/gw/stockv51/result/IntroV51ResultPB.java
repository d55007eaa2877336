/*
 * Holds a result message for intro blocks as a Wire message: a success flag, code, description and
 * view strings, an extra string map and a list of blocks. Values arrive one field at a time
 * through fillTagValue, keyed by tag number, and each call returns the same instance so calls can
 * be chained. The copy constructor takes its field values from another instance, hashCode caches
 * its value in the inherited hashCode field, and equals compares every field.
 */
package com.alipay.secuprod.biz.service.gw.stockv51.result;

import com.alipay.secuprod.biz.service.gw.stockv51.request.MapStringString;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IntroV51ResultPB extends Message
{
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final List DEFAULT_INTROBLOCKV51S = Collections.emptyList();
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_EXTERNALDATA = 5;
  public static final int TAG_INTROBLOCKV51S = 11;

  public Boolean success;

  public String resultCode;

  public String resultDesc;

  public String resultView;

  public MapStringString externalData;

  public List introBlockV51s;

  public IntroV51ResultPB()
  {
  }

  /**
   * A null source gives an instance with every field null. externalData refers to the same object
   * as in other, so changes made to that map object show in both instances.
   */
  public IntroV51ResultPB(IntroV51ResultPB other)
  {
    super();
    if (other == null)
      return;
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
    this.resultView = other.resultView;
    this.externalData = other.externalData;
    this.introBlockV51s = copyOf(other.introBlockV51s);
  }

  /**
   * Unknown tags, including 6 to 10, are ignored. A value of the wrong type for a known tag throws
   * ClassCastException.
   */
  public final IntroV51ResultPB fillTagValue(int tag, Object value)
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
      break;
    case 11:
      this.introBlockV51s = immutableCopyOf((List)value);
    }
    return this;
  }

  public final int hashCode()
  {
    // A nonzero cached value is kept, so fields set after the first call do not change the hash.
    // With every field null, the five leading terms stay 0 and the list term makes the result
    // 0*37+1 = 1, which is then cached.
    int result = this.hashCode;
    if (result == 0)
    {
      // absent fields hash to 0, an absent list to 1
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
      result = result * 37 + (this.externalData != null ? this.externalData.hashCode() : 0);
      result = result * 37 + (this.introBlockV51s != null ? this.introBlockV51s.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }

  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof IntroV51ResultPB))
      return false;
    IntroV51ResultPB that = (IntroV51ResultPB)object;
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.resultView, that.resultView)) && (equals(this.externalData, that.externalData)) && (equals(this.introBlockV51s, that.introBlockV51s));
  }
}
