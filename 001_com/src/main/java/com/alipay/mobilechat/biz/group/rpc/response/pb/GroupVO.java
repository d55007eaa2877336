/*
 * Carries a group's data as a Wire protobuf message: scalar and string fields, a nested
 * PersonalGroupConfig, and four repeated fields held as lists, each bound to its tag by
 * @ProtoField. A message is built empty, copied from another GroupVO, or filled one tag at a time
 * through fillTagValue. equals and hashCode walk the same seventeen fields in tag order, and
 * hashCode caches its result in the field inherited from Message.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupVO extends Message {

    /**
     * Defaults are given for every field, with empty lists for the repeated ones. The code here
     * never assigns them, so a field that was never set stays null.
     */
    public static final Long DEFAULT_VERSION = 0L;
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_GROUPNAME = "";
    public static final String DEFAULT_GROUPIMG = "";
    public static final String DEFAULT_MASTERUSERID = "";
    public static final Integer DEFAULT_THRESHOLD = 0;
    public static final Long DEFAULT_GMTCREATE = 0L;
    public static final Long DEFAULT_GROUPCOUNT = 0L;
    public static final List<String> DEFAULT_PERMISSIONS = Collections.emptyList();
    public static final List<GroupMemberVO> DEFAULT_MEMBERINFOS = Collections.emptyList();
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_NOTICE = "";
    public static final List<String> DEFAULT_DELROLES = Collections.emptyList();
    public static final List<Menu> DEFAULT_MENUS = Collections.emptyList();
    public static final String DEFAULT_THRIDNO = "";
    public static final String DEFAULT_TIP = "";
    public static final int TAG_VERSION = 1;
    public static final int TAG_GROUPID = 2;
    public static final int TAG_GROUPNAME = 3;
    public static final int TAG_GROUPIMG = 4;
    public static final int TAG_MASTERUSERID = 5;
    public static final int TAG_THRESHOLD = 6;
    public static final int TAG_GMTCREATE = 7;
    public static final int TAG_GROUPCOUNT = 8;
    public static final int TAG_CONFIG = 9;
    public static final int TAG_PERMISSIONS = 10;
    public static final int TAG_MEMBERINFOS = 11;
    public static final int TAG_BIZTYPE = 12;
    public static final int TAG_NOTICE = 13;
    public static final int TAG_DELROLES = 14;
    public static final int TAG_MENUS = 15;
    public static final int TAG_THRIDNO = 16;
    public static final int TAG_TIP = 17;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public Long version;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String groupId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String groupName;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String groupImg;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String masterUserId;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer threshold;
    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public Long gmtCreate;
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public Long groupCount;
    /**
     * Tags 9, 11 and 15 name no datatype, because their fields hold message types
     * (PersonalGroupConfig, GroupMemberVO and Menu) rather than scalars.
     */
    @ProtoField(tag = 9)
    public PersonalGroupConfig config;
    /**
     * Fields marked REPEATED are held as lists. permissions and delRoles hold strings, while
     * memberInfos and menus hold messages.
     */
    @ProtoField(tag = 10, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public List<String> permissions;
    @ProtoField(tag = 11, label = Message.Label.REPEATED)
    public List<GroupMemberVO> memberInfos;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String bizType;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String notice;
    @ProtoField(tag = 14, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public List<String> delRoles;
    @ProtoField(tag = 15, label = Message.Label.REPEATED)
    public List<Menu> menus;
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String thridNo;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public String tip;

    public GroupVO() {
    }

    /**
     * Scalar and string fields are assigned directly. config points to the same
     * PersonalGroupConfig object as in source. Only the four list fields go through
     * Message.copyOf. A null source leaves every field null, the same as the no-argument
     * constructor.
     */
    public GroupVO(final GroupVO source) {
        super();
        if (source != null) {
            version = source.version;
            groupId = source.groupId;
            groupName = source.groupName;
            groupImg = source.groupImg;
            masterUserId = source.masterUserId;
            threshold = source.threshold;
            gmtCreate = source.gmtCreate;
            groupCount = source.groupCount;
            config = source.config;
            permissions = copyOf(source.permissions);
            memberInfos = copyOf(source.memberInfos);
            bizType = source.bizType;
            notice = source.notice;
            delRoles = copyOf(source.delRoles);
            menus = copyOf(source.menus);
            thridNo = source.thridNo;
            tip = source.tip;
        }
    }

    /**
     * Compares all seventeen fields in tag order through Message's two-argument equals helper and
     * returns false at the first field that differs. The instanceof test also rejects null.
     */
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof GroupVO)) {
            return false;
        }
        final GroupVO that = (GroupVO) object;
        if (!equals(version, that.version) || !equals(groupId, that.groupId) ||
                !equals(groupName, that.groupName) || !equals(groupImg, that.groupImg) ||
                !equals(masterUserId, that.masterUserId) ||
                !equals(threshold, that.threshold) ||
                !equals(gmtCreate, that.gmtCreate) ||
                !equals(groupCount, that.groupCount) ||
                !equals(config, that.config) ||
                !equals(permissions, that.permissions) ||
                !equals(memberInfos, that.memberInfos) ||
                !equals(bizType, that.bizType) || !equals(notice, that.notice) ||
                !equals(delRoles, that.delRoles) || !equals(menus, that.menus) ||
                !equals(thridNo, that.thridNo) || !equals(tip, that.tip)) {
            return false;
        }
        return true;
    }

    /**
     * Stores value in the field for the tag and returns this. Tags outside 1 to 17 are ignored.
     * For scalar tags a null value clears the field, and a value of the wrong boxed type fails
     * with ClassCastException. For example, an Integer passed for TAG_VERSION fails, since it is
     * not a Long.
     */
    public final GroupVO fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_VERSION: {
                version = (Long) value;
                break;
            }
            case TAG_GROUPID: {
                groupId = (String) value;
                break;
            }
            case TAG_GROUPNAME: {
                groupName = (String) value;
                break;
            }
            case TAG_GROUPIMG: {
                groupImg = (String) value;
                break;
            }
            case TAG_MASTERUSERID: {
                masterUserId = (String) value;
                break;
            }
            case TAG_THRESHOLD: {
                threshold = (Integer) value;
                break;
            }
            case TAG_GMTCREATE: {
                gmtCreate = (Long) value;
                break;
            }
            case TAG_GROUPCOUNT: {
                groupCount = (Long) value;
                break;
            }

            // config keeps the given object itself, so later changes made inside that
            // PersonalGroupConfig are visible through this message.
            case TAG_CONFIG: {
                config = (PersonalGroupConfig) value;
                break;
            }

            // The four list tags pass value through immutableCopyOf before storing it, while the
            // copy constructor uses copyOf for the same fields. These casts are unchecked, so a
            // list with the wrong element type passes here and fails only when an element is later
            // read as the declared type.
            case TAG_PERMISSIONS: {
                permissions = immutableCopyOf((List<String>) value);
                break;
            }
            case TAG_MEMBERINFOS: {
                memberInfos = immutableCopyOf((List<GroupMemberVO>) value);
                break;
            }
            case TAG_BIZTYPE: {
                bizType = (String) value;
                break;
            }
            case TAG_NOTICE: {
                notice = (String) value;
                break;
            }
            case TAG_DELROLES: {
                delRoles = immutableCopyOf((List<String>) value);
                break;
            }

            case TAG_MENUS: {
                menus = immutableCopyOf((List<Menu>) value);
                break;
            }
            case TAG_THRIDNO: {
                thridNo = (String) value;
                break;
            }
            case TAG_TIP: {
                tip = (String) value;
                break;
            }
        }
        return this;
    }

    public final int hashCode() {
        // Zero in the inherited cache means not yet computed, so a result of exactly zero would be
        // recomputed on every call. Once stored, the value does not track later writes to any
        // field, including changes inside config or inside the lists.
        int result = hashCode;
        if (result == 0) {
            // version seeds the running value. Each later step multiplies by 37 and adds the next
            // field's hash, and int overflow wraps silently. With version 2 and groupId "a" (hash
            // 97), the second step gives 2 * 37 + 97 = 171.
            result = (version == null) ? 0 : version.hashCode();
            result = result * 37 + ((groupId == null) ? 0 : groupId.hashCode());
            result = result * 37 + ((groupName == null) ? 0 : groupName.hashCode());
            result = result * 37 + ((groupImg == null) ? 0 : groupImg.hashCode());
            result = result * 37 + ((masterUserId == null) ? 0 : masterUserId.hashCode());
            result = result * 37 + ((threshold == null) ? 0 : threshold.hashCode());
            result = result * 37 + ((gmtCreate == null) ? 0 : gmtCreate.hashCode());
            result = result * 37 + ((groupCount == null) ? 0 : groupCount.hashCode());
            // config contributes its own hashCode, so a nested message counts only through
            // whatever value its hashCode returns at this moment.
            result = result * 37 + ((config == null) ? 0 : config.hashCode());
            // A null list adds 1, which is also List.hashCode of an empty list, so null and empty
            // lists hash alike. Other null fields add 0. For an all-null GroupVO the list terms
            // build the running value up to 71218156. The next step, 71218156 * 37, overflows int
            // to -1659895524, and the tip step gives -1286592244.
            result = result * 37 + ((permissions == null) ? 1 : permissions.hashCode());
            result = result * 37 + ((memberInfos == null) ? 1 : memberInfos.hashCode());
            result = result * 37 + ((bizType == null) ? 0 : bizType.hashCode());
            result = result * 37 + ((notice == null) ? 0 : notice.hashCode());
            result = result * 37 + ((delRoles == null) ? 1 : delRoles.hashCode());
            result = result * 37 + ((menus == null) ? 1 : menus.hashCode());
            result = result * 37 + ((thridNo == null) ? 0 : thridNo.hashCode());
            result = result * 37 + ((tip == null) ? 0 : tip.hashCode());
            hashCode = result;
        }
        return result;
    }
}
