/*
 * Carries one wall event as a Wire protobuf message with four nullable fields: two Longs, a String
 * and an Integer, on tags 1 to 4. fillTagValue sets them by tag, and equals and hashCode compare
 * and hash them in tag order.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class RpcWallEvent extends Message
{
  public static final Long DEFAULT_EVENTID = Long.valueOf(0L);
  public static final Long DEFAULT_WEIGHT = Long.valueOf(0L);
  public static final String DEFAULT_TEMPLATESTRING = "";
  public static final Integer DEFAULT_TEMPLATETYPE = Integer.valueOf(0);

  public static final int TAG_EVENTID = 1;
  public static final int TAG_TEMPLATESTRING = 3;
  public static final int TAG_TEMPLATETYPE = 4;
  public static final int TAG_WEIGHT = 2;

  /**
   * Fields start null; the DEFAULT_ constants are not assigned to them.
   */
  public Long eventId;

  public String templateString;

  public Integer templateType;

  public Long weight;

  public RpcWallEvent()
  {
  }

  /**
   * A null source gives an event with all four fields null.
   */
  public RpcWallEvent(RpcWallEvent source)
  {
    super();
    if (source == null)
      return;
    this.eventId = source.eventId;
    this.weight = source.weight;
    this.templateString = source.templateString;
    this.templateType = source.templateType;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RpcWallEvent))
      return false;
    RpcWallEvent otherEvent = (RpcWallEvent)other;
    return (equals(this.eventId, otherEvent.eventId)) && (equals(this.weight, otherEvent.weight)) && (equals(this.templateString, otherEvent.templateString)) && (equals(this.templateType, otherEvent.templateType));
  }

  /**
   * templateType takes an Integer, so fillTagValue(4, 2L) fails with ClassCastException while
   * fillTagValue(4, 2) succeeds; unknown tags are ignored.
   */
  public final RpcWallEvent fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.eventId = ((Long)value);
      break;
    case 2:
      this.weight = ((Long)value);
      break;
    case 3:
      this.templateString = ((String)value);
      break;
    case 4:
      this.templateType = ((Integer)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // Example: eventId 1L and templateType 2 with the rest null gives 1, 37, 1369, then 1369 *
      // 37 + 2 = 50655, which is cached.
      i = this.eventId != null ? this.eventId.hashCode() : 0;
      i = i * 37 + (this.weight != null ? this.weight.hashCode() : 0);
      i = i * 37 + (this.templateString != null ? this.templateString.hashCode() : 0);
      i = i * 37 + (this.templateType != null ? this.templateType.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
