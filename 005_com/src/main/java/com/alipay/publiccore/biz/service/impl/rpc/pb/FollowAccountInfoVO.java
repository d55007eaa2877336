/*
 * Holds one followed account's data as a Wire protobuf message with seventeen public fields, each
 * annotated with its wire tag and type, plus TAG_ constants that repeat those tag numbers and
 * DEFAULT_ constants with fallback values. Values get into an instance by direct field writes, by
 * the copy constructor, or by fillTagValue, which sends a tag number and a boxed value to the
 * matching field. equals and hashCode both walk all seventeen fields in tag order. hashCode caches
 * its result in the inherited hashCode field, so fields should be settled before the first hash is
 * taken. One field nests another message type, OperatePropertiesVO.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowAccountInfoVO extends Message {
    /**
     * Every string default is an empty string, but nothing in this class assigns these defaults to
     * the fields, so reading an unset field gives null, not the default.
     */
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_FOLLOWOBJECTID = "";
    public static final String DEFAULT_FOLLOWTYPE = "";
    public static final String DEFAULT_GOTOAPPURI = "";
    public static final String DEFAULT_LATESTMSG = "";
    public static final String DEFAULT_MSGNOTETYPE = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PLUGINTYPE = "";
    public static final String DEFAULT_PUBLICCHANNEL = "";
    public static final String DEFAULT_VIP = "";
    public static final int TAG_ACCEPTMSG = 13;
    public static final int TAG_AVATAR = 3;
    public static final int TAG_DISTURB = 12;
    public static final int TAG_FOLLOWOBJECTID = 1;
    public static final int TAG_FOLLOWTYPE = 8;
    public static final int TAG_GMTFOLLOWTIME = 15;
    public static final int TAG_GOTOAPPURI = 10;
    public static final int TAG_ISFOLLOW = 4;
    public static final int TAG_LATESTMSG = 5;
    public static final int TAG_LATESTMSGTIME = 16;
    public static final int TAG_MSGNOTETYPE = 7;
    public static final int TAG_NAME = 2;
    public static final int TAG_OPERATEPROPERTIES = 11;
    public static final int TAG_PLUGINTYPE = 9;
    public static final int TAG_PUBLICCHANNEL = 14;
    public static final int TAG_UNREADMSGCOUNT = 6;
    public static final int TAG_VIP = 17;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String avatar;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String followObjectId;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String followType;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String gotoAppUri;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public Boolean isFollow;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String latestMsg;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String msgNoteType;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String name;
    /**
     * Nested message, compared and hashed through OperatePropertiesVO's own equals and hashCode.
     */
    @ProtoField(tag = 11)
    public OperatePropertiesVO operateProperties;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String pluginType;
    /**
     * A null count and a count of 0 both add 0 to hashCode, but equals still tells them apart.
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public Integer unReadMsgCount;
    @ProtoField(tag = 17, type = Datatype.STRING)
    public String vip;
    /**
     * Boxed defaults for the non-string fields: false for the three Boolean fields and 0 for the
     * count and the two Long fields.
     */
    public static final Boolean DEFAULT_ISFOLLOW = Boolean.valueOf(false);
    public static final Integer DEFAULT_UNREADMSGCOUNT = Integer.valueOf(0);
    public static final Boolean DEFAULT_DISTURB = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ACCEPTMSG = Boolean.valueOf(false);
    public static final Long DEFAULT_GMTFOLLOWTIME = Long.valueOf(0);
    public static final Long DEFAULT_LATESTMSGTIME = Long.valueOf(0);

    @ProtoField(tag = 12, type = Datatype.BOOL)
    public Boolean disturb;
    @ProtoField(tag = 13, type = Datatype.BOOL)
    public Boolean acceptMsg;
    @ProtoField(tag = 14, type = Datatype.STRING)
    public String publicChannel;
    /**
     * INT64 maps to Long, so fillTagValue must get a Long for this tag; an Integer would fail the
     * cast.
     */
    @ProtoField(tag = 15, type = Datatype.INT64)
    public Long gmtFollowTime;
    @ProtoField(tag = 16, type = Datatype.INT64)
    public Long latestMsgTime;

    public FollowAccountInfoVO() {
    }

    /**
     * Copies every field from the source in tag order. A null source leaves all fields null, the
     * same as the no-argument constructor.
     */
    public FollowAccountInfoVO(FollowAccountInfoVO followAccountInfoVO) {
        super();
        if (followAccountInfoVO != null) {
            FollowAccountInfoVO followAccountInfoVO2 = followAccountInfoVO;
            this.followObjectId = followAccountInfoVO2.followObjectId;
            this.name = followAccountInfoVO2.name;
            this.avatar = followAccountInfoVO2.avatar;
            this.isFollow = followAccountInfoVO2.isFollow;
            this.latestMsg = followAccountInfoVO2.latestMsg;
            this.unReadMsgCount = followAccountInfoVO2.unReadMsgCount;
            this.msgNoteType = followAccountInfoVO2.msgNoteType;
            this.followType = followAccountInfoVO2.followType;
            this.pluginType = followAccountInfoVO2.pluginType;
            this.gotoAppUri = followAccountInfoVO2.gotoAppUri;
            // Assigns the same OperatePropertiesVO reference, so the copy and the source share one
            // nested message, while every other field holds an immutable value.
            this.operateProperties = followAccountInfoVO2.operateProperties;
            this.disturb = followAccountInfoVO2.disturb;
            this.acceptMsg = followAccountInfoVO2.acceptMsg;
            this.publicChannel = followAccountInfoVO2.publicChannel;
            this.gmtFollowTime = followAccountInfoVO2.gmtFollowTime;
            this.latestMsgTime = followAccountInfoVO2.latestMsgTime;
            this.vip = followAccountInfoVO2.vip;
        }
    }

    /**
     * Sets the field whose tag is i to obj and returns this, so calls can be chained. obj must
     * have that field's boxed type: (TAG_UNREADMSGCOUNT, Integer.valueOf(3)) sets unReadMsgCount
     * to 3, while a Long there throws ClassCastException. An unknown tag such as 18 is ignored,
     * and a null obj sets the field to null. The cached hash is not reset here.
     */
    public final FollowAccountInfoVO fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_FOLLOWOBJECTID:
                this.followObjectId = (String) obj;
                break;
            case TAG_NAME:
                this.name = (String) obj;
                break;
            case TAG_AVATAR:
                this.avatar = (String) obj;
                break;
            case TAG_ISFOLLOW:
                this.isFollow = (Boolean) obj;
                break;
            case TAG_LATESTMSG:
                this.latestMsg = (String) obj;
                break;
            case TAG_UNREADMSGCOUNT:
                this.unReadMsgCount = (Integer) obj;
                break;
            case TAG_MSGNOTETYPE:
                this.msgNoteType = (String) obj;
                break;
            case TAG_FOLLOWTYPE:
                this.followType = (String) obj;
                break;
            case TAG_PLUGINTYPE:
                this.pluginType = (String) obj;
                break;
            case TAG_GOTOAPPURI:
                this.gotoAppUri = (String) obj;
                break;
            case TAG_OPERATEPROPERTIES:
                this.operateProperties = (OperatePropertiesVO) obj;
                break;
            case TAG_DISTURB:
                this.disturb = (Boolean) obj;
                break;
            case TAG_ACCEPTMSG:
                this.acceptMsg = (Boolean) obj;
                break;
            case TAG_PUBLICCHANNEL:
                this.publicChannel = (String) obj;
                break;
            case TAG_GMTFOLLOWTIME:
                this.gmtFollowTime = (Long) obj;
                break;
            case TAG_LATESTMSGTIME:
                this.latestMsgTime = (Long) obj;
                break;
            case TAG_VIP:
                this.vip = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Returns true only for another FollowAccountInfoVO whose seventeen fields all match pairwise
     * through the inherited two-argument equals helper. The class is final, so instanceof means
     * the exact class, and the && chain stops at the first field that differs.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FollowAccountInfoVO)) {
            return false;
        }
        FollowAccountInfoVO followAccountInfoVO = (FollowAccountInfoVO) obj;
        return equals(this.followObjectId, followAccountInfoVO.followObjectId) && equals(this.name, followAccountInfoVO.name) && equals(this.avatar, followAccountInfoVO.avatar) && equals(this.isFollow, followAccountInfoVO.isFollow) && equals(this.latestMsg, followAccountInfoVO.latestMsg) && equals(this.unReadMsgCount, followAccountInfoVO.unReadMsgCount) && equals(this.msgNoteType, followAccountInfoVO.msgNoteType) && equals(this.followType, followAccountInfoVO.followType) && equals(this.pluginType, followAccountInfoVO.pluginType) && equals(this.gotoAppUri, followAccountInfoVO.gotoAppUri) && equals(this.operateProperties, followAccountInfoVO.operateProperties) && equals(this.disturb, followAccountInfoVO.disturb) && equals(this.acceptMsg, followAccountInfoVO.acceptMsg) && equals(this.publicChannel, followAccountInfoVO.publicChannel) && equals(this.gmtFollowTime, followAccountInfoVO.gmtFollowTime) && equals(this.latestMsgTime, followAccountInfoVO.latestMsgTime) && equals(this.vip, followAccountInfoVO.vip);
    }

    /**
     * Starts from followObjectId's hash. For each later field in tag order, it multiplies the
     * running value by 37 and adds that field's hash, with a null field adding 0, and int
     * arithmetic wraps on overflow. For example, with only vip set to "1", every earlier step
     * stays 0, so the result is "1".hashCode(), which is 49.
     */
    public final int hashCode() {
        int i;
        int i2 = 0;
        int i3 = this.hashCode;
        // A stored 0 means the hash is not yet computed, so a message whose hash really is 0, such
        // as one with every field null, recomputes it on each call. The cache is not cleared when
        // a public field changes afterward, so a field set after the first call leaves the old
        // hash in place.
        if (i3 == 0) {
            i3 = (((((this.followObjectId != null ? this.followObjectId.hashCode() : 0) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37) + (this.avatar != null ? this.avatar.hashCode() : 0)) * 37;
            int hashCode = (this.isFollow != null ? this.isFollow.hashCode() : 0) + i3;
            int i4 = 37 * hashCode;
            int hashCode2 = (this.latestMsg != null ? this.latestMsg.hashCode() : 0) + i4;
            int i5 = 37 * hashCode2;
            hashCode2 = (this.unReadMsgCount != null ? this.unReadMsgCount.hashCode() : 0) + i5;
            i5 = 37 * hashCode2;
            hashCode2 = (this.msgNoteType != null ? this.msgNoteType.hashCode() : 0) + i5;
            i5 = 37 * hashCode2;
            hashCode2 = (this.followType != null ? this.followType.hashCode() : 0) + i5;
            i5 = 37 * hashCode2;
            i5 = (this.pluginType != null ? this.pluginType.hashCode() : 0) + i5;
            i5 = 37 * i5;
            i5 = (this.gotoAppUri != null ? this.gotoAppUri.hashCode() : 0) + i5;
            i5 = 37 * i5;
            hashCode2 = (this.operateProperties != null ? this.operateProperties.hashCode() : 0) + i5;
            i5 = 37 * hashCode2;
            i5 = (this.disturb != null ? this.disturb.hashCode() : 0) + i5;
            i5 = 37 * i5;
            i5 = (this.acceptMsg != null ? this.acceptMsg.hashCode() : 0) + i5;
            i5 = 37 * i5;
            i5 = (this.publicChannel != null ? this.publicChannel.hashCode() : 0) + i5;
            i5 = 37 * i5;
            i5 = (this.gmtFollowTime != null ? this.gmtFollowTime.hashCode() : 0) + i5;
            i5 = 37 * i5;
            i5 = (this.latestMsgTime != null ? this.latestMsgTime.hashCode() : 0) + i5;
            i5 = 37 * i5;
            // i2 stays 0, so a null vip adds nothing, like every other null field.
            i = (this.vip != null ? this.vip.hashCode() : i2) + i5;
            this.hashCode = i;
        } else {
            i = i3;
        }
        return i;
    }
}
