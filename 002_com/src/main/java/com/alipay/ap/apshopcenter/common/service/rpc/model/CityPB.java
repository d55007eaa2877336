/*
 * A Wire protocol-buffer message holding a city's code and name. Its equals and cached hashCode
 * cover both fields, and fillTagValue sets tag 1 (code) or tag 2 (name).
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class CityPB extends Message
{
  public static final int TAG_CITYCODE = 1;
  public static final int TAG_CITYNAME = 2;
  public static final String DEFAULT_CITYCODE = "";
  public static final String DEFAULT_CITYNAME = "";
  public String cityCode;
  public String cityName;

  public CityPB()
  {
  }

  public CityPB(CityPB source)
  {
    super();
    // A null source leaves both fields null.
    if (source == null)
      return;
    this.cityCode = source.cityCode;
    this.cityName = source.cityName;
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean result = true;
    if (other == this)
      return result;
    if (!(other instanceof CityPB))
      return false;
    CityPB that = (CityPB)other;
    result = equals(this.cityCode, that.cityCode) && equals(this.cityName, that.cityName);
    return result;
  }

  public final CityPB fillTagValue(int tagNumber, Object value) {
    switch (tagNumber)
    {
    case 1:
      this.cityCode = ((String)value); break;
    case 2:
      this.cityName = ((String)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = 0;
    int j = this.hashCode;
    if (j == 0)
    {
      // Example: with cityCode "a" (hash 97) and cityName null, j = 97 * 37 = 3589, then adding 0
      // gives 3589, which is cached.
      j = this.cityCode != null ? this.cityCode.hashCode() : 0;
      j = j * 37;
      String str = this.cityName;
      if (str != null) i = this.cityName.hashCode();
      j = i + j;
      this.hashCode = j;
    }
    return j;
  }
}
