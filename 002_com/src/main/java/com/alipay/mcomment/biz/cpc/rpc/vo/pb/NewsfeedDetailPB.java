/*
 * Wraps one NewsfeedBriefPB together with reward, praise and reply counts, a totalRewards string,
 * three lists and a viewerOps integer as a Wire message. It follows the brief message's pattern:
 * TAG_ numbers drive fillTagValue, and equals and hashCode cover all nine fields in tag order with
 * a cached hash. The three list fields are handled differently from the rest: the copy constructor
 * passes them through the inherited copyOf, and fillTagValue passes them through immutableCopyOf.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class NewsfeedDetailPB extends Message
{
  /**
   * List defaults are the shared empty list from Collections, which rejects modification; the
   * lists are raw, so element types are not checked here.
   */
  public static final List DEFAULT_PRAISEINFO = Collections.emptyList();
  public static final Integer DEFAULT_PRAISENUM = 0;
  public static final List DEFAULT_REPLYINFO = Collections.emptyList();
  public static final Integer DEFAULT_REPLYNUM = 0;
  public static final List DEFAULT_REWARDINFO = Collections.emptyList();
  public static final Integer DEFAULT_REWARDNUM = 0;
  public static final String DEFAULT_TOTALREWARDS = "";
  public static final Integer DEFAULT_VIEWEROPS = 0;
  public static final int TAG_NEWSFEEDBRIEFPB = 1;
  public static final int TAG_PRAISEINFO = 7;
  public static final int TAG_PRAISENUM = 4;
  public static final int TAG_REPLYINFO = 8;
  public static final int TAG_REPLYNUM = 5;
  public static final int TAG_REWARDINFO = 6;
  public static final int TAG_REWARDNUM = 2;
  public static final int TAG_TOTALREWARDS = 3;
  public static final int TAG_VIEWEROPS = 9;

  public NewsfeedBriefPB newsfeedBriefPB;

  public List praiseInfo;

  public Integer praiseNum;

  public List replyInfo;

  public Integer replyNum;

  public List rewardInfo;

  public Integer rewardNum;

  public String totalRewards;

  public Integer viewerOps;

  public NewsfeedDetailPB()
  {
  }

  /**
   * Scalars and the nested brief are copied by reference; a null source leaves all fields null.
   */
  public NewsfeedDetailPB(NewsfeedDetailPB pb)
  {
    super();
    if (pb != null)
    {
      this.newsfeedBriefPB = pb.newsfeedBriefPB;
      this.rewardNum = pb.rewardNum;
      this.totalRewards = pb.totalRewards;
      this.praiseNum = pb.praiseNum;
      this.replyNum = pb.replyNum;
      this.rewardInfo = copyOf(pb.rewardInfo);
      this.praiseInfo = copyOf(pb.praiseInfo);
      this.replyInfo = copyOf(pb.replyInfo);
      this.viewerOps = pb.viewerOps;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof NewsfeedDetailPB))
      return false;
    NewsfeedDetailPB pb = (NewsfeedDetailPB)other;
    return (equals(this.newsfeedBriefPB, pb.newsfeedBriefPB)) && (equals(this.rewardNum, pb.rewardNum)) && (equals(this.totalRewards, pb.totalRewards)) && (equals(this.praiseNum, pb.praiseNum)) && (equals(this.replyNum, pb.replyNum)) && (equals(this.rewardInfo, pb.rewardInfo)) && (equals(this.praiseInfo, pb.praiseInfo)) && (equals(this.replyInfo, pb.replyInfo)) && (equals(this.viewerOps, pb.viewerOps));
  }

  /**
   * Unknown tags, such as 0 or anything above 9, fall to default and leave the message unchanged;
   * a value of the wrong type throws ClassCastException at the cast.
   */
  public final NewsfeedDetailPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.newsfeedBriefPB = ((NewsfeedBriefPB)value);
      break;
    case 2:
      this.rewardNum = ((Integer)value);
      break;
    case 3:
      this.totalRewards = ((String)value);
      break;
    case 4:
      this.praiseNum = ((Integer)value);
      break;
    case 5:
      this.replyNum = ((Integer)value);
      break;
    case 6:
      this.rewardInfo = immutableCopyOf((List)value);
      break;
    case 7:
      this.praiseInfo = immutableCopyOf((List)value);
      break;
    case 8:
      this.replyInfo = immutableCopyOf((List)value);
      break;
    case 9:
      this.viewerOps = ((Integer)value);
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
    if (i == 0)
    {
      // absent lists hash as 1, other absent fields as 0
      i = this.newsfeedBriefPB != null ? this.newsfeedBriefPB.hashCode() : 0;
      i = i * 37 + (this.rewardNum != null ? this.rewardNum.hashCode() : 0);
      i = i * 37 + (this.totalRewards != null ? this.totalRewards.hashCode() : 0);
      i = i * 37 + (this.praiseNum != null ? this.praiseNum.hashCode() : 0);
      i = i * 37 + (this.replyNum != null ? this.replyNum.hashCode() : 0);
      // With every field null the fold stays 0 through replyNum, then gives 1, 38 and 1407 for the
      // lists and 52059 after viewerOps, so an empty message caches a non-zero hash, unlike the
      // brief message.
      i = i * 37 + (this.rewardInfo != null ? this.rewardInfo.hashCode() : 1);
      i = i * 37 + (this.praiseInfo != null ? this.praiseInfo.hashCode() : 1);
      i = i * 37 + (this.replyInfo != null ? this.replyInfo.hashCode() : 1);
      i = i * 37 + (this.viewerOps != null ? this.viewerOps.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
