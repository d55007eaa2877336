/*
 * Describes one user in the people query's answer as a Wire protobuf message: ids, avatar URL and
 * nickname as strings, a distance as Double and a real-friend flag. The first three fields are
 * labelled REQUIRED in their annotations, but nothing in this class enforces that; the
 * constructors, equals, fillTagValue and hashCode all treat every field as possibly null.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class UserProfile extends Message {
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_LOGONID = "";
  public static final String DEFAULT_ICONURL = "";
  public static final String DEFAULT_NICKNAME = "";
  /**
   * Not applied by the constructors, so distance stays null, not 0.0, when it is never set.
   */
  public static final Double DEFAULT_DISTANCE = 0.0D;
  public static final Boolean DEFAULT_ISREALFRIENDS = false;
  public static final int TAG_USERID = 1;
  public static final int TAG_LOGONID = 2;
  public static final int TAG_ICONURL = 3;
  public static final int TAG_NICKNAME = 4;
  public static final int TAG_DISTANCE = 5;
  public static final int TAG_ISREALFRIENDS = 6;
  /**
   * 用户userId
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public String userId;
  /**
   * 用户登录账号
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public String logonid;
  /**
   * 用户头像url
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public String iconUrl;
  /**
   * 用户昵称
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public String nickName;
  /**
   * 与用户之间的距离
   */
  @ProtoField(tag = 5, type = Message.Datatype.DOUBLE)
  public Double distance;
  /**
   * 是否为真实好友
   */
  @ProtoField(tag = 6, type = Message.Datatype.BOOL)
  public Boolean isRealFriends;

  public UserProfile() {
  }

  /**
   * Copies field by field; a null source leaves every field null.
   */
  public UserProfile(UserProfile other) {
    super();
    if (other == null) {
      return;
    }
    this.userId = other.userId;
    this.logonid = other.logonid;
    this.iconUrl = other.iconUrl;
    this.nickName = other.nickName;
    this.distance = other.distance;
    this.isRealFriends = other.isRealFriends;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserProfile)) {
      return false;
    }
    UserProfile other = (UserProfile) o;
    // distance is compared with Double.equals, so two NaN distances count as equal while 0.0 and
    // -0.0 do not.
    return (equals(userId, other.userId))
        && (equals(logonid, other.logonid))
        && (equals(iconUrl, other.iconUrl))
        && (equals(nickName, other.nickName))
        && (equals(distance, other.distance))
        && (equals(isRealFriends, other.isRealFriends));
  }

  /**
   * The value must already have the field's boxed type: a distance passed as Float or Integer
   * throws ClassCastException instead of being converted.
   */
  public final UserProfile fillTagValue(int tag, Object value) {
    switch(tag) {
      case TAG_USERID:
        this.userId = ((String) value);
        return this;
      case TAG_LOGONID:
        this.logonid = ((String) value);
        return this;
      case TAG_ICONURL:
        this.iconUrl = ((String) value);
        return this;
      case TAG_NICKNAME:
        this.nickName = ((String) value);
        return this;
      case TAG_DISTANCE:
        this.distance = ((Double) value);
        return this;
      case TAG_ISREALFRIENDS:
        this.isRealFriends = ((Boolean) value);
        return this;
      default: return this;
    }
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Example: a profile with only isRealFriends set to false hashes to 1237, since every earlier
    // step stays 0; a profile with all fields null hashes to 0, so it is recomputed on each call.
    if (result == 0) {
      result = (userId != null) ? userId.hashCode() : 0;
      result = result * 37 + ((logonid != null) ? logonid.hashCode() : 0);
      result = result * 37 + ((iconUrl != null) ? iconUrl.hashCode() : 0);
      result = result * 37 + ((nickName != null) ? nickName.hashCode() : 0);
      result = result * 37 + ((distance != null) ? distance.hashCode() : 0);
      result = result * 37 + ((isRealFriends != null) ? isRealFriends.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
