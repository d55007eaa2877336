/*
 * Wire message for one string key/value pair under tags 1 and 2, used as the list element type in
 * SecurityMedPackRequestPb. It is filled by tag or copied field by field. It compares both strings
 * and caches a hash over them.
 */
package com.alipay.mobilesecurity.securitycenter.pb;

import com.squareup.wire.Message;

public final class ExternKeyValueParam extends Message {
  public static final int TAG_KEY = 1;
  public static final String DEFAULT_KEY = "";
  public static final int TAG_VALUE = 2;
  public static final String DEFAULT_VALUE = "";
  public String                key;
  public String                value;
  public ExternKeyValueParam() {    
  }
  public ExternKeyValueParam(ExternKeyValueParam srcBundle) {
    super();
    if(srcBundle == null) {
      return;
    }
    this.key = srcBundle.key;
    this.value = srcBundle.value;
  }
  /**
   * The parameter named value shadows the field, so the field is written through this.value.
   * Unknown tags are ignored.
   */
  public final ExternKeyValueParam fillTagValue(int tag, Object value) {
    switch (tag) {
      case TAG_KEY :
        this.key = (String)value;
        break;
      case TAG_VALUE :
        this.value = (String)value;
        break;
    }
    return this;
  }
  public final boolean equals(Object obj) {
    if (obj != this) {
      if(!(obj instanceof ExternKeyValueParam)) {
        return false;
      }else{
        ExternKeyValueParam other = (ExternKeyValueParam)obj;
        return equals(this.key, other.key) && equals(this.value, other.value);
      }
    } else {
      return true;
    }
  }
  /**
   * Example: key "a" (hash 97) and value null give 97, then 97*37+0 = 3589.
   */
  public final int hashCode() {
    int result = this.hashCode;
    if(result == 0){
      result = 0;
      result = result * 37  + (this.key != null?this.key.hashCode():0);
      result = result * 37  + (this.value != null?this.value.hashCode():0);
      this.hashCode = result;
      return result;
    }else{
      return result;
    }
  }
  
}
