/*
 * Carries the parameters of a shop-tab request as a Wire protobuf message: an Integer count, a
 * city id string, two Double coordinates and a tab id string. fillTagValue sets one field per tag,
 * and the copy constructor, equals and hashCode walk the same five fields in tag order. The hash
 * is cached in the inherited hashCode field after its first computation.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OHomeShopTabRequest extends Message
{
  public static final Integer DEFAULT_HASSHOWNUMBER = Integer.valueOf(0);
  public static final String DEFAULT_CITYID = "";
  public static final Double DEFAULT_X = Double.valueOf(0.0D);
  public static final Double DEFAULT_Y = Double.valueOf(0.0D);
  public static final String DEFAULT_TABID = "";

  public static final int TAG_HASSHOWNUMBER = 1;
  public static final int TAG_CITYID = 2;
  public static final int TAG_X = 3;
  public static final int TAG_Y = 4;
  /**
   * The numbering skips 5 and jumps from 4 to 6.
   */
  public static final int TAG_TABID = 6;

  public Integer hasShowNumber;

  public String cityId;

  public Double x;

  public Double y;

  public String tabId;

  public O2OHomeShopTabRequest()
  {
  }

  /**
   * All five fields are copied by reference. A null source yields a request with every field null.
   */
  public O2OHomeShopTabRequest(O2OHomeShopTabRequest request)
  {
    super();
    if (request == null)
      return;
    this.hasShowNumber = request.hasShowNumber;
    this.cityId = request.cityId;
    this.x = request.x;
    this.y = request.y;
    this.tabId = request.tabId;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof O2OHomeShopTabRequest))
      return false;
    O2OHomeShopTabRequest request = (O2OHomeShopTabRequest)other;
    return (equals(this.hasShowNumber, request.hasShowNumber)) && (equals(this.cityId, request.cityId)) && (equals(this.x, request.x)) && (equals(this.y, request.y)) && (equals(this.tabId, request.tabId));
  }

  public final O2OHomeShopTabRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    // Tag 5 has no field here and, like any unknown tag, is dropped without error.
    case 5:
    default:
      break;
    case 1:
      this.hasShowNumber = ((Integer)value);
      break;
    case 2:
      this.cityId = ((String)value);
      break;
    case 3:
      this.x = ((Double)value);
      break;
    case 4:
      this.y = ((Double)value);
      break;
    case 6:
      this.tabId = ((String)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.hasShowNumber != null ? this.hasShowNumber.hashCode() : 0;
      result = result * 37 + (this.cityId != null ? this.cityId.hashCode() : 0);
      // Double equality and hashing use the bit pattern, so x = 0.0 and x = -0.0 make unequal
      // requests with different hashes.
      result = result * 37 + (this.x != null ? this.x.hashCode() : 0);
      result = result * 37 + (this.y != null ? this.y.hashCode() : 0);
      result = result * 37 + (this.tabId != null ? this.tabId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
