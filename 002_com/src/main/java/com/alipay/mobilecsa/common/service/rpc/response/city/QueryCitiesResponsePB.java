/*
 * Wire protocol-buffer message for a city list result: a code, a success flag, a description, the
 * city entries and an md5 string. fillTagValue sets fields one tag at a time. Both equals and
 * hashCode cover all five fields, so a new field needs a tag case and a place in both.
 */
package com.alipay.mobilecsa.common.service.rpc.response.city;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryCitiesResponsePB extends Message
{
  public static final String DEFAULT_RESULTCODE = "";

  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);

  public static final String DEFAULT_RESULTDESC = "";

  public static final List DEFAULT_CITYINFOS = Collections.emptyList();

  public static final String DEFAULT_CITYMD5 = "";

  /**
   * The switch in fillTagValue uses the literals 1 to 5, not these constants, so renumbering a tag
   * means editing both places.
   */
  public static final int TAG_RESULTCODE = 1;

  public static final int TAG_SUCCESS = 2;

  public static final int TAG_RESULTDESC = 3;

  public static final int TAG_CITYINFOS = 4;

  public static final int TAG_CITYMD5 = 5;
  public String resultCode;
  public Boolean success;
  public String resultDesc;
  public List cityInfos;
  public String cityMd5;

  public QueryCitiesResponsePB()
  {
  }

  /**
   * A null source leaves every field null. cityInfos passes through copyOf, while the other fields
   * are assigned directly.
   */
  public QueryCitiesResponsePB(QueryCitiesResponsePB queryCitiesResponsePB)
  {
    super();
    if (queryCitiesResponsePB == null)
      return;
    this.resultCode = queryCitiesResponsePB.resultCode;
    this.success = queryCitiesResponsePB.success;
    this.resultDesc = queryCitiesResponsePB.resultDesc;
    this.cityInfos = copyOf(queryCitiesResponsePB.cityInfos);
    this.cityMd5 = queryCitiesResponsePB.cityMd5;
  }

  /**
   * The result is stored in the inherited hashCode field, where 0 means not yet computed, so a
   * result of 0 is worked out again on each call. A null cityInfos counts as 1 and other nulls
   * count as 0. With all fields null this gives 0, 0, 0, then (0+1)*37 = 37, plus 0 for cityMd5,
   * so 37.
   */
  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      i = (this.resultCode != null ? this.resultCode.hashCode() : 0) * 37;
      int k;
      if (this.success != null) {
		k = this.success.hashCode();
	} else {
		k = 0;
	}
	i = (i + k) * 37;
	
      int m;
      if (this.resultDesc != null) {
		m = this.resultDesc.hashCode();
	} else {
		m = 0;
	}
	i = (i + m) * 37;
	
      int n;
      if (this.cityInfos != null) {
		n = this.cityInfos.hashCode();
	} else {
		n = 1;
	}
	i = (i + n) * 37;
	
      n = 0;
      if (this.cityMd5 != null)
        n = this.cityMd5.hashCode();
      i = i + n;
      this.hashCode = i;
    }
    return i;
  }

  /**
   * Tags outside 1 to 5 are ignored and leave the message unchanged. A value of the wrong type
   * throws ClassCastException. The list is stored through immutableCopyOf. The method returns
   * this, so calls can be chained.
   */
  public final QueryCitiesResponsePB fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
    	break;
    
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
    	this.cityInfos = immutableCopyOf((List)paramObject);
      break;
    case 5:
      this.cityMd5 = ((String)paramObject);
    }
    return this;
  }

  /**
   * Two instances are equal only when all five fields match pairwise.
   */
  @Override
public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (paramObject == this)
      return bool;
    if (!(paramObject instanceof QueryCitiesResponsePB))
      bool = false;
    else {
    	QueryCitiesResponsePB localQueryCitiesResponsePB = (QueryCitiesResponsePB)paramObject;
      if (!equals(this.resultCode, localQueryCitiesResponsePB.resultCode)
				|| !equals(this.success, localQueryCitiesResponsePB.success)
				|| !equals(this.resultDesc, localQueryCitiesResponsePB.resultDesc)
				|| !equals(this.cityInfos, localQueryCitiesResponsePB.cityInfos)
				|| !equals(this.cityMd5, localQueryCitiesResponsePB.cityMd5))
    	  bool = false;
    }
    return bool;
  }
}
