/*
 * Wire Message with searchString at tag 1 and scheme at tag 2, filled through fillTagValue or
 * copied from another instance. equals compares both fields, and hashCode caches their combined
 * hash in the inherited field.
 */
package com.alipay.mobilerelation.rpc.request;

import com.squareup.wire.Message;

public final class SearchContactReqPB extends Message
{
  public static final String DEFAULT_SEARCHSTRING = "";
  public static final String DEFAULT_SCHEME = "";
  public static final int TAG_SCHEME = 2;
  public static final int TAG_SEARCHSTRING = 1;

  public String searchString;

  public String scheme;

  public SearchContactReqPB()
  {
  }

  public SearchContactReqPB(SearchContactReqPB SearchContactRequset)
  {
    super();
    if (SearchContactRequset != null)
    {
      this.searchString = SearchContactRequset.searchString;
      this.scheme = SearchContactRequset.scheme;
    }
  }

  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof SearchContactReqPB))
      return false;
    SearchContactReqPB localSearchContactRequestVO = (SearchContactReqPB)obj;
    return (
      equals(this.searchString, localSearchContactRequestVO.searchString)) && 
      (equals(this.scheme, localSearchContactRequestVO.scheme)
      );
  }

  /**
   * Values must be Strings. Unknown tags change nothing, and the method returns this.
   */
  public final SearchContactReqPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.searchString = ((String)value);
      break;
    case 2:
      this.scheme = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // The hash is searchString*37+scheme with null counted as 0. For example, "a" (97) and null
    // give 3589, and a result of zero is never cached.
    int i = this.hashCode;
    if (i != 0)
      return i;
    if (this.searchString != null)
      i = this.searchString.hashCode();
    else
      i = 0;
    int j = i * 37;
    if (this.scheme != null)
      i = this.scheme.hashCode();
    else
      i = 0;
    this.hashCode = (j + i);
    return this.hashCode;
  }
}
