/*
 * Wire protobuf message holding one batch of sensor readings: repeated SensorItem samples for
 * acceleration and gyroscope, plus single pressure and light values. SensorReportRequest carries a
 * list of these in its sensorData field. Fields are filled either by the copy constructor or tag
 * by tag through fillTagValue. equals and hashCode compare the same four fields, so messages that
 * are equal also hash alike.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SensorData
  extends Message
{
  public static final List<SensorItem> DEFAULT_ACCELERATION = Collections.emptyList();
  public static final List<SensorItem> DEFAULT_GYROSCOPE = Collections.emptyList();
  public static final Float DEFAULT_LIGHT = Float.valueOf(0.0F);
  public static final Float DEFAULT_PRESSURE = Float.valueOf(0.0F);
  public static final int TAG_ACCELERATION = 1;
  public static final int TAG_GYROSCOPE = 2;
  public static final int TAG_LIGHT = 4;
  public static final int TAG_PRESSURE = 3;
  @ProtoField(label=Message.Label.REPEATED, tag=1)
  public List<SensorItem> acceleration;
  @ProtoField(label=Message.Label.REPEATED, tag=2)
  public List<SensorItem> gyroscope;
  @ProtoField(tag=4, type=Message.Datatype.FLOAT)
  public Float light;
  @ProtoField(tag=3, type=Message.Datatype.FLOAT)
  public Float pressure;
  
  public SensorData() {}
  
  public SensorData(SensorData data)
  {
    super();
    // A null source leaves every field null.
    if (data != null)
    {
      this.acceleration = copyOf(data.acceleration);
      this.gyroscope = copyOf(data.gyroscope);
      this.pressure = data.pressure;
      this.light = data.light;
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
    if (!(object instanceof SensorData)) {
      return false;
    }
    SensorData data = (SensorData)object;
    if (!equals(this.acceleration, data.acceleration)) {
      return false;
    }
    if (!equals(this.gyroscope, data.gyroscope)) {
      return false;
    }
    if (!equals(this.pressure, data.pressure)) {
      return false;
    }
    return equals(this.light, data.light);
  }
  
  /**
   * Sets the field whose wire number is tag and returns this so calls can chain; an unknown tag
   * changes nothing, and a value of the wrong type throws ClassCastException.
   */
  public final SensorData fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_ACCELERATION: 
      this.acceleration = immutableCopyOf((List)value);
      return this;
    case TAG_GYROSCOPE: 
      this.gyroscope = immutableCopyOf((List)value);
      return this;
    case TAG_PRESSURE: 
      this.pressure = ((Float)value);
      return this;
    case TAG_LIGHT: 
      this.light = ((Float)value);
      return this;
    default: 
      return this;
    }
  }
  
  @Override
  public final int hashCode()
  {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; it is not
    // refreshed if a field changes later, so set the fields before hashing.
    int result = this.hashCode;
    if (result == 0)
    {
      // Empty repeated fields hash as 1, empty scalar fields as 0.
      int accelerationHash = this.acceleration != null ? this.acceleration.hashCode() : 1;
      int gyroscopeHash = this.gyroscope != null ? this.gyroscope.hashCode() : 1;
      int pressureHash = this.pressure != null ? this.pressure.hashCode() : 0;
      int lightHash = this.light != null ? this.light.hashCode() : 0;
      // Example with every field null: (1*37+1)*37+0 = 1406, then 1406*37+0 = 52022.
      result = (accelerationHash * 37 + gyroscopeHash) * 37 + pressureHash;
      result = result * 37 + lightHash;
      this.hashCode = result;
    }
    return result;
  }
}
