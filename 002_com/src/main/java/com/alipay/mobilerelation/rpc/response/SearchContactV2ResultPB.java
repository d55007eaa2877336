/*
 * Wire Message for a contact search result: success, result code, description, a list of results
 * and a result type at tags 1 to 5. An instance is filled through fillTagValue or built from
 * another instance, then compared and hashed across all five fields. The hash is cached in the
 * inherited hashCode field once it is nonzero, so all fields should be set before hashing.
 */
package com.alipay.mobilerelation.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SearchContactV2ResultPB extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final Integer DEFAULT_RESULTCODE = 100;
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTTYPE = "";
  public static final List DEFAULT_SEARCHRESULTVOLIST = Collections.emptyList();
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTTYPE = 5;
  public static final int TAG_SEARCHRESULTVOLIST = 4;
  public static final int TAG_SUCCESS = 1;

  public Boolean success;

  public Integer resultCode;

  public String resultDesc;

  public List searchResultVOList;

  public String resultType;

  public SearchContactV2ResultPB()
  {
  }

  /**
   * Scalar fields are copied by reference, and the list is passed through the inherited copyOf.
   */
  public SearchContactV2ResultPB(SearchContactV2ResultPB SearchContactV2Result)
  {
    super();
    if (SearchContactV2Result != null)
    {
      this.success = SearchContactV2Result.success;
      this.resultCode = SearchContactV2Result.resultCode;
      this.resultDesc = SearchContactV2Result.resultDesc;
      this.searchResultVOList = copyOf(SearchContactV2Result.searchResultVOList);
      this.resultType = SearchContactV2Result.resultType;
    }
  }

  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SearchContactV2ResultPB))
      return false;
    SearchContactV2ResultPB localSearchContactV2ResultVO = (SearchContactV2ResultPB)obj;
    return (
      equals(this.success, localSearchContactV2ResultVO.success)) && 
      (equals(this.resultCode, localSearchContactV2ResultVO.resultCode)) && 
      (equals(this.resultDesc, localSearchContactV2ResultVO.resultDesc)) && 
      (equals(this.searchResultVOList, localSearchContactV2ResultVO.searchResultVOList)) && 
      (equals(this.resultType, localSearchContactV2ResultVO.resultType)
      );
  }

  /**
   * Tag 4 expects a List and stores the result of immutableCopyOf on it. The other tags cast to
   * Boolean, Integer or String, and tags outside 1 to 5 are ignored.
   */
  public final SearchContactV2ResultPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.success = ((Boolean)value);
      break;
    case 2:
      this.resultCode = ((Integer)value);
      break;
    case 3:
      this.resultDesc = ((String)value);
      break;
    case 4:
      this.searchResultVOList = immutableCopyOf((List)value);
      break;
    case 5:
      this.resultType = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // Each step multiplies the running total by 37 and adds the next field's hash, and int
    // overflow wraps. A null list adds 1 rather than 0, so five null fields give (1)*37+0=37,
    // which is nonzero and therefore cached.
    int i = this.hashCode;
    if (i != 0)
      return i;
    if (this.success != null)
      i = this.success.hashCode();
    else
      i = 0;
    int j = i * 37;
    if (this.resultCode != null)
      i = this.resultCode.hashCode();
    else
      i = 0;
    int k = (i + j) * 37;
    if (this.resultDesc != null)
      i = this.resultDesc.hashCode();
    else
      i = 0;
    int m = (i + k) * 37;
    if (this.searchResultVOList != null)
      i = this.searchResultVOList.hashCode();
    else
      i = 1;
    int n = (i + m) * 37;
    if (this.resultType != null)
      i = this.resultType.hashCode();
    else
      i = 0;
    this.hashCode = (i + n);
    return this.hashCode;
  }
}
