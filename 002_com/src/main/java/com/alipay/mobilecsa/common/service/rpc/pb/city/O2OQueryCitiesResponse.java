/*
 * Wire protobuf response to a city query: result code, success flag, description, a list of
 * CityInfo entries and a cityMd5 string. Fields can be set by tag through fillTagValue. equals and
 * hashCode cover all five fields in tag order, and the hash is memoised in the field inherited
 * from Message. The list field alone goes through the inherited list helpers, copyOf in the copy
 * constructor and immutableCopyOf in fillTagValue.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.city;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OQueryCitiesResponse
  extends Message
{
  /**
   * The list default is typed List<CityInfo> and empty, while the other defaults are strings or
   * false.
   */
  public static final List<CityInfo> DEFAULT_CITYINFOS = Collections.emptyList();
  public static final String DEFAULT_CITYMD5 = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_CITYINFOS = 4;
  public static final int TAG_CITYMD5 = 5;
  public static final int TAG_RESULTCODE = 1;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_SUCCESS = 2;
  public List<CityInfo> cityInfos;
  public String cityMd5;
  public String resultCode;
  public String resultDesc;
  public Boolean success;
  
  public O2OQueryCitiesResponse() {}
  
  /**
   * A null response leaves every field null. The scalar fields share references with the source.
   */
  public O2OQueryCitiesResponse(O2OQueryCitiesResponse response)
  {
    super();
    if (response != null)
    {
      resultCode = response.resultCode;
      success = response.success;
      resultDesc = response.resultDesc;
      // Unlike the other fields, the list goes through the inherited copyOf helper instead of a
      // plain reference assignment.
      cityInfos = copyOf(response.cityInfos);
      cityMd5 = response.cityMd5;
    }
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof O2OQueryCitiesResponse)) {
      return false;
    }
    O2OQueryCitiesResponse other = (O2OQueryCitiesResponse)paramObject;
    return equals(resultCode, other.resultCode) && equals(success, other.success)
        && equals(resultDesc, other.resultDesc) && equals(cityInfos, other.cityInfos)
        && equals(cityMd5, other.cityMd5);
  }
  
  // Sets the field belonging to the given protobuf tag; unknown tags are ignored.
  public final O2OQueryCitiesResponse fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1:
      this.resultCode = ((String)paramObject);
      break;
    case 2:
      this.success = ((Boolean)paramObject);
      break;
    case 3:
      this.resultDesc = ((String)paramObject);
      break;
    case 4:
      // The raw cast requires a List, and a non-List throws ClassCastException. Its elements are
      // not checked to be CityInfo at this point.
      this.cityInfos = immutableCopyOf((List)paramObject);
      break;
    case 5:
      this.cityMd5 = ((String)paramObject);
      break;
    default:
      break;
    }
    return this;
  }
  
  // The result is cached in the inherited hashCode field; 0 means not yet computed.
  // A missing list contributes 1, other missing fields contribute 0.
  @Override
  public final int hashCode()
  {
    int result = hashCode;
    if (result == 0)
    {
      result = resultCode != null ? resultCode.hashCode() : 0;
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
      // Example: with every field null the steps give 0, 0, 0, then 1, then 1*37 = 37. So an empty
      // response hashes to 37, and unlike an all-null CityInfo its hash does get cached.
      result = result * 37 + (cityInfos != null ? cityInfos.hashCode() : 1);
      result = result * 37 + (cityMd5 != null ? cityMd5.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
