/*
 * Wire protobuf message listing enabled channels as strings (tag 1), one default
 * O2OShareChannelParam (tag 2) and a list of O2OShareChannelParam entries (tag 3). equals and
 * hashCode reach into the nested messages, so two instances are equal only if their default and
 * listed params are equal field by field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OShareChannel extends Message
{
  public static final List<String> DEFAULT_ENABLECHANNELS = Collections.emptyList();
  public static final List<O2OShareChannelParam> DEFAULT_CHANNELPARAMS;
  public static final int TAG_CHANNELPARAMS = 3;
  public static final int TAG_DEFAULTPARAMS = 2;
  public static final int TAG_ENABLECHANNELS = 1;

  public List<String> enableChannels;

  public O2OShareChannelParam defaultParams;

  public List<O2OShareChannelParam> channelParams;

  public O2OShareChannel()
  {
  }

  /**
   * The two lists go through copyOf, but defaultParams is assigned directly. The copy and the
   * original therefore refer to the same O2OShareChannelParam object, and a change to its public
   * fields shows in both.
   */
  public O2OShareChannel(O2OShareChannel channel)
  {
    super();
    if (channel != null)
    {
      this.enableChannels = copyOf(channel.enableChannels);
      this.defaultParams = channel.defaultParams;
      this.channelParams = copyOf(channel.channelParams);
    }
  }

  public final O2OShareChannel fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.enableChannels = immutableCopyOf((List)value);
      break;
    case 2:
      this.defaultParams = ((O2OShareChannelParam)value);
      break;
    case 3:
      this.channelParams = immutableCopyOf((List)value);
    }
    return this;
  }

  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
      bool = true;
    else if (!(other instanceof O2OShareChannel))
      bool = false;
    else
      bool = (equals(this.enableChannels, ((O2OShareChannel)other).enableChannels)) && (equals(this.defaultParams, ((O2OShareChannel)other).defaultParams)) && (equals(this.channelParams, ((O2OShareChannel)other).channelParams));
    return bool;
  }

  /**
   * With all three fields null the hash is 1, then 1*37+0 = 37, then 37*37+1 = 1370.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // null lists count as 1, a null message as 0
      result = this.enableChannels != null ? this.enableChannels.hashCode() : 1;
      result = result * 37 + (this.defaultParams != null ? this.defaultParams.hashCode() : 0);
      result = result * 37 + (this.channelParams != null ? this.channelParams.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    DEFAULT_CHANNELPARAMS = Collections.emptyList();
  }
}
