/*
 * Holds one reward record as a Wire protobuf message with fourteen nullable fields, each bound to
 * a tag number from 1 to 14. The copy constructor, fillTagValue and equals all visit the fields in
 * that tag order. hashCode does the same and keeps its result in the inherited hashCode field, so
 * the record should be fully filled before it is hashed or used as a key.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class Reward extends Message
{
  /**
   * Defaults are empty text for the thirteen String fields and zero for timeResp; the instance
   * fields do not take these values and start out null.
   */
  public static final String DEFAULT_BILLNO = "";
  public static final String DEFAULT_BIZTYPE = "";
  public static final String DEFAULT_CLIENTID = "";
  public static final String DEFAULT_EXTEND = "";
  public static final String DEFAULT_REWARDID = "";
  public static final String DEFAULT_REWARDMONEY = "";
  public static final String DEFAULT_SCENECODE = "";
  public static final Long DEFAULT_TIMERESP = Long.valueOf(0L);
  public static final String DEFAULT_TOPIC = "";
  public static final String DEFAULT_TOREWARDID = "";
  public static final String DEFAULT_USERAVATAR = "";
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_USERNAME = "";
  public static final String DEFAULT_LOGONID = "";

  /**
   * Each tag from 1 to 14 is used once, and fillTagValue switches on the same numbers.
   */
  public static final int TAG_BILLNO = 6;
  public static final int TAG_BIZTYPE = 9;
  public static final int TAG_CLIENTID = 8;
  public static final int TAG_EXTEND = 12;
  public static final int TAG_LOGONID = 3;
  public static final int TAG_REWARDID = 1;
  public static final int TAG_REWARDMONEY = 7;
  public static final int TAG_SCENECODE = 11;
  public static final int TAG_TIMERESP = 10;
  public static final int TAG_TOPIC = 5;
  public static final int TAG_TOREWARDID = 4;
  public static final int TAG_USERAVATAR = 14;
  public static final int TAG_USERID = 2;
  public static final int TAG_USERNAME = 13;

  public String billNo;

  public String bizType;

  public String clientId;

  public String extend;

  public String logonId;

  public String rewardId;

  /**
   * The money amount is held as text, so this class applies no arithmetic or range check to it.
   */
  public String rewardMoney;

  public String sceneCode;

  /**
   * timeResp is the only Long field; every other field is a String.
   */
  public Long timeResp;

  public String toRewardId;

  public String topic;

  public String userAvatar;

  public String userId;

  public String userName;

  public Reward()
  {
  }

  /**
   * Shares each field reference with source; passing null yields a Reward whose fields are all
   * null.
   */
  public Reward(Reward source)
  {
    super();
    if (source == null)
      return;
    this.rewardId = source.rewardId;
    this.userId = source.userId;
    this.logonId = source.logonId;
    this.toRewardId = source.toRewardId;
    this.topic = source.topic;
    this.billNo = source.billNo;
    this.rewardMoney = source.rewardMoney;
    this.clientId = source.clientId;
    this.bizType = source.bizType;
    this.timeResp = source.timeResp;
    this.sceneCode = source.sceneCode;
    this.extend = source.extend;
    this.userName = source.userName;
    this.userAvatar = source.userAvatar;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    // Null and non-Reward objects fail here before any field is read.
    if (!(other instanceof Reward))
      return false;
    Reward otherReward = (Reward)other;
    // All fourteen fields must match for the result to be true; the first mismatch ends the check.
    return (equals(this.rewardId, otherReward.rewardId)) && (equals(this.userId, otherReward.userId)) && (equals(this.logonId, otherReward.logonId)) && (equals(this.toRewardId, otherReward.toRewardId)) && (equals(this.topic, otherReward.topic)) && (equals(this.billNo, otherReward.billNo)) && (equals(this.rewardMoney, otherReward.rewardMoney)) && (equals(this.clientId, otherReward.clientId)) && (equals(this.bizType, otherReward.bizType)) && (equals(this.timeResp, otherReward.timeResp)) && (equals(this.sceneCode, otherReward.sceneCode)) && (equals(this.extend, otherReward.extend)) && (equals(this.userName, otherReward.userName)) && (equals(this.userAvatar, otherReward.userAvatar));
  }

  /**
   * Assigns value to the field named by tag and returns this for chaining, e.g. fillTagValue(10,
   * 1500L) sets timeResp. fillTagValue(7, 5L) throws ClassCastException, because tag 7 casts to
   * String.
   */
  public final Reward fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.rewardId = ((String)value);
      break;
    case 2:
      this.userId = ((String)value);
      break;
    case 3:
      this.logonId = ((String)value);
      break;
    case 4:
      this.toRewardId = ((String)value);
      break;
    case 5:
      this.topic = ((String)value);
      break;
    case 6:
      this.billNo = ((String)value);
      break;
    case 7:
      this.rewardMoney = ((String)value);
      break;
    case 8:
      this.clientId = ((String)value);
      break;
    case 9:
      this.bizType = ((String)value);
      break;
    case 10:
      this.timeResp = ((Long)value);
      break;
    case 11:
      this.sceneCode = ((String)value);
      break;
    case 12:
      this.extend = ((String)value);
      break;
    case 13:
      this.userName = ((String)value);
      break;
    case 14:
      this.userAvatar = ((String)value);
      break;
    // Tags outside 1 to 14 are ignored and the message is returned unchanged.
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero marks the cache as empty; later field writes do not clear it.
    int i = this.hashCode;
    if (i == 0)
    {
      // Each running total is multiplied by 37 again for every later field, so swapping the values
      // of two fields usually changes the hash.
      i = this.rewardId != null ? this.rewardId.hashCode() : 0;
      i = i * 37 + (this.userId != null ? this.userId.hashCode() : 0);
      i = i * 37 + (this.logonId != null ? this.logonId.hashCode() : 0);
      i = i * 37 + (this.toRewardId != null ? this.toRewardId.hashCode() : 0);
      i = i * 37 + (this.topic != null ? this.topic.hashCode() : 0);
      i = i * 37 + (this.billNo != null ? this.billNo.hashCode() : 0);
      i = i * 37 + (this.rewardMoney != null ? this.rewardMoney.hashCode() : 0);
      i = i * 37 + (this.clientId != null ? this.clientId.hashCode() : 0);
      i = i * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
      i = i * 37 + (this.timeResp != null ? this.timeResp.hashCode() : 0);
      i = i * 37 + (this.sceneCode != null ? this.sceneCode.hashCode() : 0);
      i = i * 37 + (this.extend != null ? this.extend.hashCode() : 0);
      i = i * 37 + (this.userName != null ? this.userName.hashCode() : 0);
      i = i * 37 + (this.userAvatar != null ? this.userAvatar.hashCode() : 0);
      // An all-null Reward hashes to 0 and so recomputes on every call.
      this.hashCode = i;
    }
    return i;
  }
}
