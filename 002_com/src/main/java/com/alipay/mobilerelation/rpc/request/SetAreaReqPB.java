/*
 * Wire Message form of an area request, with country, province and area at tags 1, 2 and 3.
 * Instances are filled through fillTagValue or copied, compared field by field, and hashed once
 * into the inherited hashCode field. Fields changed after that first hash are not reflected in it.
 */
package com.alipay.mobilerelation.rpc.request;

import com.squareup.wire.Message;

public final class SetAreaReqPB extends Message
{
  public static final String DEFAULT_COUNTRY = "";
  public static final String DEFAULT_PROVINCE = "";
  public static final String DEFAULT_AREA = "";
  public static final int TAG_AREA = 3;
  public static final int TAG_COUNTRY = 1;
  public static final int TAG_PROVINCE = 2;

  public String country;

  public String province;

  public String area;

  public SetAreaReqPB()
  {
  }

  /**
   * Copies the three string references, and a null argument leaves all fields null.
   */
  public SetAreaReqPB(SetAreaReqPB SetAreaRequest)
  {
    super();
    if (SetAreaRequest != null)
    {
      this.country = SetAreaRequest.country;
      this.province = SetAreaRequest.province;
      this.area = SetAreaRequest.area;
    }
  }

  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SetAreaReqPB))
      return false;
    SetAreaReqPB localSetAreaRequestVO = (SetAreaReqPB)obj;
    return (
      equals(this.country, localSetAreaRequestVO.country)) && 
      (equals(this.province, localSetAreaRequestVO.province)) && 
      (equals(this.area, localSetAreaRequestVO.area)
      );
  }

  public final SetAreaReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.country = ((String)value);
      break;
    case 2:
      this.province = ((String)value);
      break;
    case 3:
      this.area = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // The hash is (country*37+province)*37+area with null counted as 0. With all three fields null
    // it is 0, which is not cached and is recomputed on every call.
    int i = this.hashCode;
    if (i != 0)
      return i;
    if (this.country != null)
      i = this.country.hashCode();
    else
      i = 0;
    int j = i * 37;
    if (this.province != null)
      i = this.province.hashCode();
    else
      i = 0;
    int k = (i + j) * 37;
    if (this.area != null)
      i = this.area.hashCode();
    else
      i = 0;
    this.hashCode = (i + k);
    return this.hashCode;
  }
}
