/*
 * Holds a quotation result for ticks: a list of TickPB entries with the symbol and type they
 * belong to, plus a success flag, result code, description and timestamp, as a Wire message.
 * fillTagValue fills fields by tag, and a copy constructor clones another instance. Value equality
 * spans all seven fields, and the hash is computed lazily and kept in the inherited hashCode
 * field.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.TickPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class TicksResultPB extends Message
{
  /**
   * The constructors leave fields null and do not use these defaults.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0L);
  public static final String DEFAULT_SYMBOL = "";
  public static final String DEFAULT_TYPE = "";
  public static final List<TickPB> DEFAULT_VALUE = Collections.emptyList();
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_SUCCESS = 1;
  /**
   * Here tag 11 is the symbol and the list moves to 13, unlike the other result classes, where 11
   * is the payload. The literals in fillTagValue must track these.
   */
  public static final int TAG_SYMBOL = 11;
  public static final int TAG_TIMESTAMP = 4;
  public static final int TAG_TYPE = 12;
  public static final int TAG_VALUE = 13;

  public Boolean success;

  public String resultCode;

  public String resultDesc;

  public Long timeStamp;

  public String symbol;

  public String type;

  public List<TickPB> value;

  public TicksResultPB()
  {
  }

  /**
   * Copies strings and scalars by reference and passes the tick list through copyOf. A null source
   * returns an instance with every field null.
   */
  public TicksResultPB(TicksResultPB parbundle)
  {
    super();
    if (parbundle == null)
      return;
    this.success = parbundle.success;
    this.resultCode = parbundle.resultCode;
    this.resultDesc = parbundle.resultDesc;
    this.timeStamp = parbundle.timeStamp;
    this.symbol = parbundle.symbol;
    this.type = parbundle.type;
    this.value = copyOf(parbundle.value);
  }

  /**
   * Assigns the single field named by the tag and returns this for chaining. Unlisted tags are
   * dropped silently, and a mistyped value fails its cast with ClassCastException.
   */
  public final TicksResultPB fillTagValue(int tag, Object tagValue)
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
      this.symbol = ((String)tagValue);
      break;
    case 12:
      this.type = ((String)tagValue);
      break;
    case 13:
      // The incoming list is stored via immutableCopyOf, not as the caller's list.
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
    if (!(other instanceof TicksResultPB))
      return false;
    TicksResultPB that = (TicksResultPB)other;
    // The seven fields are compared in declaration order with the inherited null-aware equals
    // helper.
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.timeStamp, that.timeStamp)) && (equals(this.symbol, that.symbol)) && (equals(this.type, that.type)) && (equals(this.value, that.value));
  }

  @Override
  public final int hashCode()
  {
    // Zero means the hash has not been computed yet, so any state that hashes to zero is
    // recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      // Folds the seven fields with multiplier 37, adding 0 for each null string or scalar. For
      // example, with everything null the result is 0 until the last term adds 1, so the hash is
      // 1.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.timeStamp != null ? this.timeStamp.hashCode() : 0);
      result = result * 37 + (this.symbol != null ? this.symbol.hashCode() : 0);
      result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
      // a missing list hashes as 1
      result = result * 37 + (this.value != null ? this.value.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
