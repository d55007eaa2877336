/*
 * Carries a people query as a Wire protobuf message: a position given as latitude and longitude
 * strings with its accuracy, a query type and status, a list of user ids, a timestamp and a wanted
 * count. None of the eight fields is labelled REQUIRED, and copying, equality, tag filling and
 * hashing each handle them in tag order, 1 to 8.
 */
package com.alipay.mobilepromo.biz.service.xiuyixiu.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 秀一秀人员请求对象
 *
 */
public final class XiuPeopleRequest extends Message {

  /**
   * The constructors never write these defaults into the fields, so each unset field stays null;
   * time and count default to -1 and xiuStatus to 1, not to zero.
   */
  public static final String DEFAULT_LATITUDE = "";
  public static final String DEFAULT_LONGITUDE = "";
  public static final Integer DEFAULT_XIUTYPE = -1;
  public static final Integer DEFAULT_XIUSTATUS = 1;
  public static final List<String> DEFAULT_USERIDS = Collections.emptyList();
  public static final Long DEFAULT_TIME = -1L;
  public static final Integer DEFAULT_COUNT = -1;
  public static final Long DEFAULT_ACCURACY = 0L;
  public static final int TAG_LATITUDE = 1;
  public static final int TAG_LONGITUDE = 2;
  public static final int TAG_XIUTYPE = 3;
  public static final int TAG_XIUSTATUS = 4;
  public static final int TAG_USERIDS = 5;
  public static final int TAG_TIME = 6;
  public static final int TAG_COUNT = 7;
  public static final int TAG_ACCURACY = 8;
  /**
   * 位置纬度
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String latitude;
  /**
   * 位置经度
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public String longitude;
  /**
   * 查询类型
   */
  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public Integer xiuType;
  /**
   * 查询秀状态
   */
  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public Integer xiuStatus;
  /**
   * 用户userId列表
   */
  @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
  public List<String> userIds;
  /**
   * 时间戳
   */
  @ProtoField(tag = 6, type = Message.Datatype.INT64)
  public Long time;
  /**
   * 获取的人数
   */
  @ProtoField(tag = 7, type = Message.Datatype.INT32)
  public Integer count;
  /**
   * 当前位置精确度
   */
  @ProtoField(tag = 8, type = Message.Datatype.INT64)
  public Long accuracy;

  public XiuPeopleRequest() {
  }

  public XiuPeopleRequest(XiuPeopleRequest other) {
    super();
    if (other == null) {
      return;
    }
    this.latitude = other.latitude;
    this.longitude = other.longitude;
    this.xiuType = other.xiuType;
    this.xiuStatus = other.xiuStatus;
    // Only userIds is passed through the base class's copyOf; the rest are String, Integer and
    // Long values assigned directly.
    this.userIds = copyOf(other.userIds);
    this.time = other.time;
    this.count = other.count;
    this.accuracy = other.accuracy;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof XiuPeopleRequest)) {
      return false;
    }
    XiuPeopleRequest other = (XiuPeopleRequest) o;
    // userIds is compared through List.equals, so the same ids in a different order make two
    // requests unequal.
    return (equals(latitude, other.latitude))
        && (equals(longitude, other.longitude))
        && (equals(xiuType, other.xiuType))
        && (equals(xiuStatus, other.xiuStatus))
        && (equals(userIds, other.userIds))
        && (equals(time, other.time))
        && (equals(count, other.count))
        && (equals(accuracy, other.accuracy));
  }

  public final XiuPeopleRequest fillTagValue(int tag, Object value) {
    switch(tag) {
      case TAG_LATITUDE:
        this.latitude = ((String) value);
        return this;
      case TAG_LONGITUDE:
        this.longitude = ((String) value);
        return this;
      case TAG_XIUTYPE:
        this.xiuType = ((Integer) value);
        return this;
      case TAG_XIUSTATUS:
        this.xiuStatus = ((Integer) value);
        return this;
      case TAG_USERIDS:
        // The list cast is unchecked, so non-string elements pass here and fail only when they are
        // later read as String.
        this.userIds = immutableCopyOf((List<String>) value);
        return this;
      case TAG_TIME:
        // An Integer value for time or accuracy throws ClassCastException, since the cast does not
        // widen it to Long.
        this.time = ((Long) value);
        return this;
      case TAG_COUNT:
        this.count = ((Integer) value);
        return this;
      case TAG_ACCURACY:
        this.accuracy = ((Long) value);
        return this;
      default: return this;
    }
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (latitude != null) ? latitude.hashCode() : 0;
      result = result * 37 + ((longitude != null) ? longitude.hashCode() : 0);
      result = result * 37 + ((xiuType != null) ? xiuType.hashCode() : 0);
      result = result * 37 + ((xiuStatus != null) ? xiuStatus.hashCode() : 0);
      // A null list adds 1, matching an empty list's hash; with every field null the running total
      // goes 0, 0, 0, 0, 1, 37, 1369, 50653.
      result = result * 37 + ((userIds != null) ? userIds.hashCode() : 1);
      // Long.hashCode folds the high and low halves with XOR, so time set to -1 contributes 0, the
      // same as null, and so does accuracy set to 0.
      result = result * 37 + ((time != null) ? time.hashCode() : 0);
      result = result * 37 + ((count != null) ? count.hashCode() : 0);
      result = result * 37 + ((accuracy != null) ? accuracy.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
