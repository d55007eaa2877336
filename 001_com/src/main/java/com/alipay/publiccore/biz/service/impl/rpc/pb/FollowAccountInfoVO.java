/*
 * Holds one followed account's data as a Wire protobuf message: twenty-two public fields, each
 * bound by @ProtoField to a tag from 1 to 22. Values arrive either through direct field writes or
 * through fillTagValue, which routes a tag and a boxed value to the matching field. equals and
 * hashCode walk the same twenty-two fields in tag order. hashCode caches its result in the
 * inherited hashCode field, so the hash reflects the fields as they stood at the first nonzero
 * computation.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FollowAccountInfoVO extends Message {

  /**
   * Defaults for the scalar fields; nothing in this class assigns them, so an unset field stays
   * null rather than taking these values. operateProperties, a nested message, has no default.
   */
  public static final String DEFAULT_PUBLICCHANNEL = "";
  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_GOTOAPPURI = "";
  public static final String DEFAULT_LATESTMSG = "";
  public static final Long DEFAULT_LATESTMSGTIME = 0L;
  public static final String DEFAULT_USERVIP = "";
  public static final String DEFAULT_FOLLOWTYPE = "";
  public static final String DEFAULT_MODIFYTYPE = "";
  public static final String DEFAULT_MSGNOTETYPE = "";
  public static final String DEFAULT_PLUGINTYPE = "";
  public static final String DEFAULT_PUBLICBIZTYPE = "";
  public static final String DEFAULT_VIP = "";
  public static final String DEFAULT_VIPMSGNOTETYPE = "";
  public static final String DEFAULT_AVATAR = "";
  public static final String DEFAULT_BIZTYPE = "";
  public static final Long DEFAULT_GMTFOLLOWTIME = 0L;
  public static final Boolean DEFAULT_ISFOLLOW = false;
  public static final Boolean DEFAULT_DISTURB = false;
  public static final Boolean DEFAULT_ACCEPTMSG = false;
  public static final String DEFAULT_FOLLOWOBJECTID = "";
  public static final Integer DEFAULT_UNREADMSGCOUNT = 0;

  /**
   * Tag numbers; together they use each number from 1 to 22 exactly once, and a tag has to stay
   * unique and unchanged for encoded data to map back to the same field.
   */
  public static final int TAG_OPERATEPROPERTIES = 11;
  public static final int TAG_PUBLICCHANNEL = 14;
  public static final int TAG_NAME = 2;
  public static final int TAG_GOTOAPPURI = 10;
  public static final int TAG_LATESTMSG = 5;
  public static final int TAG_LATESTMSGTIME = 16;
  public static final int TAG_USERVIP = 22;
  public static final int TAG_FOLLOWTYPE = 8;
  public static final int TAG_MODIFYTYPE = 20;
  public static final int TAG_MSGNOTETYPE = 7;
  public static final int TAG_PLUGINTYPE = 9;
  public static final int TAG_PUBLICBIZTYPE = 18;
  public static final int TAG_VIP = 17;
  public static final int TAG_VIPMSGNOTETYPE = 21;
  public static final int TAG_AVATAR = 3;
  public static final int TAG_BIZTYPE = 19;
  public static final int TAG_GMTFOLLOWTIME = 15;
  public static final int TAG_ISFOLLOW = 4;
  public static final int TAG_DISTURB = 12;
  public static final int TAG_ACCEPTMSG = 13;
  public static final int TAG_FOLLOWOBJECTID = 1;
  public static final int TAG_UNREADMSGCOUNT = 6;
  /**
   * Unlike the scalar fields, this annotation gives no Datatype, since the value is a nested
   * OperatePropertiesVO message.
   */
  @ProtoField(tag = TAG_OPERATEPROPERTIES)
  public OperatePropertiesVO operateProperties;
  @ProtoField(tag = TAG_PUBLICCHANNEL, type = Datatype.STRING)
  public String publicChannel;
  @ProtoField(tag = TAG_NAME, type = Datatype.STRING)
  public String name;
  @ProtoField(tag = TAG_GOTOAPPURI, type = Datatype.STRING)
  public String gotoAppUri;
  @ProtoField(tag = TAG_LATESTMSG, type = Datatype.STRING)
  public String latestMsg;
  @ProtoField(tag = TAG_LATESTMSGTIME, type = Datatype.INT64)
  public Long latestMsgTime;
  @ProtoField(tag = TAG_USERVIP, type = Datatype.STRING)
  public String userVip;
  @ProtoField(tag = TAG_FOLLOWTYPE, type = Datatype.STRING)
  public String followType;
  @ProtoField(tag = TAG_MODIFYTYPE, type = Datatype.STRING)
  public String modifyType;
  @ProtoField(tag = TAG_MSGNOTETYPE, type = Datatype.STRING)
  public String msgNoteType;
  @ProtoField(tag = TAG_PLUGINTYPE, type = Datatype.STRING)
  public String pluginType;
  @ProtoField(tag = TAG_PUBLICBIZTYPE, type = Datatype.STRING)
  public String publicBizType;
  @ProtoField(tag = TAG_VIP, type = Datatype.STRING)
  public String vip;
  @ProtoField(tag = TAG_VIPMSGNOTETYPE, type = Datatype.STRING)
  public String vipMsgNoteType;
  @ProtoField(tag = TAG_AVATAR, type = Datatype.STRING)
  public String avatar;
  @ProtoField(tag = TAG_BIZTYPE, type = Datatype.STRING)
  public String bizType;
  @ProtoField(tag = TAG_GMTFOLLOWTIME, type = Datatype.INT64)
  public Long gmtFollowTime;
  /**
   * Boxed Boolean, like disturb and acceptMsg, so null (unset) stays distinct from false.
   */
  @ProtoField(tag = TAG_ISFOLLOW, type = Datatype.BOOL)
  public Boolean isFollow;
  @ProtoField(tag = TAG_DISTURB, type = Datatype.BOOL)
  public Boolean disturb;
  @ProtoField(tag = TAG_ACCEPTMSG, type = Datatype.BOOL)
  public Boolean acceptMsg;
  @ProtoField(tag = TAG_FOLLOWOBJECTID, type = Datatype.STRING)
  public String followObjectId;
  /**
   * INT32 maps to a boxed Integer, which is null until set, not 0.
   */
  @ProtoField(tag = TAG_UNREADMSGCOUNT, type = Datatype.INT32)
  public Integer unReadMsgCount;

  /**
   * Leaves every field null; fill it through the public fields or fillTagValue.
   */
  public FollowAccountInfoVO() {}

  /**
   * Copies each field reference from other. Strings and boxed values are immutable, but
   * operateProperties ends up as the same OperatePropertiesVO instance in both objects, so a
   * change made through one shows through the other.
   */
  public FollowAccountInfoVO(FollowAccountInfoVO other) {
    super();
    // A null source yields an object with all fields null instead of throwing.
    if (other == null) return;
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
  }

  /**
   * Two objects are equal only when all twenty-two fields match pairwise through the inherited
   * equals(Object, Object) helper, checked in tag order and stopping at the first mismatch;
   * operateProperties is compared by its own equals.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Also rejects null; because the class is final, instanceof admits only FollowAccountInfoVO
    // itself.
    if (!(obj instanceof FollowAccountInfoVO)) {
      return false;
    }
    FollowAccountInfoVO other = (FollowAccountInfoVO) obj;
    return equals(followObjectId, other.followObjectId) && equals(name, other.name)
    		&& equals(avatar, other.avatar) && equals(isFollow, other.isFollow)
    			&& equals(latestMsg, other.latestMsg) && equals(unReadMsgCount, other.unReadMsgCount)
    				&& equals(msgNoteType, other.msgNoteType) && equals(followType, other.followType)
    					&& equals(pluginType, other.pluginType) && equals(gotoAppUri, other.gotoAppUri)
	    					&& equals(operateProperties, other.operateProperties) && equals(disturb, other.disturb)
	    						&& equals(acceptMsg, other.acceptMsg) && equals(publicChannel, other.publicChannel)
			                    && equals(gmtFollowTime, other.gmtFollowTime) && equals(latestMsgTime, other.latestMsgTime)
		                            && equals(vip, other.vip) && equals(publicBizType, other.publicBizType)
		                               && equals(bizType, other.bizType) && equals(modifyType, other.modifyType)
		                                 && equals(vipMsgNoteType, other.vipMsgNoteType) && equals(userVip, other.userVip);
  }

  /**
   * Sets the field matching the given tag; unknown tags are ignored.
   */
  public final FollowAccountInfoVO fillTagValue(final int tag, final Object value) {
      // Each case casts value to the field's Java type, so a mismatched value, such as an Integer
      // passed with TAG_NAME, throws ClassCastException before any assignment. A null value passes
      // the cast and clears the field.
      switch (tag) {
          case TAG_FOLLOWOBJECTID:
        	  followObjectId = (String) value;
              break;
          case TAG_NAME:
        	  name = (String) value;
              break;
          case TAG_AVATAR:
        	  avatar = (String) value;
              break;
          case TAG_ISFOLLOW:
        	  isFollow = (Boolean) value;
              break;
          case TAG_LATESTMSG:
        	  latestMsg = (String) value;
              break;
          case TAG_UNREADMSGCOUNT:
        	  unReadMsgCount = (Integer) value;
              break;
          case TAG_MSGNOTETYPE:
        	  msgNoteType = (String) value;
              break;
          case TAG_FOLLOWTYPE:
        	  followType = (String) value;
              break;
          case TAG_PLUGINTYPE:
        	  pluginType = (String) value;
              break;
          case TAG_GOTOAPPURI:
        	  gotoAppUri = (String) value;
              break;
          case TAG_OPERATEPROPERTIES:
        	  operateProperties = (OperatePropertiesVO) value;
              break;
          case TAG_DISTURB:
        	  disturb = (Boolean) value;
              break;
          case TAG_ACCEPTMSG:
        	  acceptMsg = (Boolean) value;
              break;
          case TAG_PUBLICCHANNEL:
        	  publicChannel = (String) value;
              break;
          case TAG_GMTFOLLOWTIME:
        	  gmtFollowTime = (Long) value;
              break;
          case TAG_LATESTMSGTIME:
        	  latestMsgTime = (Long) value;
              break;
          case TAG_VIP:
        	  vip = (String) value;
              break;
          case TAG_PUBLICBIZTYPE:
        	  publicBizType = (String) value;
              break;
          case TAG_BIZTYPE:
        	  bizType = (String) value;
              break;
          case TAG_MODIFYTYPE:
        	  modifyType = (String) value;
              break;
          case TAG_VIPMSGNOTETYPE:
        	  vipMsgNoteType = (String) value;
              break;
          case TAG_USERVIP:
        	  userVip = (String) value;
              break;
          default:
              break;
      }
      // Returning this lets calls chain, as in new FollowAccountInfoVO().fillTagValue(TAG_NAME,
      // "a").fillTagValue(TAG_ISFOLLOW, true).
      return this;
  }

  /**
   * Folds each field's hash in tag order with multiplier 37, using 0 for null. With only
   * followObjectId (hash 1) and name (hash 2) set, two steps give (0*37+1)*37+2 = 39, and each of
   * the twenty null fields after that multiplies by 37 again, with int overflow wrapping silently.
   */
  @Override
  public final int hashCode() {
      int result = hashCode;
      // Zero marks the cache as empty, so an object whose fold comes out 0, for example one with
      // every field null, is recomputed on each call.
      if (result == 0) {
    	  result = 0;
          result = result * 37 + ((followObjectId != null) ? followObjectId.hashCode() : 0);
          result = result * 37 + ((name != null) ? name.hashCode() : 0);
          result = result * 37 + ((avatar != null) ? avatar.hashCode() : 0);
          result = result * 37 + ((isFollow != null) ? isFollow.hashCode() : 0);
          result = result * 37 + ((latestMsg != null) ? latestMsg.hashCode() : 0);
          result = result * 37 + ((unReadMsgCount != null) ? unReadMsgCount.hashCode() : 0);
          result = result * 37 + ((msgNoteType != null) ? msgNoteType.hashCode() : 0);
          result = result * 37 + ((followType != null) ? followType.hashCode() : 0);
          result = result * 37 + ((pluginType != null) ? pluginType.hashCode() : 0);
          result = result * 37 + ((gotoAppUri != null) ? gotoAppUri.hashCode() : 0);
          result = result * 37 + ((operateProperties != null) ? operateProperties.hashCode() : 0);
          result = result * 37 + ((disturb != null) ? disturb.hashCode() : 0);
          result = result * 37 + ((acceptMsg != null) ? acceptMsg.hashCode() : 0);
          result = result * 37 + ((publicChannel != null) ? publicChannel.hashCode() : 0);
          result = result * 37 + ((gmtFollowTime != null) ? gmtFollowTime.hashCode() : 0);
          result = result * 37 + ((latestMsgTime != null) ? latestMsgTime.hashCode() : 0);
          result = result * 37 + ((vip != null) ? vip.hashCode() : 0);
          result = result * 37 + ((publicBizType != null) ? publicBizType.hashCode() : 0);
          result = result * 37 + ((bizType != null) ? bizType.hashCode() : 0);
          result = result * 37 + ((modifyType != null) ? modifyType.hashCode() : 0);
          result = result * 37 + ((vipMsgNoteType != null) ? vipMsgNoteType.hashCode() : 0);
          result = result * 37 + ((userVip != null) ? userVip.hashCode() : 0);
          // Later field writes or fillTagValue calls do not reset this cache, so hashCode keeps
          // returning the value from this computation.
          hashCode = result;
      }
      return result;
  }
}
