/*
 * Holds a quotation result whose payload is a list of untyped elements, next to a success flag,
 * result code, description and timestamp, as a Wire message. Fields are set one at a time through
 * fillTagValue, keyed by wire tag, or copied from another instance. Equality compares every field,
 * and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SecuInfoListResultPB extends Message
{
  /**
   * These defaults are not applied by the constructors here, so a new instance starts with every
   * field null.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0L);
  public static final List<Object> DEFAULT_VALUE = Collections.emptyList();
  /**
   * fillTagValue switches on these numbers as literals, so changing a tag here also needs the
   * matching case changed.
   */
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_TIMESTAMP = 4;
  public static final int TAG_VALUE = 11;

  public Boolean success;

  public String resultCode;

  public String resultDesc;

  public Long timeStamp;

  public List<Object> value;

  public SecuInfoListResultPB()
  {
  }

  /**
   * Scalar fields are shared by reference and the list goes through copyOf. A null source leaves
   * every field null instead of failing.
   */
  public SecuInfoListResultPB(SecuInfoListResultPB parbundle)
  {
    super();
    if (parbundle == null)
      return;
    this.success = parbundle.success;
    this.resultCode = parbundle.resultCode;
    this.resultDesc = parbundle.resultDesc;
    this.timeStamp = parbundle.timeStamp;
    this.value = copyOf(parbundle.value);
  }

  /**
   * Sets only the field whose tag matches and returns this so calls can be chained. An unknown tag
   * is ignored, and a value of the wrong type fails the cast with ClassCastException.
   */
  public final SecuInfoListResultPB fillTagValue(int tag, Object tagValue)
  {
    switch (tag)
    {
    case 1:
      this.success = ((Boolean)tagValue);
      break;
    case 2:
      this.resultCode = ((String)tagValue);
      break;
    case 3:
      this.resultDesc = ((String)tagValue);
      break;
    case 4:
      this.timeStamp = ((Long)tagValue);
      break;
    case 11:
      // The list is stored through immutableCopyOf rather than kept as the caller's object.
      this.value = immutableCopyOf((List)tagValue);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SecuInfoListResultPB))
      return false;
    SecuInfoListResultPB that = (SecuInfoListResultPB)other;
    // Each field goes through the inherited two-argument equals helper, which handles null fields.
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.timeStamp, that.timeStamp)) && (equals(this.value, that.value));
  }

  @Override
  public final int hashCode()
  {
    // Zero marks the hash as not yet computed, so a result that really is zero is rebuilt on every
    // call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Fields are folded in order with multiplier 37. For example, with all fields null the
      // running value stays 0 until the list term adds 1, giving 1.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.timeStamp != null ? this.timeStamp.hashCode() : 0);
      // a missing list hashes as 1
      result = result * 37 + (this.value != null ? this.value.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
