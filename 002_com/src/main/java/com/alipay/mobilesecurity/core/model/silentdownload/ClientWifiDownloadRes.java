/*
 * Wire message holding a Boolean success flag under tag 1 and an Integer isWifi value under tag 2.
 * It is built empty, copied, or filled tag by tag, and it compares and hashes on both fields. No
 * constructor applies the DEFAULT_ constants, so unset fields stay null.
 */
package com.alipay.mobilesecurity.core.model.silentdownload;

import com.squareup.wire.Message;

public final class ClientWifiDownloadRes extends Message {
  public static final int TAG_SUCCESS = 1;
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_ISWIFI = 2;
  public static final Integer DEFAULT_ISWIFI = Integer.valueOf(0);
  
  public Boolean success;
  
  public Integer isWifi;
  
  
  public ClientWifiDownloadRes() {
    
  }
  
  /**
   * A null source yields an instance with both fields null.
   */
  public ClientWifiDownloadRes(ClientWifiDownloadRes srcBundle) {
    super();
    if(srcBundle == null) {
      return;
    }
    this.success = srcBundle.success;
    this.isWifi = srcBundle.isWifi;
  }
  
  
  public final ClientWifiDownloadRes fillTagValue(int tag, Object value) {
    switch (tag) {
      case TAG_SUCCESS:
        this.success = (Boolean)value;
        break;
        
      case TAG_ISWIFI:
        this.isWifi = (Integer)value;
        break;
    }
    
    return this;
  }

  
  public final boolean equals(Object obj) {
    if (obj != this) {
      if(!(obj instanceof ClientWifiDownloadRes)) {
        return false;
      }else{
        ClientWifiDownloadRes other = (ClientWifiDownloadRes)obj;
        return equals(this.success, other.success)
            && equals(this.isWifi, other.isWifi);
      }
    } else {
      return true;
    }
  }
  
  /**
   * Example: success true and isWifi null give 1231, then 1231*37 = 45547. An all-null message
   * hashes to 0, which the cache reads as not yet computed, so it is recomputed on each call.
   */
  public final int hashCode() {
    int result = this.hashCode;
    if(result == 0){
      result = 0;
      result = result * 37  + (this.success != null?this.success.hashCode():0);
      result = result * 37  + (this.isWifi != null?this.isWifi.hashCode():0);
      this.hashCode = result;
      return result;
    }else{
      return result;
    }
  }
  
}
