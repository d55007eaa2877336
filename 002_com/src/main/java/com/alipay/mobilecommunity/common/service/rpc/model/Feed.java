/*
 * Holds one feed entry as a Wire message with fourteen nullable fields, each tied to a tag number
 * and a default constant. A decoder fills an instance one field at a time through fillTagValue,
 * keyed by those tags. The copy constructor, equals and hashCode each go through the same fields
 * in declaration order. The hash is cached after it is first computed, so fields should be set
 * before hashCode is first called.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class Feed extends Message {

  /**
   * 自有的广场ID
   */
  public final static int TAG_FEEDID = 1;

  /**
   * client生成ID
   */
  public final static int TAG_CLIENTID = 2;

  /**
   * 用户ID,alipayid
   */
  public final static int TAG_USERID = 3;

  /**
   * 用户logonId
   */
  public final static int TAG_LOGINID = 4;

  /**
   * 广场的扩展字段
   */
  public final static int TAG_EXT = 5;

  /**
   * 广场的Id
   */
  public final static int TAG_COMMUNITYID = 6;

  /**
   * 广场的名称
   */
  public final static int TAG_COMMUNITYNAME = 7;

  /**
   * 广场模板的id
   */
  public final static int TAG_TEMPID = 8;

  /**
   * 广场模板的数据
   */
  public final static int TAG_TEMPDATA = 9;

  /**
   * 对应于card-center的scene-code
   */
  public final static int TAG_CARDSCENECODE = 10;

  /**
   * 对应于card-center的biz-type
   */
  public final static int TAG_CARDBIZTYPE = 11;

  /**
   * 置顶标记
   */
  public final static int TAG_STICKFEED = 12;

  /**
   * 最后更新时间
   */
  public final static int TAG_LASTMODIFIEDTIME = 13;

  /**
   * 推荐类型
   */
  public final static int TAG_RECOMMENDTYPE = 14;

  /**
   * The constructors here never assign these defaults, so a fresh Feed has every field null; a
   * caller that needs a default has to fall back to these constants itself.
   */
  public static final String DEFAULT_FEEDID = "";

  public static final String DEFAULT_CLIENTID = "";

  public static final String DEFAULT_USERID = "";

  public static final String DEFAULT_LOGINID = "";

  public static final String DEFAULT_EXT = "";

  public static final String DEFAULT_COMMUNITYID = "";

  public static final String DEFAULT_COMMUNITYNAME = "";

  public static final String DEFAULT_TEMPID = "";

  public static final String DEFAULT_TEMPDATA = "";

  public static final String DEFAULT_CARDSCENECODE = "";

  public static final String DEFAULT_CARDBIZTYPE = "";

  /**
   * The non-string defaults are boxed to match the Boolean, Long and Integer field types, so they
   * can be compared with the fields using equals.
   */
  public static final Boolean DEFAULT_STICKFEED = false;

  public static final Long DEFAULT_LASTMODIFIEDTIME = 0L;

  public static final Integer DEFAULT_RECOMMENDTYPE = 0;

  /**
   * 自有的广场ID
   */
  public String feedId;

  /**
   * client生成ID
   */
  public String clientId;

  /**
   * 用户ID,alipayid
   */
  public String userId;

  /**
   * 用户logonId
   */
  public String loginId;

  /**
   * 广场的扩展字段
   */
  public String ext;

  /**
   * 广场的Id
   */
  public String communityId;

  /**
   * 广场的名称
   */
  public String communityName;

  /**
   * 广场模板的id
   */
  public String tempId;

  /**
   * 广场模板的数据
   */
  public String tempData;

  /**
   * 对应于card-center的scene-code
   */
  public String cardSceneCode;

  /**
   * 对应于card-center的biz-type
   */
  public String cardBizType;

  /**
   * 置顶标记
   */
  public Boolean stickFeed;

  /**
   * 最后更新时间
   */
  public Long lastModifiedTime;

  /**
   * 推荐类型
   */
  public Integer recommendType;

  public Feed()
  {
  }

  public Feed(Feed source)
  {
    super();
    // A null source gives an instance with every field still null instead of throwing.
    if (source == null)
      return;
    this.feedId = source.feedId;
    this.clientId = source.clientId;
    this.userId = source.userId;
    this.loginId = source.loginId;
    this.ext = source.ext;
    this.communityId = source.communityId;
    this.communityName = source.communityName;
    this.tempId = source.tempId;
    this.tempData = source.tempData;
    this.cardSceneCode = source.cardSceneCode;
    this.cardBizType = source.cardBizType;
    this.stickFeed = source.stickFeed;
    this.lastModifiedTime = source.lastModifiedTime;
    this.recommendType = source.recommendType;

  }

  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (!(obj instanceof Feed)) {
      return false;
    }
    Feed localFeed = (Feed)obj;
    // All fourteen fields must match pairwise through the helper inherited from Message; the chain
    // stops at the first field that differs.
    return (equals(this.feedId, localFeed.feedId)) && (equals(this.clientId, localFeed.clientId)) && (equals(this.userId, localFeed.userId)) && (equals(this.loginId, localFeed.loginId)) && (equals(this.ext, localFeed.ext)) && (equals(this.communityId, localFeed.communityId)) && (equals(this.communityName, localFeed.communityName)) && (equals(this.tempId, localFeed.tempId)) && (equals(this.tempData, localFeed.tempData)) && (equals(this.cardSceneCode, localFeed.cardSceneCode)) && (equals(this.cardBizType, localFeed.cardBizType)) && (equals(this.stickFeed, localFeed.stickFeed)) && (equals(this.lastModifiedTime, localFeed.lastModifiedTime)) && (equals(this.recommendType, localFeed.recommendType));
  }

  @Override
  public final int hashCode()
  {
    // Zero means the hash has not been computed yet, and a computed value is kept in the inherited
    // hashCode field. Field writes here never reset that cache. A set of fields whose hash comes
    // out as exactly 0 is recomputed on every call.
    int i = this.hashCode;
    if (i == 0)
    {
      // Each step adds one field's hash, or 0 for null, and multiplies by 37, so the first field
      // is weighted by 37^13; int overflow wraps silently.
      i = (this.feedId != null ? this.feedId.hashCode() : 0) * 37;
      i = (i + (this.clientId != null ? this.clientId.hashCode() : 0)) * 37;
      i = (i + (this.userId != null ? this.userId.hashCode() : 0)) * 37;
      i = (i + (this.loginId != null ? this.loginId.hashCode() : 0)) * 37;
      i = (i + (this.ext != null ? this.ext.hashCode() : 0)) * 37;
      i = (i + (this.communityId != null ? this.communityId.hashCode() : 0)) * 37;
      i = (i + (this.communityName != null ? this.communityName.hashCode() : 0)) * 37;
      i = (i + (this.tempId != null ? this.tempId.hashCode() : 0)) * 37;
      i = (i + (this.tempData != null ? this.tempData.hashCode() : 0)) * 37;
      i = (i + (this.cardSceneCode != null ? this.cardSceneCode.hashCode() : 0)) * 37;
      i = (i + (this.cardBizType != null ? this.cardBizType.hashCode() : 0)) * 37;
      // Example: if only stickFeed is set, to true (Boolean hash 1231), this line gives 1231*37 =
      // 45547, the next gives 45547*37 = 1685239, and the last adds 0, so the result is 1685239.
      i = (i + (this.stickFeed != null ? this.stickFeed.hashCode() : 0)) * 37;
      i = (i + (this.lastModifiedTime != null ? this.lastModifiedTime.hashCode() : 0)) * 37;
      i = i + (this.recommendType != null ? this.recommendType.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  /**
   * Stores obj in the field whose TAG constant equals tag and returns this so that calls can be
   * chained. An unknown tag changes nothing, and a null obj clears the field.
   */
  public final Feed fillTagValue(int tag, Object obj)
  {
    switch(tag) {
      case TAG_FEEDID:
        this.feedId = ((String)obj);
        break;
      case TAG_CLIENTID:
        this.clientId = ((String)obj);
        break;
      case TAG_USERID:
        this.userId = ((String)obj);
        break;
      case TAG_LOGINID:
        this.loginId = ((String)obj);
        break;
      case TAG_EXT:
        this.ext = ((String)obj);
        break;
      case TAG_COMMUNITYID:
        this.communityId = ((String)obj);
        break;
      case TAG_COMMUNITYNAME:
        this.communityName = ((String)obj);
        break;
      case TAG_TEMPID:
        this.tempId = ((String)obj);
        break;
      case TAG_TEMPDATA:
        this.tempData = ((String)obj);
        break;
      case TAG_CARDSCENECODE:
        this.cardSceneCode = ((String)obj);
        break;
      case TAG_CARDBIZTYPE:
        this.cardBizType = ((String)obj);
        break;
      case TAG_STICKFEED:
        // Tags 12 to 14 need a Boolean, a Long and an Integer. A boxed value of another type, such
        // as an Integer for lastModifiedTime, throws ClassCastException because it is not
        // converted.
        this.stickFeed = ((Boolean)obj);
        break;
      case TAG_LASTMODIFIEDTIME:
        this.lastModifiedTime = ((Long)obj);
        break;
      case TAG_RECOMMENDTYPE:
        this.recommendType = ((Integer)obj);
        break;
    }
    return this;
  }
}
