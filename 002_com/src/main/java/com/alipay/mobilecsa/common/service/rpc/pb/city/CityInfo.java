/*
 * Wire protobuf message for one city: id, name, pinyin, type, mainland flag and business area id.
 * Fields are public and can be assigned directly or one at a time by tag number through
 * fillTagValue, whose cases match the TAG_ constants. equals and hashCode both walk all six fields
 * in tag order. hashCode memoises its result in the field inherited from Message, and fillTagValue
 * does not clear that cache, so a hash taken before a later fill still reflects the earlier field
 * values.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.city;

import com.squareup.wire.Message;

public final class CityInfo
  extends Message
{
  public static final String DEFAULT_BUSINESSAREAID = "";
  public static final Boolean DEFAULT_CHINESEMAINLAND = Boolean.valueOf(true);
  public static final String DEFAULT_CITYID = "";
  public static final String DEFAULT_CITYNAME = "";
  public static final String DEFAULT_CITYTYPE = "";
  public static final String DEFAULT_PINYIN = "";
  /**
   * The TAG_ numbers match the switch cases in fillTagValue, not the order in which the fields are
   * declared.
   */
  public static final int TAG_BUSINESSAREAID = 6;
  public static final int TAG_CHINESEMAINLAND = 5;
  public static final int TAG_CITYID = 1;
  public static final int TAG_CITYNAME = 2;
  public static final int TAG_CITYTYPE = 4;
  public static final int TAG_PINYIN = 3;
  public String businessAreaId;
  public Boolean chineseMainLand;
  public String cityId;
  public String cityName;
  public String cityType;
  public String pinYin;
  
  public CityInfo() {}
  
  /**
   * Copies each of the six field references from info. A null info leaves every field null, the
   * same as the no-argument constructor.
   */
  public CityInfo(CityInfo info)
  {
    super();
    if (info != null)
    {
      cityId = info.cityId;
      cityName = info.cityName;
      pinYin = info.pinYin;
      cityType = info.cityType;
      chineseMainLand = info.chineseMainLand;
      businessAreaId = info.businessAreaId;
    }
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    // instanceof also rejects null, and because the class is final no subclass can make the
    // comparison asymmetric.
    if (!(paramObject instanceof CityInfo)) {
      return false;
    }
    CityInfo other = (CityInfo)paramObject;
    return equals(cityId, other.cityId) && equals(cityName, other.cityName) && equals(pinYin, other.pinYin)
        && equals(cityType, other.cityType) && equals(chineseMainLand, other.chineseMainLand)
        && equals(businessAreaId, other.businessAreaId);
  }
  
  // Sets the field belonging to the given protobuf tag; unknown tags are ignored.
  public final CityInfo fillTagValue(int paramInt, Object paramObject)
  {
    // A value of the wrong type for its tag throws ClassCastException. A null value passes the
    // cast and clears the field.
    switch (paramInt)
    {
    case 1:
      this.cityId = ((String)paramObject);
      break;
    case 2:
      this.cityName = ((String)paramObject);
      break;
    case 3:
      this.pinYin = ((String)paramObject);
      break;
    case 4:
      this.cityType = ((String)paramObject);
      break;
    case 5:
      // Tag 5 is the only Boolean field, so it is the only case that casts to Boolean.
      this.chineseMainLand = ((Boolean)paramObject);
      break;
    case 6:
      this.businessAreaId = ((String)paramObject);
      break;
    default:
      break;
    }
    return this;
  }
  
  // The result is cached in the inherited hashCode field; 0 means not yet computed.
  @Override
  public final int hashCode()
  {
    int result = hashCode;
    // When every field is null the result stays 0, so nothing is cached and the hash is recomputed
    // on each call.
    if (result == 0)
    {
      result = cityId != null ? cityId.hashCode() : 0;
      // Each step multiplies by 37 and wraps silently on int overflow. For example, cityId "a"
      // (hash 97) with cityName null gives 97*37 = 3589 here.
      result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
      result = result * 37 + (pinYin != null ? pinYin.hashCode() : 0);
      result = result * 37 + (cityType != null ? cityType.hashCode() : 0);
      result = result * 37 + (chineseMainLand != null ? chineseMainLand.hashCode() : 0);
      result = result * 37 + (businessAreaId != null ? businessAreaId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
