/*
 * Reports whether an institution account can be opened, as a Wire message with nine fields under
 * tags 1 to 9. Five are the usual result fields: success, code, description, view and show type.
 * The other four are two yes/no checks, each paired with a nested InstOpenPopViewPB dialog.
 * fillTagValue sets one field per tag, equals compares all nine in tag order, and hashCode folds
 * all nine into one cached value, taking in the nested dialogs through their own hashCode. The
 * copy constructor copies references, so the nested dialog objects are shared with the source
 * rather than duplicated.
 */
package com.alipay.finscbff.stock.openContract;

import com.squareup.wire.Message;

public final class InstOpenQueryResponsePB extends Message
{
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final Integer DEFAULT_SHOWTYPE = Integer.valueOf(0);
  /**
   * The DEFAULT_ values are only constants, and nothing shown assigns them. A field that was never
   * filled stays null, not false or 0.
   */
  public static final Boolean DEFAULT_ISCERTIFY = Boolean.valueOf(false);
  public static final Boolean DEFAULT_ISMOBILE = Boolean.valueOf(false);
  public static final int TAG_SUCCESS = 1;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_SHOWTYPE = 5;
  public static final int TAG_ISCERTIFY = 6;
  public static final int TAG_CERTIFYVIEW = 7;
  public static final int TAG_ISMOBILE = 8;
  public static final int TAG_BINDMOBILEVIEW = 9;
  public Boolean success;
  public String resultCode;
  public String resultDesc;
  public String resultView;
  public Integer showType;
  public Boolean isCertify;
  public InstOpenPopViewPB certifyView;
  public Boolean isMobile;
  public InstOpenPopViewPB bindMobileView;
  
  /**
   * Tags 7 and 9 expect an already built InstOpenPopViewPB object, and any other type throws
   * ClassCastException. Tags outside 1 to 9 are ignored.
   */
  public final InstOpenQueryResponsePB fillTagValue(int tag, Object value)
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
      this.isCertify = ((Boolean)value);
      break;
    case 7: 
      this.certifyView = ((InstOpenPopViewPB)value);
      break;
    case 8: 
      this.isMobile = ((Boolean)value);
      break;
    case 9: 
      this.bindMobileView = ((InstOpenPopViewPB)value);
    }
    return this;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InstOpenQueryResponsePB)) {
      return false;
    }
    InstOpenQueryResponsePB other = (InstOpenQueryResponsePB)o;
    return (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.resultView, other.resultView)) && (equals(this.showType, other.showType)) && (equals(this.isCertify, other.isCertify)) && (equals(this.certifyView, other.certifyView)) && (equals(this.isMobile, other.isMobile)) && (equals(this.bindMobileView, other.bindMobileView));
  }
  
  @Override
  public final int hashCode()
  {
    // The stored hash reflects the nested dialogs as they were when it was first computed.
    // Changing a field inside certifyView afterwards leaves this response's stored hash unchanged.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.success != null ? this.success.hashCode() : 0;
      
      result = (result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc
        .hashCode() : 0);
      
      result = (result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37 + (this.showType != null ? this.showType
        .hashCode() : 0);
      
      result = (result * 37 + (this.isCertify != null ? this.isCertify.hashCode() : 0)) * 37 + (this.certifyView != null ? this.certifyView
        .hashCode() : 0);
      
      result = (result * 37 + (this.isMobile != null ? this.isMobile.hashCode() : 0)) * 37 + (this.bindMobileView != null ? this.bindMobileView
        .hashCode() : 0);
      
      this.hashCode = result;
    }
    return result;
  }
  
  public InstOpenQueryResponsePB() {}
  
  public InstOpenQueryResponsePB(InstOpenQueryResponsePB other)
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
    this.isCertify = other.isCertify;
    // The dialog objects are shared, so editing a field of this.certifyView also changes what the
    // source instance holds.
    this.certifyView = other.certifyView;
    this.isMobile = other.isMobile;
    this.bindMobileView = other.bindMobileView;
  }
}
