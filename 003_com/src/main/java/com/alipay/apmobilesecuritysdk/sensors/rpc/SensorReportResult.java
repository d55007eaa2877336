/*
 * Wire protobuf message the server returns from reportSensorData: a success flag, a resultCode
 * string and a resultData string. uploadSync passes it back to its caller, or returns null on
 * failure. fillTagValue sets one field by its wire number. equals and hashCode both use success,
 * resultCode and resultData, in that order.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SensorReportResult
  extends Message
{
  /**
   * Defaults for absent fields are empty strings and false; the instance fields themselves start
   * as null, so a caller reading success must handle null.
   */
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDATA = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDATA = 3;
  public static final int TAG_SUCCESS = 1;
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String resultCode;
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String resultData;
  @ProtoField(tag=1, type=Message.Datatype.BOOL)
  public Boolean success;
  
  public SensorReportResult() {}
  
  public SensorReportResult(SensorReportResult result)
  {
    super();
    // A null source leaves all three fields null.
    if (result != null)
    {
      this.success = result.success;
      this.resultCode = result.resultCode;
      this.resultData = result.resultData;
    }
    // Never taken; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  @Override
  public final boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (!(object instanceof SensorReportResult)) {
      return false;
    }
    SensorReportResult result = (SensorReportResult)object;
    if (!equals(this.success, result.success)) {
      return false;
    }
    if (!equals(this.resultCode, result.resultCode)) {
      return false;
    }
    return equals(this.resultData, result.resultData);
  }
  
  /**
   * The default case comes first but matches only tags other than 1, 2 and 3, and those tags leave
   * the message unchanged; each case returns this.
   */
  public final SensorReportResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default: 
      return this;
    case TAG_SUCCESS: 
      this.success = ((Boolean)value);
      return this;
    case TAG_RESULTCODE: 
      this.resultCode = ((String)value);
      return this;
    case TAG_RESULTDATA: 
      this.resultData = ((String)value);
      return this;
    }
  }
  
  @Override
  public final int hashCode()
  {
    // A value of 0 means not yet cached; with all fields null the formula gives (0*37+0)*37+0 = 0,
    // so that result is recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      int successHash = this.success != null ? this.success.hashCode() : 0;
      int resultCodeHash = this.resultCode != null ? this.resultCode.hashCode() : 0;
      int resultDataHash = this.resultData != null ? this.resultData.hashCode() : 0;
      result = (successHash * 37 + resultCodeHash) * 37 + resultDataHash;
      this.hashCode = result;
    }
    return result;
  }
}
