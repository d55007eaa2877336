/*
 * Holds the request for the static-data report call as a Wire protobuf message with two optional
 * strings, an RPC version at tag 1 and the device data at tag 2. fillTagValue sets either one by
 * tag, and equals and hashCode cover both fields.
 */
package com.alipay.tscenter.biz.rpc.pb.request;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeviceDataReportRequest extends Message
{
  public static final String DEFAULT_DEVICEDATA = "";
  public static final String DEFAULT_RPCVERSION = "";
  public static final int TAG_DEVICEDATA = 2;
  public static final int TAG_RPCVERSION = 1;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String deviceData;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String rpcVersion;

  public DeviceDataReportRequest()
  {
  }

  /**
   * Copies both references; a null source yields a message with both fields null.
   */
  public DeviceDataReportRequest(DeviceDataReportRequest request)
  {
    super();
    if (request == null)
      return;
    this.rpcVersion = request.rpcVersion;
    this.deviceData = request.deviceData;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof DeviceDataReportRequest))
      return false;
    DeviceDataReportRequest request = (DeviceDataReportRequest)other;
    return (equals(this.rpcVersion, request.rpcVersion)) && (equals(this.deviceData, request.deviceData));
  }

  /**
   * Unknown tags are ignored; a non-String value throws ClassCastException.
   */
  public final DeviceDataReportRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_RPCVERSION:
      this.rpcVersion = ((String)value);
      break;
    case TAG_DEVICEDATA:
      this.deviceData = ((String)value);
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
      // Example: rpcVersion = "1" and deviceData null gives 49 times 37, which is 1813.
      result = this.rpcVersion != null ? this.rpcVersion.hashCode() : 0;
      result = result * 37 + (this.deviceData != null ? this.deviceData.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
