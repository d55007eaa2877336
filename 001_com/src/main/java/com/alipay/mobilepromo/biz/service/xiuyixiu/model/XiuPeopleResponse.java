/*
 * Carries the people-query answer as a Wire protobuf message: a required result code, an optional
 * message, an interval and a repeated list of UserProfile entries. Fields are set directly, by
 * copy or by tag, and equals and the cached hashCode cover all four.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 秀一秀人员响应对象
 *
 */
public final class XiuPeopleResponse extends Message {

  /**
   * Unlike the other string defaults, the result code default is the non-empty string "103", and
   * interval defaults to 2; the constructors assign neither, so both fields start null.
   */
  public static final String DEFAULT_RESULTCODE = "103";
  public static final String DEFAULT_RESULTMSG = "";
  public static final Integer DEFAULT_INTERVAL = 2;
  public static final List<UserProfile> DEFAULT_USERPROFILES = Collections.emptyList();
  public static final int TAG_RESULTCODE = 1;
  public static final int TAG_RESULTMSG = 2;
  public static final int TAG_INTERVAL = 3;
  public static final int TAG_USERPROFILES = 4;
  /**
   * 结果码
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public String resultCode;
  /**
   * 结果描述
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String resultMsg;
  /**
   * 间隔时间
   */
  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public Integer interval;
  /**
   * 用户列表
   */
  @ProtoField(tag = 4, label = Message.Label.REPEATED)
  public List<UserProfile> userProfiles;

  public XiuPeopleResponse() {
  }

  public XiuPeopleResponse(XiuPeopleResponse other) {
    super();
    if (other == null) {
      return;
    }
    this.resultCode = other.resultCode;
    this.resultMsg = other.resultMsg;
    this.interval = other.interval;
    // A null source returns early, leaving all fields null, userProfiles included.
    this.userProfiles = copyOf(other.userProfiles);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof XiuPeopleResponse)) {
      return false;
    }
    XiuPeopleResponse other = (XiuPeopleResponse) o;
    return (equals(resultCode, other.resultCode))
        && (equals(resultMsg, other.resultMsg))
        && (equals(interval, other.interval))
        && (equals(userProfiles, other.userProfiles));
  }

  public final XiuPeopleResponse fillTagValue(int tag, Object value) {
    switch(tag) {
      case TAG_RESULTCODE:
        this.resultCode = ((String) value);
        return this;
      case TAG_RESULTMSG:
        this.resultMsg = ((String) value);
        return this;
      case TAG_INTERVAL:
        this.interval = ((Integer) value);
        return this;
      case TAG_USERPROFILES:
        // The list cast is unchecked: elements that are not UserProfile pass here and fail only
        // when they are read.
        this.userProfiles = immutableCopyOf((List<UserProfile>) value);
        return this;
      default: return this;
    }
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: with only interval set to 2 the steps give 0, 0, 2, then 2 times 37 plus 1 for
      // the null list, which is 75.
      result = (resultCode != null) ? resultCode.hashCode() : 0;
      result = result * 37 + ((resultMsg != null) ? resultMsg.hashCode() : 0);
      result = result * 37 + ((interval != null) ? interval.hashCode() : 0);
      result = result * 37 + ((userProfiles != null) ? userProfiles.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}
