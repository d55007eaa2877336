/*
 * Holds a quotation result that carries a single SecuInfoPB payload, next to a success flag,
 * result code, description and timestamp, as a Wire message. Fields are filled by wire tag through
 * fillTagValue or copied from another instance. Equality covers all five fields, and the hash is
 * computed once and kept in the inherited hashCode field.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SecuInfoPB;
import com.squareup.wire.Message;

public final class SecuInfoResultPB extends Message
{
  /**
   * The constructors here do not assign these defaults, so every field of a new instance is null.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0L);
  /**
   * These match the literal cases in fillTagValue; tag 11 carries the payload.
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

  public SecuInfoPB value;

  public SecuInfoResultPB()
  {
  }

  /**
   * All five fields, including the SecuInfoPB payload, are assigned by reference, so both
   * instances point at the same payload object. A null source leaves the new instance with null
   * fields.
   */
  public SecuInfoResultPB(SecuInfoResultPB parbundle)
  {
    super();
    if (parbundle == null)
      return;
    this.success = parbundle.success;
    this.resultCode = parbundle.resultCode;
    this.resultDesc = parbundle.resultDesc;
    this.timeStamp = parbundle.timeStamp;
    this.value = parbundle.value;
  }

  /**
   * Only the matching field is assigned, and this is returned for chaining. Unknown tags are
   * skipped, and a mistyped value throws ClassCastException at its cast.
   */
  public final SecuInfoResultPB fillTagValue(int tag, Object tagValue)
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
      this.value = ((SecuInfoPB)tagValue);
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
    if (!(other instanceof SecuInfoResultPB))
      return false;
    SecuInfoResultPB that = (SecuInfoResultPB)other;
    // Fields are compared with the inherited null-aware two-argument equals helper, and the first
    // mismatch stops the check.
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.timeStamp, that.timeStamp)) && (equals(this.value, that.value));
  }

  @Override
  public final int hashCode()
  {
    // A stored zero means no hash yet. With every field null the sum below stays 0, so that hash
    // is recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.timeStamp != null ? this.timeStamp.hashCode() : 0);
      // A null payload adds 0 here, unlike the list results, which add 1 for a missing list.
      result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
