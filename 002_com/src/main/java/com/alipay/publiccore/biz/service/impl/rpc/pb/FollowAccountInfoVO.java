/*
 * Holds one followed account's display and state fields as a Wire protobuf message, with one
 * public field for each tag number from 1 to 24. Values arrive in one of two ways. fillTagValue
 * routes a decoded tag and value to its field, and the copy constructor copies another instance
 * field by field. equals and hashCode both cover all 24 fields, and hashCode stores its result in
 * the hashCode field inherited from Message. Defaults for unset fields are exposed as constants,
 * and the non-string ones are built in the static initializer.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;

public final class FollowAccountInfoVO
  extends Message
{
  /**
   * Tag numbers match the case labels in fillTagValue, so changing one here without changing the
   * switch puts the constant and the field mapping out of step.
   */
  public static final int TAG_ACCEPTMSG = 13;
  public static final int TAG_AVATAR = 3;
  public static final int TAG_BIZTYPE = 19;
  public static final int TAG_DISTURB = 12;
  public static final int TAG_FOLLOWOBJECTID = 1;
  public static final int TAG_FOLLOWTYPE = 8;
  public static final int TAG_GMTFOLLOWTIME = 15;
  public static final int TAG_GOTOAPPURI = 10;
  public static final int TAG_ISFOLLOW = 4;
  public static final int TAG_LATESTMSG = 5;
  public static final int TAG_LATESTMSGTIME = 16;
  public static final int TAG_MODIFYTYPE = 20;
  public static final int TAG_MSGNOTETYPE = 7;
  public static final int TAG_NAME = 2;
  public static final int TAG_OPERATEPROPERTIES = 11;
  public static final int TAG_PLUGINTYPE = 9;
  public static final int TAG_PUBLICBIZTYPE = 18;
  public static final int TAG_PUBLICCHANNEL = 14;
  public static final int TAG_SETTOPTIME = 24;
  public static final int TAG_TOP = 23;
  public static final int TAG_UNREADMSGCOUNT = 6;
  public static final int TAG_USERVIP = 22;
  public static final int TAG_VIP = 17;
  public static final int TAG_VIPMSGNOTETYPE = 21;
  /**
   * Empty-string defaults for the string fields; nothing in this class assigns them to the fields,
   * so an unset field stays null.
   */
  public static final String DEFAULT_AVATAR = "";
  public static final String DEFAULT_BIZTYPE = "";
  public static final String DEFAULT_FOLLOWOBJECTID = "";
  public static final String DEFAULT_FOLLOWTYPE = "";
  public static final String DEFAULT_GOTOAPPURI = "";
  public static final String DEFAULT_LATESTMSG = "";
  public static final String DEFAULT_MODIFYTYPE = "";
  public static final String DEFAULT_MSGNOTETYPE = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_PLUGINTYPE = "";
  public static final String DEFAULT_PUBLICBIZTYPE = "";
  public static final String DEFAULT_PUBLICCHANNEL = "";
  public static final String DEFAULT_USERVIP = "";
  public static final String DEFAULT_VIP = "";
  public static final String DEFAULT_VIPMSGNOTETYPE = "";
  /**
   * These have no initializers because the static block at the end of the class assigns them:
   * numeric defaults are zero and boolean defaults are false.
   */
  public static final Boolean DEFAULT_ISFOLLOW;
  public static final Long DEFAULT_GMTFOLLOWTIME;
  public static final Long DEFAULT_LATESTMSGTIME;
  public static final Boolean DEFAULT_TOP;
  public static final Long DEFAULT_SETTOPTIME;
  public static final Integer DEFAULT_UNREADMSGCOUNT;
  public static final Boolean DEFAULT_DISTURB;
  public static final Boolean DEFAULT_ACCEPTMSG;

  public Long latestMsgTime;
  public String pluginType;

  public String msgNoteType;

  public String followObjectId;

  public String publicBizType;

  public Long setTopTime;

  public Boolean top;

  public Long gmtFollowTime;

  public String vipMsgNoteType;

  public String publicChannel;

  public String bizType;

  public String latestMsg;

  public OperatePropertiesVO operateProperties;

  public String followType;

  public String userVip;

  public String vip;

  public String name;

  public Boolean disturb;

  public Boolean acceptMsg;

  public String modifyType;

  public Integer unReadMsgCount;

  public String avatar;

  public String gotoAppUri;

  public Boolean isFollow;

  public FollowAccountInfoVO()
  {
  }

  /**
   * Makes a shallow copy of every field in tag order; a null argument returns early, leaving an
   * instance with all fields null, as the no-argument constructor does.
   */
  public FollowAccountInfoVO(FollowAccountInfoVO other)
  {
    super();
    if (other == null)
      return;
    this.followObjectId = other.followObjectId;
    this.name = other.name;
    this.avatar = other.avatar;
    this.isFollow = other.isFollow;
    this.latestMsg = other.latestMsg;
    this.unReadMsgCount = other.unReadMsgCount;
    this.msgNoteType = other.msgNoteType;
    this.followType = other.followType;
    this.pluginType = other.pluginType;
    this.gotoAppUri = other.gotoAppUri;
    // Only the reference is copied, so this instance and other point at the same
    // OperatePropertiesVO object.
    this.operateProperties = other.operateProperties;
    this.disturb = other.disturb;
    this.acceptMsg = other.acceptMsg;
    this.publicChannel = other.publicChannel;
    this.gmtFollowTime = other.gmtFollowTime;
    this.latestMsgTime = other.latestMsgTime;
    this.vip = other.vip;
    this.publicBizType = other.publicBizType;
    this.bizType = other.bizType;
    this.modifyType = other.modifyType;
    this.vipMsgNoteType = other.vipMsgNoteType;
    this.userVip = other.userVip;
    this.top = other.top;
    this.setTopTime = other.setTopTime;
  }

  /**
   * Assigns value to the field numbered tag and returns this so calls can chain. The value must
   * already have the field's Java type: tag 6 needs an Integer, for example, and passing a Long
   * there throws ClassCastException. Tags outside 1 to 24 fall to default and change nothing.
   */
  public final FollowAccountInfoVO fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.followObjectId = ((String)value);
      break;
    case 2:
      this.name = ((String)value);
      break;
    case 3:
      this.avatar = ((String)value);
      break;
    case 4:
      this.isFollow = ((Boolean)value);
      break;
    case 5:
      this.latestMsg = ((String)value);
      break;
    case 6:
      this.unReadMsgCount = ((Integer)value);
      break;
    case 7:
      this.msgNoteType = ((String)value);
      break;
    case 8:
      this.followType = ((String)value);
      break;
    case 9:
      this.pluginType = ((String)value);
      break;
    case 10:
      this.gotoAppUri = ((String)value);
      break;
    case 11:
      // Tag 11 is the only nested message field, and it stores the given OperatePropertiesVO
      // object as is.
      this.operateProperties = ((OperatePropertiesVO)value);
      break;
    case 12:
      this.disturb = ((Boolean)value);
      break;
    case 13:
      this.acceptMsg = ((Boolean)value);
      break;
    case 14:
      this.publicChannel = ((String)value);
      break;
    case 15:
      this.gmtFollowTime = ((Long)value);
      break;
    case 16:
      this.latestMsgTime = ((Long)value);
      break;
    case 17:
      this.vip = ((String)value);
      break;
    case 18:
      this.publicBizType = ((String)value);
      break;
    case 19:
      this.bizType = ((String)value);
      break;
    case 20:
      this.modifyType = ((String)value);
      break;
    case 21:
      this.vipMsgNoteType = ((String)value);
      break;
    case 22:
      this.userVip = ((String)value);
      break;
    case 23:
      this.top = ((Boolean)value);
      break;
    case 24:
      this.setTopTime = ((Long)value);
      break;
    default:
      break;
    }

    return this;
  }

  /**
   * Two instances are equal only when all 24 fields match, compared in tag order with Message's
   * two-argument equals helper; the nested operateProperties is compared through its own equals.
   */
  public final boolean equals(Object other)
  {
    return (other == this) || (((other instanceof FollowAccountInfoVO)) && (equals(this.followObjectId, ((FollowAccountInfoVO)other).followObjectId)) && (equals(this.name, ((FollowAccountInfoVO)other).name)) && (equals(this.avatar, ((FollowAccountInfoVO)other).avatar)) && (equals(this.isFollow, ((FollowAccountInfoVO)other).isFollow)) && (equals(this.latestMsg, ((FollowAccountInfoVO)other).latestMsg)) && (equals(this.unReadMsgCount, ((FollowAccountInfoVO)other).unReadMsgCount)) && (equals(this.msgNoteType, ((FollowAccountInfoVO)other).msgNoteType)) && (equals(this.followType, ((FollowAccountInfoVO)other).followType)) && (equals(this.pluginType, ((FollowAccountInfoVO)other).pluginType)) && (equals(this.gotoAppUri, ((FollowAccountInfoVO)other).gotoAppUri)) && (equals(this.operateProperties, ((FollowAccountInfoVO)other).operateProperties)) && (equals(this.disturb, ((FollowAccountInfoVO)other).disturb)) && (equals(this.acceptMsg, ((FollowAccountInfoVO)other).acceptMsg)) && (equals(this.publicChannel, ((FollowAccountInfoVO)other).publicChannel)) && (equals(this.gmtFollowTime, ((FollowAccountInfoVO)other).gmtFollowTime)) && (equals(this.latestMsgTime, ((FollowAccountInfoVO)other).latestMsgTime)) && (equals(this.vip, ((FollowAccountInfoVO)other).vip)) && (equals(this.publicBizType, ((FollowAccountInfoVO)other).publicBizType)) && (equals(this.bizType, ((FollowAccountInfoVO)other).bizType)) && (equals(this.modifyType, ((FollowAccountInfoVO)other).modifyType)) && (equals(this.vipMsgNoteType, ((FollowAccountInfoVO)other).vipMsgNoteType)) && (equals(this.userVip, ((FollowAccountInfoVO)other).userVip)) && (equals(this.top, ((FollowAccountInfoVO)other).top)) && (equals(this.setTopTime, ((FollowAccountInfoVO)other).setTopTime)));
  }

  public final int hashCode()
  {
    // A stored value of 0 means the hash has not been computed yet; once a nonzero value is
    // stored, it is returned without reading the fields again.
    int i = this.hashCode;
    if (i == 0)
    {
      // Folds each field in tag order as i = i * 37 + fieldHash, using 0 for a null field, and int
      // overflow simply wraps. If every field is null the result is 0, which the check above
      // treats as uncomputed, so each call recomputes it.
      i = this.followObjectId != null ? this.followObjectId.hashCode() : 0;
      i = i * 37 + (this.name != null ? this.name.hashCode() : 0);
      i = i * 37 + (this.avatar != null ? this.avatar.hashCode() : 0);
      i = i * 37 + (this.isFollow != null ? this.isFollow.hashCode() : 0);
      i = i * 37 + (this.latestMsg != null ? this.latestMsg.hashCode() : 0);
      i = i * 37 + (this.unReadMsgCount != null ? this.unReadMsgCount.hashCode() : 0);
      i = i * 37 + (this.msgNoteType != null ? this.msgNoteType.hashCode() : 0);
      i = i * 37 + (this.followType != null ? this.followType.hashCode() : 0);
      i = i * 37 + (this.pluginType != null ? this.pluginType.hashCode() : 0);
      i = i * 37 + (this.gotoAppUri != null ? this.gotoAppUri.hashCode() : 0);
      i = i * 37 + (this.operateProperties != null ? this.operateProperties.hashCode() : 0);
      i = i * 37 + (this.disturb != null ? this.disturb.hashCode() : 0);
      i = i * 37 + (this.acceptMsg != null ? this.acceptMsg.hashCode() : 0);
      i = i * 37 + (this.publicChannel != null ? this.publicChannel.hashCode() : 0);
      i = i * 37 + (this.gmtFollowTime != null ? this.gmtFollowTime.hashCode() : 0);
      i = i * 37 + (this.latestMsgTime != null ? this.latestMsgTime.hashCode() : 0);
      i = i * 37 + (this.vip != null ? this.vip.hashCode() : 0);
      i = i * 37 + (this.publicBizType != null ? this.publicBizType.hashCode() : 0);
      i = i * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
      i = i * 37 + (this.modifyType != null ? this.modifyType.hashCode() : 0);
      i = i * 37 + (this.vipMsgNoteType != null ? this.vipMsgNoteType.hashCode() : 0);
      i = i * 37 + (this.userVip != null ? this.userVip.hashCode() : 0);
      i = i * 37 + (this.top != null ? this.top.hashCode() : 0);
      i = i * 37 + (this.setTopTime != null ? this.setTopTime.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  static
  {
    // A single Long instance serves as the default for all three Long fields.
    Long zero = Long.valueOf(0L);
    DEFAULT_GMTFOLLOWTIME = zero;
    DEFAULT_UNREADMSGCOUNT = Integer.valueOf(0);
    DEFAULT_LATESTMSGTIME = zero;
    DEFAULT_DISTURB = Boolean.valueOf(false);
    DEFAULT_ACCEPTMSG = Boolean.valueOf(false);
    DEFAULT_ISFOLLOW = Boolean.valueOf(false);
    DEFAULT_TOP = Boolean.valueOf(false);
    DEFAULT_SETTOPTIME = zero;
  }
}
