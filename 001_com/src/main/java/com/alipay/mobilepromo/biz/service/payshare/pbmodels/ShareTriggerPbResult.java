/*
 * Carries the answer to the pay-share trigger call as a Wire protobuf message: the user id, a
 * success flag, and a result code with its description. It can be built empty, copied, or filled
 * by tag, and its hash is computed once and kept in the base class's hashCode field.
 */
package com.alipay.mobilepromo.biz.service.payshare.pbmodels;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ShareTriggerPbResult extends Message {
  public static final String DEFAULT_USERID = "";
  /**
   * Neither constructor assigns these defaults, so success reads null, not false, until it is set.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final int TAG_USERID = 1;
  public static final int TAG_SUCCESS = 2;
  public static final int TAG_RESULTCODE = 3;
  public static final int TAG_RESULTDESC = 4;
  /**
   * 用户userid
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String userId;
  /**
   * 是否成功
   */
  @ProtoField(tag = 2, type = Message.Datatype.BOOL)
  public Boolean success;
  /**
   * 结果代码
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public String resultCode;
  /**
   * 结果描述
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public String resultDesc;

  public ShareTriggerPbResult() {
  }

  /**
   * A null source yields an instance with all four fields null.
   */
  public ShareTriggerPbResult(ShareTriggerPbResult other) {
    super();
    if (other == null) {
      return;
    }
    this.userId = other.userId;
    this.success = other.success;
    this.resultCode = other.resultCode;
    this.resultDesc = other.resultDesc;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShareTriggerPbResult)) {
      return false;
    }
    ShareTriggerPbResult other = (ShareTriggerPbResult) o;
    return (equals(userId, other.userId))
        && (equals(success, other.success))
        && (equals(resultCode, other.resultCode))
        && (equals(resultDesc, other.resultDesc));
  }

  /**
   * Tags 1 to 4 map to userId, success, resultCode and resultDesc in that order; an unknown tag
   * leaves the object unchanged and still returns it.
   */
  public final ShareTriggerPbResult fillTagValue(int tag, Object value) {
    switch(tag) {
      case TAG_USERID:
        this.userId = ((String) value);
        return this;
      case TAG_SUCCESS:
        this.success = ((Boolean) value);
        return this;
      case TAG_RESULTCODE:
        this.resultCode = ((String) value);
        return this;
      case TAG_RESULTDESC:
        this.resultDesc = ((String) value);
        return this;
      default: return this;
    }
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: with only success set to true, the steps give 0, then 1231, 45547 and 1685239,
      // which is cached; an all-null result stays 0 and is recomputed every call.
      result = (userId != null) ? userId.hashCode() : 0;
      result = result * 37 + ((success != null) ? success.hashCode() : 0);
      result = result * 37 + ((resultCode != null) ? resultCode.hashCode() : 0);
      result = result * 37 + ((resultDesc != null) ? resultDesc.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
