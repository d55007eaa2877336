/*
 * Carries a user's id and logon id as a Wire protobuf message with two string fields, tags 1 and
 * 2. Values are set on the public fields directly, by copying another instance, or by tag through
 * fillTagValue, and equality and the cached hash both cover the two fields.
 */
package com.alipay.mobilepromo.biz.service.payshare.pbmodels;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LiteUserInfoPb extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_LOGONID = "";
  public static final int TAG_USERID = 1;
  public static final int TAG_LOGONID = 2;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String userId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String logonId;

  public LiteUserInfoPb() {
  }

  /**
   * A null source leaves both fields null instead of throwing.
   */
  public LiteUserInfoPb(LiteUserInfoPb other) {
    super();
    if (other == null) {
      return;
    }
    this.userId = other.userId;
    this.logonId = other.logonId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LiteUserInfoPb)) {
      return false;
    }
    LiteUserInfoPb other = (LiteUserInfoPb) o;
    return (equals(userId, other.userId))
        && (equals(logonId, other.logonId));
  }

  /**
   * Tag 1 sets userId and tag 2 sets logonId, and any other tag is ignored; the value is cast to
   * String, so a non-string value throws ClassCastException.
   */
  public final LiteUserInfoPb fillTagValue(int tag, Object value) {
    switch(tag) {
      case TAG_USERID:
        this.userId = ((String) value);
        return this;
      case TAG_LOGONID:
        this.logonId = ((String) value);
        return this;
      default: return this;
    }
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero means not yet computed, so with both fields null the hash is 0 and is rebuilt on every
    // call.
    if (result == 0) {
      result = (userId != null) ? userId.hashCode() : 0;
      result = result * 37 + ((logonId != null) ? logonId.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
