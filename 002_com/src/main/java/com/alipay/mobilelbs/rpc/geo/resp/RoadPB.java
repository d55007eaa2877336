/*
 * Holds one road entry of a geo response as a Wire message made of three strings and three
 * doubles. fillTagValue sets a field from its tag number, the copy constructor takes every field
 * from another instance, and hashCode and equals both walk the six fields in tag order. Every
 * field starts null and stays null until assigned.
 */
package com.alipay.mobilelbs.rpc.geo.resp;

import com.squareup.wire.Message;

public final class RoadPB extends Message
{
  /**
   * Fields start null, not at these defaults, and equals tells a null distance apart from one set
   * to DEFAULT_DISTANCE.
   */
  public static final String DEFAULT_ID = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_DIRECTION = "";
  public static final Double DEFAULT_DISTANCE = Double.valueOf(0.0D);
  public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);
  public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
  public static final int TAG_ID = 1;
  public static final int TAG_NAME = 2;
  public static final int TAG_DIRECTION = 3;
  public static final int TAG_DISTANCE = 4;
  public static final int TAG_LATITUDE = 5;
  public static final int TAG_LONGITUDE = 6;

  public String id;
  public String name;
  public String direction;
  public Double distance;
  public Double latitude;
  public Double longitude;

  public RoadPB()
  {
  }

  /**
   * A null source leaves every field null; otherwise each field reference is assigned straight
   * from the source.
   */
  public RoadPB
    (RoadPB source)
  {
    super();
    if (source == null)
    {
      return;
    }
    this.id = source.id;
    this.name = source.name;
    this.direction = source.direction;
    this.distance = source.distance;
    this.latitude = source.latitude;
    this.longitude = source.longitude;
  }

  /**
   * The case labels are literals that match the TAG_ constants, so renumbering a tag means editing
   * this switch too. An unknown tag is ignored and the instance is still returned, which keeps
   * chained calls working. A value of the wrong type for a known tag throws ClassCastException at
   * the cast.
   */
  public final RoadPB fillTagValue
    (int tag, Object value)
  {
    switch (tag)
    {
      default:
        break;
      case 1:
        this.id = ((String)value);
        break;
      case 2:
        this.name = ((String)value);
        break;
      case 3:
        this.direction = ((String)value);
        break;
      case 4:
        this.distance = ((Double)value);
        break;
      case 5:
        this.latitude = ((Double)value);
        break;
      case 6:
        this.longitude = ((Double)value);
    }

    return this;
  }

  @Override
  public final int hashCode()
  {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A road whose
    // fields are all null hashes to 0, so it is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.id != null ? this.id.hashCode() : 0;
      result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
      result = result * 37 + (this.direction != null ? this.direction.hashCode() : 0);
      // A null Double adds 0, and Double 0.0 also hashes to 0, so a null and a zero distance hash
      // alike even though equals separates them.
      result = result * 37 + (this.distance != null ? this.distance.hashCode() : 0);
      result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
      result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
      this.hashCode = result;
    }

    return result;
  }

  @Override
  public final boolean equals
    (Object other)
  {
    boolean equal = true;
    if (other == this)
    {
      return equal;
    }
    boolean matches = other instanceof RoadPB;
    if (!matches)
    {
      return false;
    }
    RoadPB road = (RoadPB)other;

    // Fields are compared in tag order through the inherited two-argument equals, and the chain
    // stops at the first mismatch.
    String thisId = this.id;
    String otherId = road.id;
    matches = equals(thisId, otherId);
    if (matches)
    {
      String thisName = this.name; String otherName = road.name;
      matches = equals(thisName, otherName);
      if (matches)
      {
        String thisDirection = this.direction; String otherDirection = road.direction;
        matches = equals(thisDirection, otherDirection);
        if (matches)
        {
          Double thisDistance = this.distance; Double otherDistance = road.distance;
          matches = equals(thisDistance, otherDistance);
          if (matches)
          {
            Double thisLatitude = this.latitude; Double otherLatitude = road.latitude;
            matches = equals(thisLatitude, otherLatitude);
            if (matches)
            {
              Double thisLongitude = this.longitude; Double otherLongitude = road.longitude;
              matches = equals(thisLongitude, otherLongitude);
              if (matches)
                return equal;
            }
          }
        }
      }
    }
    return false;
  }
}
