/*
 * Wire protobuf message that SensorDataUpload sends to reportSensorData. It carries the operating
 * system, the app name, apdid, apdidToken, a list of SensorData batches and an extData string. It
 * is filled either from another request through the copy constructor or field by field through
 * fillTagValue. equals and hashCode both walk the six fields in the same order, osType through
 * extData, so requests that compare equal also hash alike.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SensorReportRequest
  extends Message
{
  /**
   * Defaults for absent fields are empty strings, ANDROID and an empty list; the instance fields
   * themselves start as null.
   */
  public static final String DEFAULT_APDID = "";
  public static final String DEFAULT_APDIDTOKEN = "";
  public static final String DEFAULT_APPNAME = "";
  public static final String DEFAULT_EXTDATA = "";
  public static final OsType DEFAULT_OSTYPE = OsType.ANDROID;
  public static final List<SensorData> DEFAULT_SENSORDATA = Collections.emptyList();
  public static final int TAG_APDID = 3;
  public static final int TAG_APDIDTOKEN = 4;
  public static final int TAG_APPNAME = 2;
  public static final int TAG_EXTDATA = 6;
  public static final int TAG_OSTYPE = 1;
  public static final int TAG_SENSORDATA = 5;
  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String apdid;
  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String apdidToken;
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String appName;
  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String extData;
  @ProtoField(tag=1, type=Message.Datatype.ENUM)
  public OsType osType;
  @ProtoField(label=Message.Label.REPEATED, tag=5)
  public List<SensorData> sensorData;
  
  public SensorReportRequest() {}
  
  public SensorReportRequest(SensorReportRequest request)
  {
    super();
    // A null source leaves every field null.
    if (request != null)
    {
      this.osType = request.osType;
      this.appName = request.appName;
      this.apdid = request.apdid;
      this.apdidToken = request.apdidToken;
      this.sensorData = copyOf(request.sensorData);
      this.extData = request.extData;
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
    if (!(object instanceof SensorReportRequest)) {
      return false;
    }
    SensorReportRequest request = (SensorReportRequest)object;
    if (!equals(this.osType, request.osType)) {
      return false;
    }
    if (!equals(this.appName, request.appName)) {
      return false;
    }
    if (!equals(this.apdid, request.apdid)) {
      return false;
    }
    if (!equals(this.apdidToken, request.apdidToken)) {
      return false;
    }
    if (!equals(this.sensorData, request.sensorData)) {
      return false;
    }
    return equals(this.extData, request.extData);
  }
  
  /**
   * Stores value in the field numbered tag and returns this for chaining; a tag outside 1 to 6 is
   * ignored, and a value of the wrong type, such as a String for TAG_OSTYPE, throws
   * ClassCastException.
   */
  public final SensorReportRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_OSTYPE: 
      this.osType = ((OsType)value);
      return this;
    case TAG_APPNAME: 
      this.appName = ((String)value);
      return this;
    case TAG_APDID: 
      this.apdid = ((String)value);
      return this;
    case TAG_APDIDTOKEN: 
      this.apdidToken = ((String)value);
      return this;
    case TAG_SENSORDATA: 
      this.sensorData = immutableCopyOf((List)value);
      return this;
    case TAG_EXTDATA: 
      this.extData = ((String)value);
      return this;
    default: 
      return this;
    }
  }
  
  @Override
  public final int hashCode()
  {
    // The inherited hashCode field caches the value, with 0 meaning not yet computed; it is not
    // refreshed if a field changes later, so set the fields before hashing.
    int result = this.hashCode;
    if (result == 0)
    {
      // The repeated sensorData field hashes as 1 when empty, the others as 0.
      int osTypeHash = this.osType != null ? this.osType.hashCode() : 0;
      int appNameHash = this.appName != null ? this.appName.hashCode() : 0;
      int apdidHash = this.apdid != null ? this.apdid.hashCode() : 0;
      int apdidTokenHash = this.apdidToken != null ? this.apdidToken.hashCode() : 0;
      int sensorDataHash = this.sensorData != null ? this.sensorData.hashCode() : 1;
      int extDataHash = this.extData != null ? this.extData.hashCode() : 0;
      // Example with every field null: this line gives 0, the next gives 0*37+1 = 1, and the last
      // gives 1*37+0 = 37.
      result = ((osTypeHash * 37 + appNameHash) * 37 + apdidHash) * 37 + apdidTokenHash;
      result = result * 37 + sensorDataHash;
      result = result * 37 + extDataHash;
      this.hashCode = result;
    }
    return result;
  }
}
