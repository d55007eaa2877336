/*
 * Wire protobuf message carrying three nullable strings, protocolName, protocolKey and
 * protocolUrl, under tags 1, 2 and 3. Fields are set through fillTagValue or copied by the copy
 * constructor, and equals and hashCode use all three in that order.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OProtocolInfo extends Message
{
  public static final String DEFAULT_PROTOCOLNAME = "";
  public static final int TAG_PROTOCOLKEY = 2;
  public static final int TAG_PROTOCOLNAME = 1;
  public static final int TAG_PROTOCOLURL = 3;

  public String protocolName;
  public static final String DEFAULT_PROTOCOLKEY = "";

  public String protocolKey;
  public static final String DEFAULT_PROTOCOLURL = "";

  public String protocolUrl;

  public O2OProtocolInfo()
  {
  }

  public O2OProtocolInfo(O2OProtocolInfo info)
  {
    super();
    if (info != null)
    {
      this.protocolName = info.protocolName;
      this.protocolKey = info.protocolKey;
      this.protocolUrl = info.protocolUrl;
    }
  }

  /**
   * A tag other than 1 to 3 leaves the message unchanged. The method returns this either way, so
   * calls can be chained.
   */
  public final O2OProtocolInfo fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.protocolName = ((String)value);
      break;
    case 2:
      this.protocolKey = ((String)value);
      break;
    case 3:
      this.protocolUrl = ((String)value);
    }
    return this;
  }

  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof O2OProtocolInfo))
      bool = false;
    else
      bool = (equals(this.protocolName, ((O2OProtocolInfo)other).protocolName)) && (equals(this.protocolKey, ((O2OProtocolInfo)other).protocolKey)) && (equals(this.protocolUrl, ((O2OProtocolInfo)other).protocolUrl));
    return bool;
  }

  /**
   * With all three fields null the hash is 0*37+0 = 0 at each step. Because 0 means nothing is
   * cached, that hash is recomputed on every call.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.protocolName != null ? this.protocolName.hashCode() : 0;
      result = result * 37 + (this.protocolKey != null ? this.protocolKey.hashCode() : 0);
      result = result * 37 + (this.protocolUrl != null ? this.protocolUrl.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
