/*
 * Holds a quotation result with one SnapshotPB payload, alongside a success flag, result code,
 * description and timestamp, as a Wire message. Values arrive tag by tag through fillTagValue or
 * come from a copy constructor. equals and hashCode both cover every field, and the hash is cached
 * in the inherited hashCode field after the first computation.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.SnapshotPB;
import com.squareup.wire.Message;

public final class SnapshotResultPB extends Message
{
  /**
   * Nothing in this class assigns these defaults; fields stay null until set.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0L);
  /**
   * The switch in fillTagValue uses these values as literals, so they must change together.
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

  public SnapshotPB value;

  public SnapshotResultPB()
  {
  }

  /**
   * Copies each field reference directly, so the SnapshotPB payload object is shared with the
   * source. Passing null gives an instance with all fields null.
   */
  public SnapshotResultPB(SnapshotResultPB parbundle)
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
   * Dispatches on the tag, assigns the one matching field and returns this. A tag with no case
   * changes nothing, and a value of the wrong class throws ClassCastException.
   */
  public final SnapshotResultPB fillTagValue(int tag, Object tagValue)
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
      this.value = ((SnapshotPB)tagValue);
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
    if (!(other instanceof SnapshotResultPB))
      return false;
    SnapshotResultPB that = (SnapshotResultPB)other;
    // Equal only when all five fields match under the inherited null-tolerant equals helper.
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.timeStamp, that.timeStamp)) && (equals(this.value, that.value));
  }

  @Override
  public final int hashCode()
  {
    // The cached value is trusted unless it is zero. An all-null instance hashes to 0, so it is
    // recomputed each time.
    int result = this.hashCode;
    if (result == 0)
    {
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null. For example,
      // success true alone yields 1231 times 37 to the fourth power, wrapping in int arithmetic.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = result * 37 + (this.timeStamp != null ? this.timeStamp.hashCode() : 0);
      result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
