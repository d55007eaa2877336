/*
 * Describes one network probe entry as a Wire protobuf message with eight scalar fields: the
 * strings domain_name, ip, send_request and valid_response, and the 32-bit integers port,
 * protocol, rtt_timeout and detec_times. NetWorkDetectionSetting carries a list of these entries.
 * The fields are filled by the copy constructor or tag by tag through fillTagValue, and equals and
 * hashCode cover all eight fields in declaration order.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NetWorkDetecItem extends Message
{
  public static final String DEFAULT_DOMAIN_NAME = "";
  public static final String DEFAULT_IP = "";
  public static final Integer DEFAULT_PORT = Integer.valueOf(0);
  public static final Integer DEFAULT_PROTOCOL = Integer.valueOf(0);
  public static final String DEFAULT_SEND_REQUEST = "";
  public static final String DEFAULT_VALID_RESPONSE = "";
  public static final Integer DEFAULT_RTT_TIMEOUT = Integer.valueOf(0);
  public static final Integer DEFAULT_DETEC_TIMES = Integer.valueOf(0);
  /**
   * Tag numbers follow declaration order from 1 to 8. They must match both the ProtoField
   * annotations and the fillTagValue cases.
   */
  public static final int TAG_DOMAIN_NAME = 1;
  public static final int TAG_IP = 2;
  public static final int TAG_PORT = 3;
  public static final int TAG_PROTOCOL = 4;
  public static final int TAG_SEND_REQUEST = 5;
  public static final int TAG_VALID_RESPONSE = 6;
  public static final int TAG_RTT_TIMEOUT = 7;
  public static final int TAG_DETEC_TIMES = 8;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String domain_name;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String ip;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public Integer port;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public Integer protocol;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String send_request;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String valid_response;

  @ProtoField(tag=7, type=Message.Datatype.INT32)
  public Integer rtt_timeout;

  @ProtoField(tag=8, type=Message.Datatype.INT32)
  public Integer detec_times;

  public NetWorkDetecItem()
  {
  }

  public NetWorkDetecItem(NetWorkDetecItem builder)
  {
    super();
    // Copies the field references one by one, and a null source leaves every field null.
    if (builder != null) {
      this.domain_name = builder.domain_name;
      this.ip = builder.ip;
      this.port = builder.port;
      this.protocol = builder.protocol;
      this.send_request = builder.send_request;
      this.valid_response = builder.valid_response;
      this.rtt_timeout = builder.rtt_timeout;
      this.detec_times = builder.detec_times;
    }
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof NetWorkDetecItem))
      return false;
    NetWorkDetecItem other = (NetWorkDetecItem)obj;
    return (equals(this.domain_name, other.domain_name)) && (equals(this.ip, other.ip)) && (equals(this.port, other.port)) && (equals(this.protocol, other.protocol)) && (equals(this.send_request, other.send_request)) && (equals(this.valid_response, other.valid_response)) && (equals(this.rtt_timeout, other.rtt_timeout)) && (equals(this.detec_times, other.detec_times));
  }

  public final NetWorkDetecItem fillTagValue(int tag, Object value)
  {
    // Tags 1, 2, 5 and 6 are cast to String and tags 3, 4, 7 and 8 to Integer. A value of the
    // other type throws ClassCastException, and any other tag is ignored, with this returned
    // either way.
    switch (tag)
    {
    case TAG_DOMAIN_NAME:
      this.domain_name = ((String)value);
      break;
    case TAG_IP:
      this.ip = ((String)value);
      break;
    case TAG_PORT:
      this.port = ((Integer)value);
      break;
    case TAG_PROTOCOL:
      this.protocol = ((Integer)value);
      break;
    case TAG_SEND_REQUEST:
      this.send_request = ((String)value);
      break;
    case TAG_VALID_RESPONSE:
      this.valid_response = ((String)value);
      break;
    case TAG_RTT_TIMEOUT:
      this.rtt_timeout = ((Integer)value);
      break;
    case TAG_DETEC_TIMES:
      this.detec_times = ((Integer)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that truly
    // comes out as 0 is recomputed on every call. Set the fields before the first call, since
    // nothing resets the cache.
    int result = this.hashCode;
    if (result == 0)
    {
      int domainNameHash = this.domain_name != null ? this.domain_name.hashCode() : 0;
      int ipHash = this.ip != null ? this.ip.hashCode() : 0;
      int portHash = this.port != null ? this.port.hashCode() : 0;
      int protocolHash = this.protocol != null ? this.protocol.hashCode() : 0;
      int sendRequestHash = this.send_request != null ? this.send_request.hashCode() : 0;
      int validResponseHash = this.valid_response != null ? this.valid_response.hashCode() : 0;
      int rttTimeoutHash = this.rtt_timeout != null ? this.rtt_timeout.hashCode() : 0;
      int detecTimesHash = this.detec_times != null ? this.detec_times.hashCode() : 0;
      // The nesting multiplies domain_name's hash by 37 seven times and detec_times's not at all,
      // in int arithmetic that wraps. Example: with only port 80 set, the result is 80*37^5 =
      // 5547516560, which wraps to 1252549264.
      result = ((rttTimeoutHash + (validResponseHash + (sendRequestHash + (protocolHash + (portHash + (ipHash + domainNameHash * 37) * 37) * 37) * 37) * 37) * 37) * 37 + detecTimesHash);
      this.hashCode = result;
    }
    return result;
  }
}
