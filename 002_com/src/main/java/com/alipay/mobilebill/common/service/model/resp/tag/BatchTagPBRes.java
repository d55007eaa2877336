/*
 * Wire protobuf message with a succ flag, a numeric code, desc text and a failedBizInNoList of
 * strings. Fields start null, and the DEFAULT_ constants are not applied here. fillTagValue sets
 * fields by TAG_ number. equals and hashCode both use succ, code, desc and the list in that order,
 * and hashCode keeps its result in the inherited cache field.
 */
package com.alipay.mobilebill.common.service.model.resp.tag;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BatchTagPBRes extends Message
{
  public static final Integer DEFAULT_CODE = Integer.valueOf(0);
  public static final String DEFAULT_DESC = "";
  public static final List<String> DEFAULT_FAILEDBIZINNOLIST = Collections.emptyList();
  public static final Boolean DEFAULT_SUCC = Boolean.valueOf(false);
  public static final int TAG_CODE = 2;
  public static final int TAG_DESC = 3;
  public static final int TAG_FAILEDBIZINNOLIST = 4;
  public static final int TAG_SUCC = 1;

  public Integer code;

  public String desc;

  public List<String> failedBizInNoList;

  public Boolean succ;

  public BatchTagPBRes()
  {
  }

  public BatchTagPBRes(BatchTagPBRes res)
  {
    super();
    // A null source leaves all four fields null; the list passes through copyOf, and the other
    // fields are taken directly.
    if (res == null)
      return;
    this.succ = res.succ;
    this.code = res.code;
    this.desc = res.desc;
    this.failedBizInNoList = copyOf(res.failedBizInNoList);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof BatchTagPBRes))
      return false;
    BatchTagPBRes res = (BatchTagPBRes)other;
    return (equals(this.succ, res.succ)) && (equals(this.code, res.code)) && (equals(this.desc, res.desc)) && (equals(this.failedBizInNoList, res.failedBizInNoList));
  }

  // Assigns the field identified by its proto tag number.
  public final BatchTagPBRes fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_SUCC:
        this.succ = (Boolean)value;
        break;
      case TAG_CODE:
        this.code = (Integer)value;
        break;
      case TAG_DESC:
        this.desc = (String)value;
        break;
      case TAG_FAILEDBIZINNOLIST:
        // A value of the wrong type throws ClassCastException; the raw List cast does not check
        // element types.
        this.failedBizInNoList = immutableCopyOf((List)value);
        break;
      default:
        break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      int succHash = 0;
      if (this.succ != null)
        succHash = this.succ.hashCode();
      int succPart = succHash * 37;
      int codeHash = 0;
      if (this.code != null)
        codeHash = this.code.hashCode();
      int codePart = (succPart + codeHash) * 37;
      int descHash = 0;
      if (this.desc != null)
        descHash = this.desc.hashCode();
      int descPart = (codePart + descHash) * 37;
      // A null list contributes 1, matching an empty list. With all fields null the result is
      // 0+1=1; with succ true alone, Boolean.TRUE hashes to 1231, giving 1231*37*37*37+1 =
      // 62353844.
      int listHash = 1;
      if (this.failedBizInNoList != null)
        listHash = this.failedBizInNoList.hashCode();
      result = descPart + listHash;
      this.hashCode = result;
    }
    return result;
  }
}
