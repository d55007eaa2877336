/*
 * Wire protobuf message with four nullable strings, channel, targetUrl, title and desc, under tags
 * 1 to 4. Instances are filled by tag through fillTagValue and nested as single or listed params
 * inside O2OShareChannel, whose equals and hashCode call the ones here.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OShareChannelParam extends Message
{
  public static final String DEFAULT_CHANNEL = "";
  public static final String DEFAULT_TARGETURL = "";
  public static final int TAG_CHANNEL = 1;
  public static final int TAG_DESC = 4;
  public static final int TAG_TARGETURL = 2;
  public static final int TAG_TITLE = 3;

  public String channel;

  public String targetUrl;
  public static final String DEFAULT_TITLE = "";

  public String title;
  public static final String DEFAULT_DESC = "";

  public String desc;

  public O2OShareChannelParam()
  {
  }

  public O2OShareChannelParam(O2OShareChannelParam param)
  {
    super();
    if (param != null)
    {
      this.channel = param.channel;
      this.targetUrl = param.targetUrl;
      this.title = param.title;
      this.desc = param.desc;
    }
  }

  /**
   * Sets at most one field and returns this. A tag other than 1 to 4 is ignored, and a non-String
   * value throws ClassCastException at the cast.
   */
  public final O2OShareChannelParam fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.channel = ((String)value);
      break;
    case 2:
      this.targetUrl = ((String)value);
      break;
    case 3:
      this.title = ((String)value);
      break;
    case 4:
      this.desc = ((String)value);
    }
    return this;
  }

  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof O2OShareChannelParam))
      bool = false;
    else
      bool = (equals(this.channel, ((O2OShareChannelParam)other).channel)) && (equals(this.targetUrl, ((O2OShareChannelParam)other).targetUrl)) && (equals(this.title, ((O2OShareChannelParam)other).title)) && (equals(this.desc, ((O2OShareChannelParam)other).desc));
    return bool;
  }

  /**
   * Null strings count as 0, so an all-null param hashes to 0 and, since 0 marks an empty cache,
   * is recomputed on each call. With only channel set, to hash h, the result is h*37*37*37,
   * wrapping on overflow.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.channel != null ? this.channel.hashCode() : 0;
      result = result * 37 + (this.targetUrl != null ? this.targetUrl.hashCode() : 0);
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.desc != null ? this.desc.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
