/*
 * Carries one praise record as a Wire message of nine nullable fields: user details, a feed id, a
 * client id, a praise id and a creation time. fillTagValue fills it by tag number. The copy
 * constructor, equals and hashCode all go through the same nine fields in the same order, so a new
 * field has to be added to each of them and given an unused tag.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class Praise extends Message {

  /**
   * 点赞的userId
   */
  public final static int TAG_USERID = 1;

  /**
   * 点赞的logonId
   */
  public final static int TAG_LOGONID = 2;

  /**
   * 点赞的昵称
   */
  public final static int TAG_USERNAME = 3;

  /**
   * 用户头像
   */
  public final static int TAG_USERAVATAR = 4;

  /**
   * 性别
   */
  public final static int TAG_GENDER = 5;

  /**
   * 点赞的广场Id
   */
  public final static int TAG_FEEDID = 6;

  /**
   * 点赞的clientId
   */
  public final static int TAG_PRAISECLIENTID = 7;

  /**
   * 点赞的Id
   */
  public final static int TAG_PRAISEID = 8;

  /**
   * 点赞的时间
   */
  public final static int TAG_CREATETIME = 9;

  public static final String DEFAULT_USERID = "";

  public static final String DEFAULT_LOGONID = "";

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_USERAVATAR = "";

  public static final String DEFAULT_GENDER = "";

  public static final String DEFAULT_FEEDID = "";

  public static final String DEFAULT_PRAISECLIENTID = "";

  public static final String DEFAULT_PRAISEID = "";

  /**
   * createTime is the only field that is not a string, so its default, its field type and its cast
   * in fillTagValue all use Long.
   */
  public static final Long DEFAULT_CREATETIME = 0L;

  /**
   * 点赞的userId
   */
  public String userId;

  /**
   * 点赞的logonId
   */
  public String logonId;

  /**
   * 点赞的昵称
   */
  public String userName;

  /**
   * 用户头像
   */
  public String userAvatar;

  /**
   * 性别
   */
  public String gender;

  /**
   * 点赞的广场Id
   */
  public String feedId;

  /**
   * 点赞的clientId
   */
  public String praiseClientId;

  /**
   * 点赞的Id
   */
  public String praiseId;

  /**
   * 点赞的时间
   */
  public Long createTime;

  public Praise()
  {
  }

  /**
   * Copies the references field by field; a null source leaves all nine fields null.
   */
  public Praise(Praise source)
  {
    super();
    if (source == null)
      return;
    this.userId = source.userId;
    this.logonId = source.logonId;
    this.userName = source.userName;
    this.userAvatar = source.userAvatar;
    this.gender = source.gender;
    this.feedId = source.feedId;
    this.praiseClientId = source.praiseClientId;
    this.praiseId = source.praiseId;
    this.createTime = source.createTime;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof Praise)) {
      return false;
    }
    Praise localPraise = (Praise)obj;
    // All nine fields must match, createTime included, so two records with the same praiseId but
    // different userName values are not equal.
    return (equals(this.userId, localPraise.userId)) && (equals(this.logonId, localPraise.logonId)) && (equals(this.userName, localPraise.userName)) && (equals(this.userAvatar, localPraise.userAvatar)) && (equals(this.gender, localPraise.gender)) && (equals(this.feedId, localPraise.feedId)) && (equals(this.praiseClientId, localPraise.praiseClientId)) && (equals(this.praiseId, localPraise.praiseId)) && (equals(this.createTime, localPraise.createTime)) ;
  }

  @Override
  public final int hashCode()
  {
    // The hash is cached in the inherited hashCode field once it is non-zero. Assign fields before
    // the first call, because later writes here do not refresh it.
    int i = this.hashCode;
    if (i == 0)
    {
      i = (this.userId != null ? this.userId.hashCode() : 0) * 37;
      i = (i + (this.logonId != null ? this.logonId.hashCode() : 0)) * 37;
      i = (i + (this.userName != null ? this.userName.hashCode() : 0)) * 37;
      i = (i + (this.userAvatar != null ? this.userAvatar.hashCode() : 0)) * 37;
      i = (i + (this.gender != null ? this.gender.hashCode() : 0)) * 37;
      i = (i + (this.feedId != null ? this.feedId.hashCode() : 0)) * 37;
      i = (i + (this.praiseClientId != null ? this.praiseClientId.hashCode() : 0)) * 37;
      i = (i + (this.praiseId != null ? this.praiseId.hashCode() : 0)) * 37;
      // The last field gets no multiplier. Example: with only createTime set to 5L (Long hash 5)
      // the result is 5. With only praiseId set, hash p, the result is p*37.
      i = i + (this.createTime != null ? this.createTime.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  /**
   * Handles tags 1 to 9. Tag 9 expects a Long, so an Integer timestamp throws ClassCastException,
   * and any other tag leaves the object untouched.
   */
  public final Praise fillTagValue(int tag, Object obj)
  {
    switch(tag) {
      case TAG_USERID:
        this.userId = ((String)obj);
        break;
      case TAG_LOGONID:
        this.logonId = ((String)obj);
        break;
      case TAG_USERNAME:
        this.userName = ((String)obj);
        break;
      case TAG_USERAVATAR:
        this.userAvatar = ((String)obj);
        break;
      case TAG_GENDER:
        this.gender = ((String)obj);
        break;
      case TAG_FEEDID:
        this.feedId = ((String)obj);
        break;
      case TAG_PRAISECLIENTID:
        this.praiseClientId = ((String)obj);
        break;
      case TAG_PRAISEID:
        this.praiseId = ((String)obj);
        break;
      case TAG_CREATETIME:
        this.createTime = ((Long)obj);
        break;
    }
    return this;
  }
}
