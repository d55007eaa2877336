/*
 * Wire request message with nine string fields for user, business, login, device and app
 * identifiers, plus a list of ExternKeyValueParam entries under tag 10. It is the typed argument
 * of SecurityCenterCheckFacade.queryMedPack. Callers build it empty and fill it by tag, or copy
 * another instance. Equality covers all ten fields, and the hash is cached after first use, so
 * fields should be set before hashing. No constructor applies the DEFAULT_ constants, so unset
 * fields, the list included, stay null.
 */
package com.alipay.mobilesecurity.securitycenter.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SecurityMedPackRequestPb extends Message {
  public static final int TAG_USERID = 1;
  public static final String DEFAULT_USERID = "";
  public static final int TAG_BIZID = 2;
  public static final String DEFAULT_BIZID = "";
  public static final int TAG_LOGINID = 3;
  public static final String DEFAULT_LOGINID = "";
  public static final int TAG_MASKLOGINID = 4;
  public static final String DEFAULT_MASKLOGINID = "";
  public static final int TAG_TID = 5;
  public static final String DEFAULT_TID = "";
  public static final int TAG_APDID = 6;
  public static final String DEFAULT_APDID = "";
  public static final int TAG_UMIDTOKEN = 7;
  public static final String DEFAULT_UMIDTOKEN = "";
  public static final int TAG_APPKEY = 8;
  public static final String DEFAULT_APPKEY = "";
  public static final int TAG_APPVERSION = 9;
  public static final String DEFAULT_APPVERSION = "";
  public static final int TAG_EXTERNPARAM = 10;
  /**
   * This is a raw List holding the shared empty list from Collections.emptyList, which cannot be
   * modified.
   */
  public static final List DEFAULT_EXTERNPARAM = Collections.emptyList();
  public String                userId;
  public String                bizId;
  public String                loginId;
  public String                maskLoginId;
  public String                tid;
  public String                apdid;
  public String                umidToken;
  public String                appKey;
  public String                appVersion;
  public List<ExternKeyValueParam> externParam;
  public SecurityMedPackRequestPb() {    
  }
  /**
   * Strings are shared by reference, which is harmless because they are immutable. Only the list
   * goes through the inherited copyOf helper. A null source leaves every field null.
   */
  public SecurityMedPackRequestPb(SecurityMedPackRequestPb srcBundle) {
    super();
    if(srcBundle == null) {
      return;
    }
    this.userId = srcBundle.userId;
    this.bizId = srcBundle.bizId;
    this.loginId = srcBundle.loginId;
    this.maskLoginId = srcBundle.maskLoginId;
    this.tid = srcBundle.tid;
    this.apdid = srcBundle.apdid;
    this.umidToken = srcBundle.umidToken;
    this.appKey = srcBundle.appKey;
    this.appVersion = srcBundle.appVersion;
    this.externParam = copyOf(srcBundle.externParam);
  }
  /**
   * Each tag from 1 to 10 maps to one field, and other tags are ignored. A value of the wrong type
   * throws ClassCastException. For tag 10 the list is passed through the inherited immutableCopyOf
   * helper rather than stored as given.
   */
  public final SecurityMedPackRequestPb fillTagValue(int tag, Object value) {
    switch (tag) {
      case TAG_USERID :
        this.userId = (String)value;
        break;
      case TAG_BIZID :
        this.bizId = (String)value;
        break;
      case TAG_LOGINID :
        this.loginId = (String)value;
        break;
      case TAG_MASKLOGINID :
        this.maskLoginId = (String)value;
        break;
      case TAG_TID :
        this.tid = (String)value;
        break;
      case TAG_APDID :
        this.apdid = (String)value;
        break;
      case TAG_UMIDTOKEN :
        this.umidToken = (String)value;
        break;
      case TAG_APPKEY :
        this.appKey = (String)value;
        break;
      case TAG_APPVERSION :
        this.appVersion = (String)value;
        break;
      case TAG_EXTERNPARAM :
        this.externParam = immutableCopyOf((List)value);
        break;
    }
    return this;
  }
  /**
   * The chain stops at the first mismatching field. The list is compared as a whole, so under the
   * List equals contract the order of its elements matters.
   */
  public final boolean equals(Object obj) {
    if (obj != this) {
      if(!(obj instanceof SecurityMedPackRequestPb)) {
        return false;
      }else{
        SecurityMedPackRequestPb other = (SecurityMedPackRequestPb)obj;
        return equals(this.userId, other.userId) && equals(this.bizId, other.bizId)
            && equals(this.loginId, other.loginId)
            && equals(this.maskLoginId, other.maskLoginId) && equals(this.tid, other.tid)
            && equals(this.apdid, other.apdid) && equals(this.umidToken, other.umidToken)
            && equals(this.appKey, other.appKey) && equals(this.appVersion, other.appVersion)
            && equals(this.externParam, other.externParam);
      }
    } else {
      return true;
    }
  }
  public final int hashCode() {
    int result = this.hashCode;
    if(result == 0){
      result = 0;
      result = result * 37  + (this.userId != null?this.userId.hashCode():0);
      result = result * 37  + (this.bizId != null?this.bizId.hashCode():0);
      result = result * 37  + (this.loginId != null?this.loginId.hashCode():0);
      result = result * 37  + (this.maskLoginId != null?this.maskLoginId.hashCode():0);
      result = result * 37  + (this.tid != null?this.tid.hashCode():0);
      result = result * 37  + (this.apdid != null?this.apdid.hashCode():0);
      result = result * 37  + (this.umidToken != null?this.umidToken.hashCode():0);
      result = result * 37  + (this.appKey != null?this.appKey.hashCode():0);
      result = result * 37  + (this.appVersion != null?this.appVersion.hashCode():0);
      // A null list contributes 1 instead of 0, the same as an empty list's hashCode under the
      // List contract. So an all-null request hashes to 0*37+1 = 1, a nonzero value that the cache
      // keeps.
      result = result * 37  + (this.externParam != null?this.externParam.hashCode():1);
      this.hashCode = result;
      return result;
    }else{
      return result;
    }
  }
  
}
