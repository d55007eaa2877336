/*
 * Models a four-field Wire protocol-buffer response: a result code, a message, a raw stage list
 * and a locale string. It shares the copy, equals, tag-filling and cached-hash pattern of its
 * sibling messages. Fields stay null until set.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBClientSimpleAppRes extends Message
{
  public static final String DEFAULT_LOCALE = "";
  public static final String DEFAULT_RESULTMSG = "";
  public static final List DEFAULT_STAGELIST = Collections.emptyList();
  /**
   * The only default here that is not empty is the result code, 100. Fields are never set to it
   * automatically.
   */
  public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
  public static final int TAG_LOCALE = 4;
  public static final int TAG_RESULTCODE = 1;
  public static final int TAG_RESULTMSG = 2;
  public static final int TAG_STAGELIST = 3;

  public String locale;
  public List stageList;
  public Integer resultCode;
  public String resultMsg;

  public PBClientSimpleAppRes()
  {
  }

  /**
   * A null source leaves every field null. Only stageList goes through copyOf.
   */
  public PBClientSimpleAppRes(PBClientSimpleAppRes source)
  {
    super();
    if (source == null)
      return;
    this.resultCode = source.resultCode;
    this.resultMsg = source.resultMsg;
    this.stageList = copyOf(source.stageList);
    this.locale = source.locale;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PBClientSimpleAppRes))
      return false;
    PBClientSimpleAppRes res = (PBClientSimpleAppRes)other;
    return (equals(this.resultCode, res.resultCode)) && (equals(this.resultMsg, res.resultMsg)) && (equals(this.stageList, res.stageList)) && (equals(this.locale, res.locale));
  }

  /**
   * Tag numbers follow the TAG_ constants. Note that stageList is tag 3 and locale is tag 4, which
   * differs from the declaration order of the fields.
   */
  public final PBClientSimpleAppRes fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.resultCode = ((Integer)value);
      break;
    case 2:
      this.resultMsg = ((String)value);
      break;
    case 3:
      this.stageList = immutableCopyOf((List)value);
      break;
    case 4:
      this.locale = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  // Cached in the inherited hashCode field; a null list hashes to 1, other null fields to 0.
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Example: resultCode 100 with the other fields null gives 100, then 100*37 = 3700, then
      // 3700*37+1 = 136901 for the null list, then 136901*37 = 5065337.
      result = this.resultCode != null ? this.resultCode.hashCode() : 0;
      result = result * 37 + (this.resultMsg != null ? this.resultMsg.hashCode() : 0);
      result = result * 37 + (this.stageList != null ? this.stageList.hashCode() : 1);
      result = result * 37 + (this.locale != null ? this.locale.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
