/*
 * Holds the reply to a contract request as a Wire message with six nullable fields under tags 1 to
 * 6. Callers fill it one tag at a time through fillTagValue. equals compares the fields pair by
 * pair, and hashCode folds them into one value that is stored in the inherited hashCode field. The
 * copy constructor copies field references from another instance, so a copy and its source share
 * the same values.
 */
package com.alipay.finscbff.stock.openContract;

import com.squareup.wire.Message;

public final class ContractQueryResponsePB extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
  public static final String DEFAULT_AGREEMENTNO = "";
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_SHOWTYPE = 5;
  public static final int TAG_AGREEMENTNO = 6;
  public Boolean success;
  public String resultCode;
  public String resultDesc;
  public String resultView;
  public Integer showType;
  public String agreementNo;
  
  /**
   * Routes a decoded value to the field whose TAG_ constant matches tag and returns this, so calls
   * can be chained. An unknown tag changes nothing. A value of the wrong type for a known tag
   * fails the cast with ClassCastException.
   */
  public final ContractQueryResponsePB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default: 
      break;
    case 1: 
      this.success = ((Boolean)value);
      break;
    case 2: 
      this.resultCode = ((String)value);
      break;
    case 3: 
      this.resultDesc = ((String)value);
      break;
    case 4: 
      this.resultView = ((String)value);
      break;
    case 5: 
      this.showType = ((Integer)value);
      break;
    case 6: 
      this.agreementNo = ((String)value);
    }
    return this;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContractQueryResponsePB)) {
      return false;
    }
    ContractQueryResponsePB other = (ContractQueryResponsePB)o;
    return (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.resultView, other.resultView)) && (equals(this.showType, other.showType)) && (equals(this.agreementNo, other.agreementNo));
  }
  
  @Override
  public final int hashCode()
  {
    // The hash is worked out only while the inherited hashCode field still holds 0, and setting a
    // field later does not clear the stored value. A message whose hash comes out 0, such as one
    // with all fields null, is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.success != null ? this.success.hashCode() : 0;
      
      result = (result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc
        .hashCode() : 0);
      
      result = (result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37 + (this.showType != null ? this.showType
        .hashCode() : 0);
      
      result = result * 37 + (this.agreementNo != null ? this.agreementNo.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
  
  public ContractQueryResponsePB() {}
  
  public ContractQueryResponsePB(ContractQueryResponsePB other)
  {
    super();
    if (other == null) {
      return;
    }
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
    this.resultView = other.resultView;
    this.showType = other.showType;
    this.agreementNo = other.agreementNo;
  }
}
