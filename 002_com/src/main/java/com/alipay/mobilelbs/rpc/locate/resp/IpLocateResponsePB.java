/*
 * Holds the answer to an ipLocate call as a Wire message: a success flag, province and city names
 * with their ad codes, and latitude, longitude and accuracy doubles. fillTagValue sets one field
 * from its tag number, and the copy constructor takes all eight fields from another instance.
 * hashCode and equals both cover every field in tag order, and the hash is cached in the inherited
 * hashCode field. Fields start null and stay null until assigned, so a caller reading success must
 * allow for null as well as true and false.
 */
package com.alipay.mobilelbs.rpc.locate.resp;

import com.squareup.wire.Message;

public final class IpLocateResponsePB extends Message
{
  /**
   * Nothing in the class assigns these defaults to its fields, so an unset success is null, not
   * false.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_PROVINCENAME = "";
  public static final String DEFAULT_PROVINCEADCODE = "";
  public static final String DEFAULT_CITYNAME = "";
  public static final String DEFAULT_CITYADCODE = "";
  public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);
  public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
  public static final Double DEFAULT_ACCURACY = Double.valueOf(0.0D);
  /**
   * These values must stay equal to the literal case numbers in fillTagValue, since the switch
   * does not use the constants.
   */
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_PROVINCENAME = 2;
  public static final int TAG_PROVINCEADCODE = 3;
  public static final int TAG_CITYNAME = 4;
  public static final int TAG_CITYADCODE = 5;
  public static final int TAG_LATITUDE = 6;
  public static final int TAG_LONGITUDE = 7;
  public static final int TAG_ACCURACY = 8;

  public Boolean success;
  public String provinceName;
  public String provinceAdCode;
  public String cityName;
  public String cityAdCode;
  public Double latitude;
  public Double longitude;
  public Double accuracy;

  public IpLocateResponsePB()
  {
  }

  /**
   * A null source leaves all eight fields null; otherwise each field reference is copied as is
   * from the source.
   */
  public IpLocateResponsePB
    (IpLocateResponsePB source)
  {
    super();
    if (source == null)
    {
      return;
    }
    this.success = source.success;
    this.provinceName = source.provinceName;
    this.provinceAdCode = source.provinceAdCode;
    this.cityName = source.cityName;
    this.cityAdCode = source.cityAdCode;
    this.latitude = source.latitude;
    this.longitude = source.longitude;
    this.accuracy = source.accuracy;
  }

  /**
   * An unknown tag is skipped and the same instance is returned, so chained calls keep working. A
   * value whose type does not fit the tag's field throws ClassCastException at the cast.
   */
  public final IpLocateResponsePB fillTagValue
    (int tag, Object value)
  {
    switch (tag)
    {
      default:
        break;
      case 1:
        this.success = ((Boolean)value);
        break;
      case 2:
        this.provinceName = ((String)value);
        break;
      case 3:
        this.provinceAdCode = ((String)value);
        break;
      case 4:
        this.cityName = ((String)value);
        break;
      case 5:
        this.cityAdCode = ((String)value);
        break;
      case 6:
        this.latitude = ((Double)value);
        break;
      case 7:
        this.longitude = ((Double)value);
        break;
      case 8:
        this.accuracy = ((Double)value);
    }

    return this;
  }

  @Override
  public final int hashCode()
  {
    // 0 marks the cache as empty. With success null and everything else null, the result is 0 and
    // is recomputed each call. With success set to false and the rest null, the hash starts at
    // 1237 (1231 for true), and odd values times 37 stay odd, so the result is never 0 and is
    // cached.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.success != null ? this.success.hashCode() : 0;
      result = result * 37 + (this.provinceName != null ? this.provinceName.hashCode() : 0);
      result = result * 37 + (this.provinceAdCode != null ? this.provinceAdCode.hashCode() : 0);
      result = result * 37 + (this.cityName != null ? this.cityName.hashCode() : 0);
      result = result * 37 + (this.cityAdCode != null ? this.cityAdCode.hashCode() : 0);
      // A null coordinate and 0.0 both add 0, so they collide here, while -0.0 hashes differently
      // from 0.0 and Double.equals also keeps the two apart.
      result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
      result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
      result = result * 37 + (this.accuracy != null ? this.accuracy.hashCode() : 0);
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
    boolean matches = other instanceof IpLocateResponsePB;
    if (!matches)
    {
      return false;
    }
    IpLocateResponsePB response = (IpLocateResponsePB)other;

    // Fields are compared in tag order through the inherited equals helper, and the nested checks
    // return false at the first one that differs.
    Boolean thisSuccess = this.success; Boolean otherSuccess = response.success;
    matches = equals(thisSuccess, otherSuccess);
    if (matches)
    {
      String thisProvinceName = this.provinceName; String otherProvinceName = response.provinceName;
      matches = equals(thisProvinceName, otherProvinceName);
      if (matches)
      {
        String thisProvinceAdCode = this.provinceAdCode; String otherProvinceAdCode = response.provinceAdCode;
        matches = equals(thisProvinceAdCode, otherProvinceAdCode);
        if (matches)
        {
          String thisCityName = this.cityName; String otherCityName = response.cityName;
          matches = equals(thisCityName, otherCityName);
          if (matches)
          {
            String thisCityAdCode = this.cityAdCode; String otherCityAdCode = response.cityAdCode;
            matches = equals(thisCityAdCode, otherCityAdCode);
            if (matches)
            {
              Double thisLatitude = this.latitude; Double otherLatitude = response.latitude;
              matches = equals(thisLatitude, otherLatitude);
              if (matches)
              {
                Double thisLongitude = this.longitude; Double otherLongitude = response.longitude;
                matches = equals(thisLongitude, otherLongitude);
                if (matches)
                {
                  Double thisAccuracy = this.accuracy; Double otherAccuracy = response.accuracy;
                  matches = equals(thisAccuracy, otherAccuracy);
                  if (matches)
                    return equal;
                }
              }
            }
          }
        }
      }
    }
    return false;
  }
}
