/*
 * Describes a pop-up dialog as a Wire message with five string fields under tags 1 to 5: a url, a
 * title, a message and the two button labels. It is nested inside InstOpenQueryResponsePB, whose
 * equals and hashCode take it in as a field. Fields are filled one tag at a time with
 * fillTagValue. The copy constructor copies references and leaves all fields null when given null.
 */
package com.alipay.finscbff.stock.openContract;

import com.squareup.wire.Message;

public final class InstOpenPopViewPB extends Message
{
  public static final String DEFAULT_URL = "";
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_MESSAGE = "";
  public static final String DEFAULT_OKBUTTON = "";
  public static final String DEFAULT_CANCELBUTTON = "";
  public static final int TAG_URL = 1;
  public static final int TAG_TITLE = 2;
  public static final int TAG_MESSAGE = 3;
  public static final int TAG_OKBUTTON = 4;
  public static final int TAG_CANCELBUTTON = 5;
  public String url;
  public String title;
  public String message;
  public String okButton;
  public String cancelButton;
  
  /**
   * Any tag outside 1 to 5 is ignored. Each known tag casts value to String, so a non-string value
   * throws ClassCastException.
   */
  public final InstOpenPopViewPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default: 
      break;
    case 1: 
      this.url = ((String)value);
      break;
    case 2: 
      this.title = ((String)value);
      break;
    case 3: 
      this.message = ((String)value);
      break;
    case 4: 
      this.okButton = ((String)value);
      break;
    case 5: 
      this.cancelButton = ((String)value);
    }
    return this;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InstOpenPopViewPB)) {
      return false;
    }
    InstOpenPopViewPB other = (InstOpenPopViewPB)o;
    return (equals(this.url, other.url)) && (equals(this.title, other.title)) && (equals(this.message, other.message)) && (equals(this.okButton, other.okButton)) && (equals(this.cancelButton, other.cancelButton));
  }
  
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.url != null ? this.url.hashCode() : 0;
      
      // Each step multiplies the running hash by 37 before adding the next field's hash, so
      // position matters. With url null, title "a" (hash 97) and message null, this line gives (0
      // + 97) * 37 + 0 = 3589. With title null and message "a", it gives 0 * 37 + 97 = 97.
      result = (result * 37 + (this.title != null ? this.title.hashCode() : 0)) * 37 + (this.message != null ? this.message
        .hashCode() : 0);
      
      result = (result * 37 + (this.okButton != null ? this.okButton.hashCode() : 0)) * 37 + (this.cancelButton != null ? this.cancelButton
        .hashCode() : 0);
      
      this.hashCode = result;
    }
    return result;
  }
  
  public InstOpenPopViewPB() {}
  
  public InstOpenPopViewPB(InstOpenPopViewPB other)
  {
    super();
    if (other == null) {
      return;
    }
    this.url = other.url;
    this.title = other.title;
    this.message = other.message;
    this.okButton = other.okButton;
    this.cancelButton = other.cancelButton;
  }
}
