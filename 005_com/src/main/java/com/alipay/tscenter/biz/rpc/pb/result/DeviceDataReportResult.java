/*
 * Holds the reply to the static-data report call as a Wire protobuf message with a success flag
 * and seven strings, among them apdid, token, current time, RPC version, a switch value and the
 * app-list command version. Each @ProtoField tag is mirrored by a TAG_ constant that fillTagValue
 * switches on, so the two must stay in step. equals compares all eight fields in tag order, and
 * hashCode folds them in the same order with a multiplier of 37, caching the result in the
 * inherited hashCode field.
 */
package com.alipay.tscenter.biz.rpc.pb.result;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeviceDataReportResult extends Message
{
  public static final String DEFAULT_APDID = "";
  public static final String DEFAULT_APPLISTCMDVER = "";
  public static final String DEFAULT_CURRENTTIME = "";
  public static final String DEFAULT_DRMSWITCH = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RPCVERSION = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_TOKEN = "";
  public static final int TAG_APDID = 3;
  public static final int TAG_APPLISTCMDVER = 8;
  public static final int TAG_CURRENTTIME = 5;
  public static final int TAG_DRMSWITCH = 7;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RPCVERSION = 6;
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_TOKEN = 4;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String apdid;

  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public String appListCmdVer;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String currentTime;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String drmSwitch;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String resultCode;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String rpcVersion;

  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String token;

  public DeviceDataReportResult()
  {
  }

  /**
   * Copies every field reference in tag order; a null source gives a message with all fields null,
   * not the DEFAULT_ values.
   */
  public DeviceDataReportResult(DeviceDataReportResult result)
  {
    super();
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.apdid = result.apdid;
    this.token = result.token;
    this.currentTime = result.currentTime;
    this.rpcVersion = result.rpcVersion;
    this.drmSwitch = result.drmSwitch;
    this.appListCmdVer = result.appListCmdVer;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof DeviceDataReportResult))
      return false;
    DeviceDataReportResult result = (DeviceDataReportResult)other;
    return (equals(this.success, result.success)) && (equals(this.resultCode, result.resultCode)) && (equals(this.apdid, result.apdid)) && (equals(this.token, result.token)) && (equals(this.currentTime, result.currentTime)) && (equals(this.rpcVersion, result.rpcVersion)) && (equals(this.drmSwitch, result.drmSwitch)) && (equals(this.appListCmdVer, result.appListCmdVer));
  }

  /**
   * Only tag 1 takes a Boolean, and tags 2 to 8 take Strings. Any other tag is ignored, and a
   * mismatched value type throws ClassCastException. It returns this so several tags can be filled
   * in a chain.
   */
  public final DeviceDataReportResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_SUCCESS:
      this.success = ((Boolean)value);
      break;
    case TAG_RESULTCODE:
      this.resultCode = ((String)value);
      break;
    case TAG_APDID:
      this.apdid = ((String)value);
      break;
    case TAG_TOKEN:
      this.token = ((String)value);
      break;
    case TAG_CURRENTTIME:
      this.currentTime = ((String)value);
      break;
    case TAG_RPCVERSION:
      this.rpcVersion = ((String)value);
      break;
    case TAG_DRMSWITCH:
      this.drmSwitch = ((String)value);
      break;
    case TAG_APPLISTCMDVER:
      this.appListCmdVer = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // A stored zero means no hash has been computed yet, so a message whose fields all hash to
    // zero is rehashed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      // With success = Boolean.TRUE and all strings null, 1231 is multiplied by 37 seven times and
      // wraps around in int arithmetic.
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = result * 37 + (this.apdid != null ? this.apdid.hashCode() : 0);
      result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
      result = result * 37 + (this.currentTime != null ? this.currentTime.hashCode() : 0);
      result = result * 37 + (this.rpcVersion != null ? this.rpcVersion.hashCode() : 0);
      result = result * 37 + (this.drmSwitch != null ? this.drmSwitch.hashCode() : 0);
      result = result * 37 + (this.appListCmdVer != null ? this.appListCmdVer.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
