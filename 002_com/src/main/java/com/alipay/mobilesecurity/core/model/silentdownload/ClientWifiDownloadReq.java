/*
 * Wire message holding a user id string under tag 1 and an Integer isWifi value under tag 2. It is
 * built empty, copied from another instance, or filled tag by tag through fillTagValue. Equality
 * and hashing cover both fields. The hash is cached in the inherited hashCode field, so fields
 * should be set before the first hashCode call.
 */
package com.alipay.mobilesecurity.core.model.silentdownload;

import com.squareup.wire.Message;

public final class ClientWifiDownloadReq extends Message {
  public static final int TAG_USERID = 1;
  public static final String DEFAULT_USERID = "";
  public static final int TAG_ISWIFI = 2;
  public static final Integer DEFAULT_ISWIFI = Integer.valueOf(0);
  
  public String userid;
  
  public Integer isWifi;
  
  public ClientWifiDownloadReq() {
    
  }
  
  public ClientWifiDownloadReq(ClientWifiDownloadReq srcBundle) {
    super();
    if(srcBundle == null) {
      return;
    }
    this.userid = srcBundle.userid;
    this.isWifi = srcBundle.isWifi;
  }
  
  
  /**
   * Tags other than 1 and 2 are ignored, and a value of the wrong type throws ClassCastException.
   * Returns this so calls can be chained.
   */
  public final ClientWifiDownloadReq fillTagValue(int tag, Object value) {
    switch (tag) {
      case TAG_USERID:
        this.userid = (String)value;
        break;
        
      case TAG_ISWIFI:
        this.isWifi = (Integer)value;
        break;
    }
    
    return this;
  }

  
  public final boolean equals(Object obj) {
    if (obj != this) {
      if(!(obj instanceof ClientWifiDownloadReq)) {
        return false;
      }else{
        ClientWifiDownloadReq other = (ClientWifiDownloadReq)obj;
        return equals(this.userid, other.userid)
            && equals(this.isWifi, other.isWifi);
      }
    } else {
      return true;
    }
  }
  
  /**
   * Example: userid null and isWifi 1 give 0*37+0 = 0, then 0*37+1 = 1.
   */
  public final int hashCode() {
    int result = this.hashCode;
    if(result == 0){
      result = 0;
      result = result * 37  + (this.userid != null?this.userid.hashCode():0);
      result = result * 37  + (this.isWifi != null?this.isWifi.hashCode():0);
      this.hashCode = result;
      return result;
    }else{
      return result;
    }
  }
  
}
