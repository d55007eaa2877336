/*
 * Describes one praise record as a Wire message: praise and client ids, a nested CPCUserInfoPB,
 * the id of the newsfeed it belongs to, and a gmtCreate long. Values arrive through direct writes,
 * the copy constructor, or fillTagValue by tags 1 to 5. equals and hashCode cover all five fields
 * in tag order, and hashCode caches its result in the inherited field.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class PraiseInfoPB extends Message
{
  public static final Long DEFAULT_GMTCREATE = 0L;
  public static final String DEFAULT_NEWSFEEDID = "";
  public static final String DEFAULT_PRAISECLIENTID = "";
  public static final String DEFAULT_PRAISEID = "";
  public static final int TAG_GMTCREATE = 5;
  public static final int TAG_NEWSFEEDID = 4;
  public static final int TAG_PRAISECLIENTID = 2;
  public static final int TAG_PRAISEID = 1;
  public static final int TAG_USERINFO = 3;

  public Long gmtCreate;

  public String newsFeedId;

  public String praiseClientId;

  public String praiseId;

  public CPCUserInfoPB userInfo;

  public PraiseInfoPB()
  {
  }

  /**
   * userInfo is shared with the source, not copied; a null source leaves every field null.
   */
  public PraiseInfoPB(PraiseInfoPB pb)
  {
    super();
    if (pb != null)
    {
      this.praiseId = pb.praiseId;
      this.praiseClientId = pb.praiseClientId;
      this.userInfo = pb.userInfo;
      this.newsFeedId = pb.newsFeedId;
      this.gmtCreate = pb.gmtCreate;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PraiseInfoPB))
      return false;
    PraiseInfoPB pb = (PraiseInfoPB)other;
    return (equals(this.praiseId, pb.praiseId)) && (equals(this.praiseClientId, pb.praiseClientId)) && (equals(this.userInfo, pb.userInfo)) && (equals(this.newsFeedId, pb.newsFeedId)) && (equals(this.gmtCreate, pb.gmtCreate));
  }

  /**
   * Tag 3 expects a CPCUserInfoPB instance, and any other type throws ClassCastException; unknown
   * tags change nothing.
   */
  public final PraiseInfoPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.praiseId = ((String)value);
      break;
    case 2:
      this.praiseClientId = ((String)value);
      break;
    case 3:
      this.userInfo = ((CPCUserInfoPB)value);
      break;
    case 4:
      this.newsFeedId = ((String)value);
      break;
    case 5:
      this.gmtCreate = ((Long)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // A zero result cannot be told apart from not yet computed, so an all-null record is rehashed
    // on each call.
    if (i == 0)
    {
      i = this.praiseId != null ? this.praiseId.hashCode() : 0;
      i = i * 37 + (this.praiseClientId != null ? this.praiseClientId.hashCode() : 0);
      i = i * 37 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
      i = i * 37 + (this.newsFeedId != null ? this.newsFeedId.hashCode() : 0);
      i = i * 37 + (this.gmtCreate != null ? this.gmtCreate.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
