/*
 * Holds one group record as a message of scalar fields, a nested config object and four lists,
 * each bound to a numeric tag from 1 to 17. Values arrive either one field at a time through
 * fillTagValue, which maps a tag to its field, or all at once through the copy constructor. equals
 * and hashCode walk the same seventeen fields in tag order. hashCode caches its result in the
 * hashCode field inherited from Message, so a field changed after the first hashCode call leaves
 * the cached value stale.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupVO extends Message {
    /**
     * The DEFAULT_ constants are set here or in the static block, and nothing in this class
     * assigns them to the instance fields, so a new GroupVO starts with every field null.
     */
    public static final String DEFAULT_BIZTYPE = "";
    public static final List DEFAULT_DELROLES;
    public static final Long DEFAULT_GMTCREATE;
    public static final Long DEFAULT_GROUPCOUNT;
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_GROUPIMG = "";
    public static final String DEFAULT_GROUPNAME = "";
    public static final String DEFAULT_MASTERUSERID = "";
    public static final List DEFAULT_MEMBERINFOS;
    public static final List DEFAULT_MENUS;
    public static final String DEFAULT_NOTICE = "";
    public static final List DEFAULT_PERMISSIONS;
    public static final Integer DEFAULT_THRESHOLD;
    public static final String DEFAULT_THRIDNO = "";
    public static final String DEFAULT_TIP = "";
    public static final Long DEFAULT_VERSION;
    /**
     * TAG_ values are the field numbers that fillTagValue switches on; the switch uses the literal
     * numbers, so a renumbered tag must be changed in both places.
     */
    public static final int TAG_BIZTYPE = 12;
    public static final int TAG_CONFIG = 9;
    public static final int TAG_DELROLES = 14;
    public static final int TAG_GMTCREATE = 7;
    public static final int TAG_GROUPCOUNT = 8;
    public static final int TAG_GROUPID = 2;
    public static final int TAG_GROUPIMG = 4;
    public static final int TAG_GROUPNAME = 3;
    public static final int TAG_MASTERUSERID = 5;
    public static final int TAG_MEMBERINFOS = 11;
    public static final int TAG_MENUS = 15;
    public static final int TAG_NOTICE = 13;
    public static final int TAG_PERMISSIONS = 10;
    public static final int TAG_THRESHOLD = 6;
    public static final int TAG_THRIDNO = 16;
    public static final int TAG_TIP = 17;
    public static final int TAG_VERSION = 1;
    /**
     * Fields are public and mutable; within this class only fillTagValue and the copy constructor
     * write them.
     */
    public String bizType;
    /**
     * config is the only field of a nested message type; equals and hashCode defer to its own
     * methods rather than looking inside it.
     */
    public PersonalGroupConfig config;
    public List delRoles;
    public Long gmtCreate;
    public Long groupCount;
    public String groupId;
    public String groupImg;
    public String groupName;
    public String masterUserId;
    public List memberInfos;
    public List menus;
    public String notice;
    public List permissions;
    public Integer threshold;
    public String thridNo;
    public String tip;
    public Long version;

    static {
        // One boxed zero is shared by the three Long defaults.
        Long valueOf = Long.valueOf(0);
        DEFAULT_VERSION = valueOf;
        DEFAULT_THRESHOLD = Integer.valueOf(0);
        DEFAULT_GMTCREATE = valueOf;
        DEFAULT_GROUPCOUNT = valueOf;
        // Collections.emptyList returns an immutable list, so adding to any of these list defaults
        // throws UnsupportedOperationException.
        DEFAULT_PERMISSIONS = Collections.emptyList();
        DEFAULT_MEMBERINFOS = Collections.emptyList();
        DEFAULT_DELROLES = Collections.emptyList();
        DEFAULT_MENUS = Collections.emptyList();
    }

    public GroupVO() {
    }

    /**
     * Copies every field of groupVO, and a null argument leaves all fields null as in the no-arg
     * constructor. Scalar fields and config are assigned by reference, so both messages share the
     * same config object, while the four lists go through copyOf.
     */
    public GroupVO(GroupVO groupVO) {
        super();
        if (groupVO != null) {
            this.version = groupVO.version;
            this.groupId = groupVO.groupId;
            this.groupName = groupVO.groupName;
            this.groupImg = groupVO.groupImg;
            this.masterUserId = groupVO.masterUserId;
            this.threshold = groupVO.threshold;
            this.gmtCreate = groupVO.gmtCreate;
            this.groupCount = groupVO.groupCount;
            this.config = groupVO.config;
            this.permissions = copyOf(groupVO.permissions);
            this.memberInfos = copyOf(groupVO.memberInfos);
            this.bizType = groupVO.bizType;
            this.notice = groupVO.notice;
            this.delRoles = copyOf(groupVO.delRoles);
            this.menus = copyOf(groupVO.menus);
            this.thridNo = groupVO.thridNo;
            this.tip = groupVO.tip;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Starts true so that comparing an object with itself returns at once without touching any
        // field.
        boolean result = true;
        if (other != this) {
            // instanceof is false for null, so equals(null) returns false.
            if (!(other instanceof GroupVO)) {
                result = false;
            } else {
                GroupVO o = (GroupVO) other;
                // Fields are compared in tag order through the two-argument equals helper
                // inherited from Message, and && stops at the first pair that differs.
                result = equals(this.version, o.version) && equals(this.groupId, o.groupId) && equals(this.groupName, o.groupName) && equals(this.groupImg, o.groupImg) && equals(this.masterUserId, o.masterUserId) && equals(this.threshold, o.threshold) && equals(this.gmtCreate, o.gmtCreate) && equals(this.groupCount, o.groupCount) && equals(this.config, o.config) && equals(this.permissions, o.permissions) && equals(this.memberInfos, o.memberInfos) && equals(this.bizType, o.bizType) && equals(this.notice, o.notice) && equals(this.delRoles, o.delRoles) && equals(this.menus, o.menus) && equals(this.thridNo, o.thridNo) && equals(this.tip, o.tip);
            }
        }
        return result;
    }

    /**
     * Stores value in the field numbered tag and returns this so calls can be chained; a tag
     * outside 1 to 17 changes nothing. The cast throws ClassCastException when value has the wrong
     * type, for example a String passed for tag 1.
     */
    public final GroupVO fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.version = (Long) value;
                break;
            case 2:
                this.groupId = (String) value;
                break;
            case 3:
                this.groupName = (String) value;
                break;
            case 4:
                this.groupImg = (String) value;
                break;
            case 5:
                this.masterUserId = (String) value;
                break;
            case 6:
                this.threshold = (Integer) value;
                break;
            case 7:
                this.gmtCreate = (Long) value;
                break;
            case 8:
                this.groupCount = (Long) value;
                break;
            case 9:
                this.config = (PersonalGroupConfig) value;
                break;
            case 10:
                // List tags are stored through immutableCopyOf instead of keeping the raw list the
                // caller passed.
                this.permissions = immutableCopyOf((List) value);
                break;
            case 11:
                this.memberInfos = immutableCopyOf((List) value);
                break;
            case 12:
                this.bizType = (String) value;
                break;
            case 13:
                this.notice = (String) value;
                break;
            case 14:
                this.delRoles = immutableCopyOf((List) value);
                break;
            case 15:
                this.menus = immutableCopyOf((List) value);
                break;
            case 16:
                this.thridNo = (String) value;
                break;
            case 17:
                this.tip = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int versionHash;
        int groupIdHash;
        int groupNameHash;
        int groupImgHash;
        int masterUserIdHash;
        int fieldHash = 0;
        // The inherited hashCode field is the cache: 0 means not yet computed, so the body runs on
        // the first call and again on any call where the computed hash itself was 0.
        int result = this.hashCode;
        if (result == 0) {
            if (this.version != null) {
                versionHash = this.version.hashCode();
            } else {
                versionHash = 0;
            }
            // result is 0 here, so this is just versionHash * 37; each later step adds the next
            // field's hash to the running total before multiplying by 37.
            int afterVersion = result + (versionHash * 37);
            if (this.groupId != null) {
                groupIdHash = this.groupId.hashCode();
            } else {
                groupIdHash = 0;
            }
            int afterGroupId = (afterVersion + groupIdHash) * 37;
            if (this.groupName != null) {
                groupNameHash = this.groupName.hashCode();
            } else {
                groupNameHash = 0;
            }
            int afterGroupName = (afterGroupId + groupNameHash) * 37;
            if (this.groupImg != null) {
                groupImgHash = this.groupImg.hashCode();
            } else {
                groupImgHash = 0;
            }
            int afterGroupImg = (afterGroupName + groupImgHash) * 37;
            if (this.masterUserId != null) {
                masterUserIdHash = this.masterUserId.hashCode();
            } else {
                masterUserIdHash = 0;
            }
            int afterMasterUserId = (afterGroupImg + masterUserIdHash) * 37;
            if (this.threshold != null) {
                fieldHash = this.threshold.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterThreshold = (afterMasterUserId + fieldHash) * 37;
            if (this.gmtCreate != null) {
                fieldHash = this.gmtCreate.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterGmtCreate = (afterThreshold + fieldHash) * 37;
            if (this.groupCount != null) {
                fieldHash = this.groupCount.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterGroupCount = (afterGmtCreate + fieldHash) * 37;
            if (this.config != null) {
                fieldHash = this.config.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterConfig = (afterGroupCount + fieldHash) * 37;
            if (this.permissions != null) {
                fieldHash = this.permissions.hashCode();
            } else {
                // A null list contributes 1, the same value an empty list gives under the
                // List.hashCode contract, so null and empty lists hash alike. With every field
                // null the running value stays 0 until this point, becomes (0 + 1) * 37 = 37, then
                // (37 + 1) * 37 = 1406 after memberInfos. Int arithmetic wraps silently on
                // overflow.
                fieldHash = 1;
            }
            int afterPermissions = (afterConfig + fieldHash) * 37;
            if (this.memberInfos != null) {
                fieldHash = this.memberInfos.hashCode();
            } else {
                fieldHash = 1;
            }
            int afterMemberInfos = (afterPermissions + fieldHash) * 37;
            if (this.bizType != null) {
                fieldHash = this.bizType.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterBizType = (afterMemberInfos + fieldHash) * 37;
            if (this.notice != null) {
                fieldHash = this.notice.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterNotice = (afterBizType + fieldHash) * 37;
            if (this.delRoles != null) {
                fieldHash = this.delRoles.hashCode();
            } else {
                fieldHash = 1;
            }
            int afterDelRoles = (afterNotice + fieldHash) * 37;
            if (this.menus != null) {
                fieldHash = this.menus.hashCode();
            } else {
                fieldHash = 1;
            }
            int afterMenus = (afterDelRoles + fieldHash) * 37;
            if (this.thridNo != null) {
                fieldHash = this.thridNo.hashCode();
            } else {
                fieldHash = 0;
            }
            int afterThridNo = (afterMenus + fieldHash) * 37;
            if (this.tip != null) {
                fieldHash = this.tip.hashCode();
            } else {
                fieldHash = 0;
            }
            // tip is added without a final multiply, so it weighs 1 while version, the first
            // field, weighs 37 to the sixteenth power.
            result = afterThridNo + fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
