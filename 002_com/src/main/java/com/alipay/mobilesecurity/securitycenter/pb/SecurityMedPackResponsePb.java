/*
 * Wire response message returned by SecurityCenterCheckFacade.queryMedPack. It carries a Boolean
 * success flag, a result code, a message and a URL under tags 1 to 4. It is filled by tag or
 * copied from another instance. Equality and the cached hash cover all four fields.
 */
package com.alipay.mobilesecurity.securitycenter.pb;

import com.squareup.wire.Message;

public final class SecurityMedPackResponsePb extends Message {
  public static final int TAG_SUCCESS = 1;
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_RESULTCODE = 2;
  public static final String DEFAULT_RESULTCODE = "";
  public static final int TAG_MESSAGE = 3;
  public static final String DEFAULT_MESSAGE = "";
  public static final int TAG_URL = 4;
  public static final String DEFAULT_URL = "";
  public Boolean               success;
  public String                resultCode;
  public String                message;
  public String                url;
  public SecurityMedPackResponsePb() {    
  }
  public SecurityMedPackResponsePb(SecurityMedPackResponsePb srcBundle) {
    super();
    if(srcBundle == null) {
      return;
    }
    this.success = srcBundle.success;
    this.resultCode = srcBundle.resultCode;
    this.message = srcBundle.message;
    this.url = srcBundle.url;
  }
  /**
   * Tags outside 1 to 4 are ignored, and a value of the wrong type throws ClassCastException.
   * Returns this so calls can be chained.
   */
  public final SecurityMedPackResponsePb fillTagValue(int tag, Object value) {
    switch (tag) {
      case TAG_SUCCESS :
        this.success = (Boolean)value;
        break;
      case TAG_RESULTCODE :
        this.resultCode = (String)value;
        break;
      case TAG_MESSAGE :
        this.message = (String)value;
        break;
      case TAG_URL :
        this.url = (String)value;
        break;
    }
    return this;
  }
  public final boolean equals(Object obj) {
    if (obj != this) {
      if(!(obj instanceof SecurityMedPackResponsePb)) {
        return false;
      }else{
        SecurityMedPackResponsePb other = (SecurityMedPackResponsePb)obj;
        return equals(this.success, other.success)
            && equals(this.resultCode, other.resultCode)
            && equals(this.message, other.message) && equals(this.url, other.url);
      }
    } else {
      return true;
    }
  }
  /**
   * Example: success false (hash 1237) with the three strings null gives 1237, then 1237*37*37*37
   * = 62657761. With every field null the result is 0, so it is recomputed on each call.
   */
  public final int hashCode() {
    int result = this.hashCode;
    if(result == 0){
      result = 0;
      result = result * 37  + (this.success != null?this.success.hashCode():0);
      result = result * 37  + (this.resultCode != null?this.resultCode.hashCode():0);
      result = result * 37  + (this.message != null?this.message.hashCode():0);
      result = result * 37  + (this.url != null?this.url.hashCode():0);
      this.hashCode = result;
      return result;
    }else{
      return result;
    }
  }
  
}
