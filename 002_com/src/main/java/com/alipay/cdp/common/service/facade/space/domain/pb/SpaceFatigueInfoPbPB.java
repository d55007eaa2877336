/*
 * Holds fatigue data for one space as six fields, each bound to a numeric tag. fillTagValue sets
 * one field by tag, the copy constructor takes every field from another instance, and equals and
 * hashCode go through all six fields in tag order. The default constants are never applied by a
 * constructor, so unset fields stay null. The hash is cached in the inherited hashCode field and
 * fillTagValue does not reset it, so fields should be filled before the first hashCode call.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.FatigueBehaviorPB;
import com.squareup.wire.Message;

public final class SpaceFatigueInfoPbPB extends Message
{
  public static final FatigueBehaviorPB DEFAULT_BEHAVIOR;
  public static final Long DEFAULT_BEHAVIORUPDATETIME;
  public static final Long DEFAULT_GMTEND;
  public static final Long DEFAULT_GMTSTART;
  public static final Integer DEFAULT_HADSHOWEDTIMES;
  public static final Double DEFAULT_SHOWTIMES = Double.valueOf(0.0D);
  public static final int TAG_BEHAVIOR = 1;
  public static final int TAG_BEHAVIORUPDATETIME = 3;
  public static final int TAG_GMTEND = 6;
  public static final int TAG_GMTSTART = 5;
  public static final int TAG_HADSHOWEDTIMES = 4;
  public static final int TAG_SHOWTIMES = 2;

  public FatigueBehaviorPB behavior;

  public Long behaviorUpdateTime;

  public Long gmtEnd;

  public Long gmtStart;

  public Integer hadShowedTimes;

  public Double showTimes;

  /**
   * Sets the defaults for behavior, update time, shown count and both time bounds when the class
   * loads. showTimes gets its default at its declaration instead.
   */
  static
  {
    DEFAULT_BEHAVIOR = FatigueBehaviorPB.FCLOSE_EVERYMONTH_TIMES;
    DEFAULT_BEHAVIORUPDATETIME = Long.valueOf(0L);
    DEFAULT_HADSHOWEDTIMES = Integer.valueOf(0);
    DEFAULT_GMTSTART = Long.valueOf(0L);
    DEFAULT_GMTEND = Long.valueOf(0L);
  }

  public SpaceFatigueInfoPbPB()
  {
  }

  public SpaceFatigueInfoPbPB(SpaceFatigueInfoPbPB source)
  {
    super();
    // A null source gives an instance with every field null; otherwise the field references are
    // shared with the source.
    if (source == null)
      return;
    this.behavior = source.behavior;
    this.showTimes = source.showTimes;
    this.behaviorUpdateTime = source.behaviorUpdateTime;
    this.hadShowedTimes = source.hadShowedTimes;
    this.gmtStart = source.gmtStart;
    this.gmtEnd = source.gmtEnd;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SpaceFatigueInfoPbPB))
      return false;
    SpaceFatigueInfoPbPB message = (SpaceFatigueInfoPbPB)other;
    return (equals(this.behavior, message.behavior)) && (equals(this.showTimes, message.showTimes)) && (equals(this.behaviorUpdateTime, message.behaviorUpdateTime)) && (equals(this.hadShowedTimes, message.hadShowedTimes)) && (equals(this.gmtStart, message.gmtStart)) && (equals(this.gmtEnd, message.gmtEnd));
  }

  public final SpaceFatigueInfoPbPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      // Each case casts value to the field's type, so a wrong type throws ClassCastException. A
      // null value clears the field, and an unknown tag changes nothing.
      this.behavior = ((FatigueBehaviorPB)value);
      break;
    case 2:
      this.showTimes = ((Double)value);
      break;
    case 3:
      this.behaviorUpdateTime = ((Long)value);
      break;
    case 4:
      this.hadShowedTimes = ((Integer)value);
      break;
    case 5:
      this.gmtStart = ((Long)value);
      break;
    case 6:
      this.gmtEnd = ((Long)value);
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
    // 0 means the hash has not been computed yet
    if (result == 0)
    {
      // Example: with only hadShowedTimes set to 3, the running result is 0, 0, 0, 3, then
      // 3*37=111 and 111*37=4107. With all fields null the result is 0, so it is not cached and is
      // recomputed on every call.
      result = this.behavior != null ? this.behavior.hashCode() : 0;
      result = result * 37 + (this.showTimes != null ? this.showTimes.hashCode() : 0);
      result = result * 37 + (this.behaviorUpdateTime != null ? this.behaviorUpdateTime.hashCode() : 0);
      result = result * 37 + (this.hadShowedTimes != null ? this.hadShowedTimes.hashCode() : 0);
      result = result * 37 + (this.gmtStart != null ? this.gmtStart.hashCode() : 0);
      result = result * 37 + (this.gmtEnd != null ? this.gmtEnd.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
