/*
 * Holds one location report as a Wire protobuf message: position and motion as Doubles, nearby
 * Bluetooth, GSM, Wi-Fi and CDMA readings as lists, address strings, business areas, a map of
 * extra pairs and a real-time flag. fillTagValue takes a tag number and a value and stores the
 * value in the field whose TAG_ constant matches. The copy constructor, equals, fillTagValue and
 * hashCode each walk the same 24 fields, so a field added in one of them must be added in the
 * others. hashCode caches its result in the inherited hashCode field, so fields should be set
 * before it is first called.
 */
package com.alipay.mobilelbs.common.service.facade.vo;

import com.alipay.mobilelbs.rpc.checkin.req.MapStringString;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class LocationPB
  extends Message
{
  /**
   * Defaults are zero for numbers, empty for strings and lists, and true for realTime, while the
   * instance fields below start as null.
   */
  public static final Double DEFAULT_ACCURACY;
  public static final String DEFAULT_ADCODE = "";
  public static final String DEFAULT_ADDRESS = "";
  public static final Double DEFAULT_ALTITUDE;
  public static final List DEFAULT_BIZAREAS;
  public static final List DEFAULT_BLUETOOTHDEVICES;
  public static final List DEFAULT_CDMAINFOS;
  public static final String DEFAULT_CITY = "";
  public static final String DEFAULT_CITYCODE = "";
  public static final String DEFAULT_COUNTRY = "";
  public static final String DEFAULT_COUNTRYCODE = "";
  public static final Double DEFAULT_DIRECTION;
  public static final String DEFAULT_DISTRICT = "";
  public static final String DEFAULT_DISTRICTCODE = "";
  public static final List DEFAULT_GSMINFOS;
  public static final Double DEFAULT_LATITUDE;
  public static final Double DEFAULT_LONGITUDE;
  public static final String DEFAULT_PROVINCE = "";
  public static final String DEFAULT_PROVINCEADCODE = "";
  public static final Boolean DEFAULT_REALTIME;
  public static final Double DEFAULT_SPEED;
  public static final String DEFAULT_STREET = "";
  public static final List DEFAULT_WIFIINFOS;
  /**
   * Tag numbers identify each field in the encoded message and are the cases fillTagValue switches
   * on, so renumbering one makes data written under the old number land in a different field.
   */
  public static final int TAG_ACCURACY = 4;
  public static final int TAG_ADCODE = 12;
  public static final int TAG_ADDRESS = 13;
  public static final int TAG_ALTITUDE = 3;
  public static final int TAG_BIZAREAS = 23;
  public static final int TAG_BLUETOOTHDEVICES = 7;
  public static final int TAG_CDMAINFOS = 10;
  public static final int TAG_CITY = 14;
  public static final int TAG_CITYCODE = 15;
  public static final int TAG_COUNTRY = 21;
  public static final int TAG_COUNTRYCODE = 22;
  public static final int TAG_DIRECTION = 6;
  public static final int TAG_DISTRICT = 16;
  public static final int TAG_DISTRICTCODE = 17;
  public static final int TAG_EXTRAINFOS = 11;
  public static final int TAG_GSMINFOS = 8;
  public static final int TAG_LATITUDE = 2;
  public static final int TAG_LONGITUDE = 1;
  public static final int TAG_PROVINCE = 18;
  public static final int TAG_PROVINCEADCODE = 19;
  public static final int TAG_REALTIME = 24;
  public static final int TAG_SPEED = 5;
  public static final int TAG_STREET = 20;
  public static final int TAG_WIFIINFOS = 9;

  public Double accuracy;

  public String adCode;

  public String address;

  public Double altitude;

  public List bizAreas;

  public List bluetoothDevices;

  public List cdmaInfos;

  public String city;

  public String cityCode;

  public String country;

  public String countryCode;

  public Double direction;

  public String district;

  public String districtCode;

  public MapStringString extraInfos;

  public List gsmInfos;

  public Double latitude;

  public Double longitude;

  public String province;

  public String provinceAdCode;

  public Boolean realTime;

  public Double speed;

  public String street;

  public List wifiInfos;

  /**
   * Only the non-string defaults are set here, because the string defaults are compile-time
   * constants.
   */
  static
  {
    DEFAULT_BLUETOOTHDEVICES = Collections.emptyList();
    DEFAULT_GSMINFOS = Collections.emptyList();
    DEFAULT_WIFIINFOS = Collections.emptyList();
    DEFAULT_CDMAINFOS = Collections.emptyList();
    DEFAULT_LONGITUDE = Double.valueOf(0.0D);
    DEFAULT_LATITUDE = Double.valueOf(0.0D);
    DEFAULT_ALTITUDE = Double.valueOf(0.0D);
    DEFAULT_ACCURACY = Double.valueOf(0.0D);
    DEFAULT_SPEED = Double.valueOf(0.0D);
    DEFAULT_DIRECTION = Double.valueOf(0.0D);
    DEFAULT_BIZAREAS = Collections.emptyList();
    DEFAULT_REALTIME = Boolean.valueOf(true);
  }

  public LocationPB()
  {
  }

  /**
   * A null other leaves every field null. The five list fields go through copyOf, while extraInfos
   * is assigned by reference, so the copy and the source share one MapStringString object and a
   * change to its contents shows in both.
   */
  public LocationPB(LocationPB other)
  {
    super();
    if (other == null)
      return;
    this.longitude = other.longitude;
    this.latitude = other.latitude;
    this.altitude = other.altitude;
    this.accuracy = other.accuracy;
    this.speed = other.speed;
    this.direction = other.direction;
    this.bluetoothDevices = copyOf(other.bluetoothDevices);
    this.gsmInfos = copyOf(other.gsmInfos);
    this.wifiInfos = copyOf(other.wifiInfos);
    this.cdmaInfos = copyOf(other.cdmaInfos);
    this.extraInfos = other.extraInfos;
    this.adCode = other.adCode;
    this.address = other.address;
    this.city = other.city;
    this.cityCode = other.cityCode;
    this.district = other.district;
    this.districtCode = other.districtCode;
    this.province = other.province;
    this.provinceAdCode = other.provinceAdCode;
    this.street = other.street;
    this.country = other.country;
    this.countryCode = other.countryCode;
    this.bizAreas = copyOf(other.bizAreas);
    this.realTime = other.realTime;
  }

  /**
   * Equal only when all 24 fields match under the two-argument equals inherited from Message,
   * checked in tag order and stopping at the first difference; the class is final, so the
   * instanceof test cannot admit a subclass with extra state.
   */
  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof LocationPB))
      return false;
    LocationPB pb = (LocationPB)other;
    if (!equals(this.longitude, pb.longitude))
      return false;
    if (!equals(this.latitude, pb.latitude))
      return false;
    if (!equals(this.altitude, pb.altitude))
      return false;
    if (!equals(this.accuracy, pb.accuracy))
      return false;
    if (!equals(this.speed, pb.speed))
      return false;
    if (!equals(this.direction, pb.direction))
      return false;
    if (!equals(this.bluetoothDevices, pb.bluetoothDevices))
      return false;
    if (!equals(this.gsmInfos, pb.gsmInfos))
      return false;
    if (!equals(this.wifiInfos, pb.wifiInfos))
      return false;
    if (!equals(this.cdmaInfos, pb.cdmaInfos))
      return false;
    if (!equals(this.extraInfos, pb.extraInfos))
      return false;
    if (!equals(this.adCode, pb.adCode))
      return false;
    if (!equals(this.address, pb.address))
      return false;
    if (!equals(this.city, pb.city))
      return false;
    if (!equals(this.cityCode, pb.cityCode))
      return false;
    if (!equals(this.district, pb.district))
      return false;
    if (!equals(this.districtCode, pb.districtCode))
      return false;
    if (!equals(this.province, pb.province))
      return false;
    if (!equals(this.provinceAdCode, pb.provinceAdCode))
      return false;
    if (!equals(this.street, pb.street))
      return false;
    if (!equals(this.country, pb.country))
      return false;
    if (!equals(this.countryCode, pb.countryCode))
      return false;
    if (!equals(this.bizAreas, pb.bizAreas))
      return false;
    return equals(this.realTime, pb.realTime);
  }

  /**
   * Stores value in the field for tag and returns this, so calls can be chained. The value must
   * already be the field's type, or the cast throws ClassCastException; for example, tag 1 with an
   * Integer fails even though it is a number. Tags outside 1 to 24 reach default and change
   * nothing. The list tags are stored through immutableCopyOf.
   */
  public final LocationPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.longitude = ((Double)value);
      break;
    case 2:
      this.latitude = ((Double)value);
      break;
    case 3:
      this.altitude = ((Double)value);
      break;
    case 4:
      this.accuracy = ((Double)value);
      break;
    case 5:
      this.speed = ((Double)value);
      break;
    case 6:
      this.direction = ((Double)value);
      break;
    case 7:
      this.bluetoothDevices = immutableCopyOf((List)value);
      break;
    case 8:
      this.gsmInfos = immutableCopyOf((List)value);
      break;
    case 9:
      this.wifiInfos = immutableCopyOf((List)value);
      break;
    case 10:
      this.cdmaInfos = immutableCopyOf((List)value);
      break;
    // Unlike the list tags, the map is stored as given, not passed through a copy helper.
    case 11:
      this.extraInfos = ((MapStringString)value);
      break;
    case 12:
      this.adCode = ((String)value);
      break;
    case 13:
      this.address = ((String)value);
      break;
    case 14:
      this.city = ((String)value);
      break;
    case 15:
      this.cityCode = ((String)value);
      break;
    case 16:
      this.district = ((String)value);
      break;
    case 17:
      this.districtCode = ((String)value);
      break;
    case 18:
      this.province = ((String)value);
      break;
    case 19:
      this.provinceAdCode = ((String)value);
      break;
    case 20:
      this.street = ((String)value);
      break;
    case 21:
      this.country = ((String)value);
      break;
    case 22:
      this.countryCode = ((String)value);
      break;
    case 23:
      this.bizAreas = immutableCopyOf((List)value);
      break;
    case 24:
      this.realTime = ((Boolean)value);
      break;
    default:
      break;
    }
    return this;
  }

  /**
   * Returns the hash cached in the inherited hashCode field and builds it on first use as
   * result*37 plus each field's hash, in tag order. A hash that works out to exactly 0 looks the
   * same as "not yet computed", so it is rebuilt on every call. The cache is not cleared when a
   * field is assigned, so fields changed after the first call do not change the returned value.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // null lists hash as 1, other null fields as 0
      result = this.longitude != null ? this.longitude.hashCode() : 0;
      result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
      result = result * 37 + (this.altitude != null ? this.altitude.hashCode() : 0);
      result = result * 37 + (this.accuracy != null ? this.accuracy.hashCode() : 0);
      result = result * 37 + (this.speed != null ? this.speed.hashCode() : 0);
      result = result * 37 + (this.direction != null ? this.direction.hashCode() : 0);
      // Example with every field null: the six Doubles leave result at 0, then bluetoothDevices
      // gives 0*37+1=1, gsmInfos 1*37+1=38, wifiInfos 38*37+1=1407 and cdmaInfos 1407*37+1=52060;
      // later steps keep multiplying by 37 and wrap silently on int overflow.
      result = result * 37 + (this.bluetoothDevices != null ? this.bluetoothDevices.hashCode() : 1);
      result = result * 37 + (this.gsmInfos != null ? this.gsmInfos.hashCode() : 1);
      result = result * 37 + (this.wifiInfos != null ? this.wifiInfos.hashCode() : 1);
      result = result * 37 + (this.cdmaInfos != null ? this.cdmaInfos.hashCode() : 1);
      result = result * 37 + (this.extraInfos != null ? this.extraInfos.hashCode() : 0);
      result = result * 37 + (this.adCode != null ? this.adCode.hashCode() : 0);
      result = result * 37 + (this.address != null ? this.address.hashCode() : 0);
      result = result * 37 + (this.city != null ? this.city.hashCode() : 0);
      result = result * 37 + (this.cityCode != null ? this.cityCode.hashCode() : 0);
      result = result * 37 + (this.district != null ? this.district.hashCode() : 0);
      result = result * 37 + (this.districtCode != null ? this.districtCode.hashCode() : 0);
      result = result * 37 + (this.province != null ? this.province.hashCode() : 0);
      result = result * 37 + (this.provinceAdCode != null ? this.provinceAdCode.hashCode() : 0);
      result = result * 37 + (this.street != null ? this.street.hashCode() : 0);
      result = result * 37 + (this.country != null ? this.country.hashCode() : 0);
      result = result * 37 + (this.countryCode != null ? this.countryCode.hashCode() : 0);
      result = result * 37 + (this.bizAreas != null ? this.bizAreas.hashCode() : 1);
      result = result * 37 + (this.realTime != null ? this.realTime.hashCode() : 0);
      // Saved so later calls return at once without walking the fields again.
      this.hashCode = result;
    }
    return result;
  }
}
