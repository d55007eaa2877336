/*
 * Carries the single appKey field of the request passed to ipLocate as a Wire message. The field
 * can be set by tag through fillTagValue or taken from another instance, and equals and hashCode
 * depend only on that key.
 */
package com.alipay.mobilelbs.rpc.locate.req;

import com.squareup.wire.Message;

public final class IpLocateRequestPB extends Message
{
  public static final String DEFAULT_APPKEY = "";
  public static final int TAG_APPKEY = 1;
  public String appKey;

  public IpLocateRequestPB()
  {
  }

  public IpLocateRequestPB
    (IpLocateRequestPB source)
  {
    super();
    if (source == null)
    {
      return;
    }
    this.appKey = source.appKey;
  }

  public final IpLocateRequestPB fillTagValue
    (int tag, Object value)
  {
    switch (tag)
    {
      default:
        break;
      case 1:
        this.appKey = ((String)value);
    }

    return this;
  }

  @Override
  public final int hashCode()
  {
    // A null appKey gives 0, which is also the not-yet-computed marker of the cached field, so
    // that case is recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      String key = this.appKey;
      result = 0;
      if (key != null)
      {
        result = this.appKey.hashCode();
      }
      this.hashCode = result;
    }

    return result;
  }

  @Override
  public final boolean equals
    (Object other)
  {
    if (other == this)
    {
      return true;
    }
    boolean matches = other instanceof IpLocateRequestPB;
    if (!matches)
    {
      return false;
    }
    IpLocateRequestPB request = (IpLocateRequestPB)other;

    String thisAppKey = this.appKey;
    String otherAppKey = request.appKey;
    return equals(thisAppKey, otherAppKey);
  }
}
