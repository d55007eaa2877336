/*
 * Models a four-field Wire protocol-buffer request: a platform string, a pre flag, a width and a
 * raw stage list. It has the same copy, equals, tag-filling and cached-hash pattern as its sibling
 * messages.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBClientSimpleAppReq extends Message
{
  public static final String DEFAULT_PLATFORM = "";
  public static final Boolean DEFAULT_PRE = Boolean.valueOf(false);
  public static final List DEFAULT_STAGELIST;
  public static final Integer DEFAULT_WIDTH = Integer.valueOf(0);
  public static final int TAG_PLATFORM = 1;
  public static final int TAG_PRE = 2;
  public static final int TAG_STAGELIST = 4;
  public static final int TAG_WIDTH = 3;

  public List stageList;
  public String platform;
  public Boolean pre;
  public Integer width;

  static
  {
    DEFAULT_STAGELIST = Collections.emptyList();
  }

  public PBClientSimpleAppReq()
  {
  }

  /**
   * A null source leaves all four fields null. The list goes through copyOf, and the other fields
   * are shared by reference.
   */
  public PBClientSimpleAppReq(PBClientSimpleAppReq source)
  {
    super();
    if (source == null)
      return;
    this.platform = source.platform;
    this.pre = source.pre;
    this.width = source.width;
    this.stageList = copyOf(source.stageList);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PBClientSimpleAppReq))
      return false;
    PBClientSimpleAppReq req = (PBClientSimpleAppReq)other;
    return (equals(this.platform, req.platform)) && (equals(this.pre, req.pre)) && (equals(this.width, req.width)) && (equals(this.stageList, req.stageList));
  }

  /**
   * Tags 1 to 4 map to the TAG_ constants; any other tag is ignored, and a value of the wrong type
   * throws ClassCastException.
   */
  public final PBClientSimpleAppReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.platform = ((String)value);
      break;
    case 2:
      this.pre = ((Boolean)value);
      break;
    case 3:
      this.width = ((Integer)value);
      break;
    case 4:
      this.stageList = immutableCopyOf((List)value);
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
      // Example: platform null, pre false, width 0 and stageList null give 0, then 0*37+1237 =
      // 1237, then 1237*37+0 = 45769, then 45769*37+1 = 1693454.
      result = this.platform != null ? this.platform.hashCode() : 0;
      result = result * 37 + (this.pre != null ? this.pre.hashCode() : 0);
      result = result * 37 + (this.width != null ? this.width.hashCode() : 0);
      result = result * 37 + (this.stageList != null ? this.stageList.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
