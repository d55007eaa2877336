/*
 * Wire protobuf message for one sensor sample: three float values x, y and z plus a 64-bit value
 * t. SensorData holds lists of these for acceleration and gyroscope. fillTagValue sets one field
 * by its wire number, and the copy constructor copies all four fields. equals and hashCode both
 * use x, y, z and t, in that order.
 */
package com.alipay.apmobilesecuritysdk.sensors.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SensorItem
  extends Message
{
  public static final Long DEFAULT_T = Long.valueOf(0L);
  public static final Float DEFAULT_X = Float.valueOf(0.0F);
  public static final Float DEFAULT_Y = Float.valueOf(0.0F);
  public static final Float DEFAULT_Z = Float.valueOf(0.0F);
  public static final int TAG_T = 4;
  public static final int TAG_X = 1;
  public static final int TAG_Y = 2;
  public static final int TAG_Z = 3;
  @ProtoField(tag=4, type=Message.Datatype.INT64)
  public Long t;
  @ProtoField(tag=1, type=Message.Datatype.FLOAT)
  public Float x;
  @ProtoField(tag=2, type=Message.Datatype.FLOAT)
  public Float y;
  @ProtoField(tag=3, type=Message.Datatype.FLOAT)
  public Float z;
  
  public SensorItem() {}
  
  public SensorItem(SensorItem item)
  {
    super();
    // A null source leaves all four fields null.
    if (item != null)
    {
      this.x = item.x;
      this.y = item.y;
      this.z = item.z;
      this.t = item.t;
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
    if (!(object instanceof SensorItem)) {
      return false;
    }
    SensorItem item = (SensorItem)object;
    if (!equals(this.x, item.x)) {
      return false;
    }
    if (!equals(this.y, item.y)) {
      return false;
    }
    if (!equals(this.z, item.z)) {
      return false;
    }
    return equals(this.t, item.t);
  }
  
  /**
   * Sets the field numbered tag and returns this; unknown tags are ignored, and a value of another
   * type throws ClassCastException.
   */
  public final SensorItem fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case TAG_X: 
      this.x = ((Float)value);
      return this;
    case TAG_Y: 
      this.y = ((Float)value);
      return this;
    case TAG_Z: 
      this.z = ((Float)value);
      return this;
    case TAG_T: 
      this.t = ((Long)value);
      return this;
    default: 
      return this;
    }
  }
  
  @Override
  public final int hashCode()
  {
    // A value of 0 marks an uncached hash; with every field null the result is (0*37+0)*37+0 = 0,
    // so such an item recomputes its hash on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      int xHash = this.x != null ? this.x.hashCode() : 0;
      int yHash = this.y != null ? this.y.hashCode() : 0;
      int zHash = this.z != null ? this.z.hashCode() : 0;
      int tHash = this.t != null ? this.t.hashCode() : 0;
      result = (xHash * 37 + yHash) * 37 + zHash;
      result = result * 37 + tHash;
      this.hashCode = result;
    }
    return result;
  }
}
