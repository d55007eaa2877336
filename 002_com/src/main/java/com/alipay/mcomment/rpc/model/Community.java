/*
 * Holds the data of one 圈子 as a Wire Message: twenty-one public, nullable fields, made of eighteen
 * Strings, two Integers (version and type) and a raw List of menus. Callers fill the fields one at
 * a time through fillTagValue, keyed by the TAG_ numbers, or clone another instance with the copy
 * constructor. equals compares every field. hashCode folds the fields into a value cached in the
 * inherited hashCode field, so all fields should be set before the first hashCode call.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 圈子
 */
public final class Community extends Message {
    /**
     * 圈子主题背景
     * type:STRING
     */
    public String backGroudUrl;
    /**
     * 圈子公告
     * type:STRING
     */
    public String notice;
    /**
     * 圈子简介
     * type:STRING
     */
    public String summary;
    /**
     * 圈子版本号
     * type:INT32
     */
    public Integer version;
    /**
     * 圈子logo图片ID
     * type:STRING
     */
    public String logoCloudId;
    /**
     * 圈子logo图片URL
     * type:STRING
     */
    public String logoUrl;
    /**
     * 圈子背景图片CloudId
     * type:STRING
     */
    public String backgroundCloudId;
    /**
     * 圈子名称
     * type:STRING
     */
    public String title;
    /**
     * 圈子id
     * type:STRING
     */
    public String communityId;
    /**
     * 创建人
     * type:STRING
     */
    public String createUserId;
    /**
     * 菜单设置
     */
    public List menus;
    /**
     * 圈子业务类型
     * type:STRING
     */
    public String bizType;
    /**
     * 圈子分会场业务类型
     * type:STRING
     */
    public String subBizType;
    /**
     * 圈子类型
     * type:INT32
     */
    public Integer type;
    /**
     * 海报title
     * type:STRING
     */
    public String posterTitle;
    /**
     * 海报二维码
     * type:STRING
     */
    public String posterSchema;
    /**
     * 未加入第一行文案
     * type:STRING
     */
    public String unJoinTitle;
    /**
     * 已加入第一行文案
     * type:STRING
     */
    public String joinedTitle;
    /**
     * 已加入第二行文案
     * type:STRING
     */
    public String joinDescription;
    /**
     * 文案
     * type:STRING
     */
    public String memberLimitText;
    /**
     * 文案
     * type:STRING
     */
    public String nicknameNoticeText;

    /**
     * Per-field defaults are an empty string for each text field, 0 for version and type, and an
     * empty list for menus; the fields themselves start null, not at these values.
     */
    public static final String DEFAULT_BACKGROUDURL = "";
    public static final String DEFAULT_NOTICE = "";
    public static final String DEFAULT_SUMMARY = "";
    public static final Integer DEFAULT_VERSION = 0;
    public static final String DEFAULT_LOGOCLOUDID = "";
    public static final String DEFAULT_LOGOURL = "";
    public static final String DEFAULT_BACKGROUNDCLOUDID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_CREATEUSERID = "";
    /**
     * Collections.emptyList() is a shared immutable list, so adding to DEFAULT_MENUS throws
     * UnsupportedOperationException.
     */
    public static final List DEFAULT_MENUS = Collections.emptyList();
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_SUBBIZTYPE = "";
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_POSTERTITLE = "";
    public static final String DEFAULT_POSTERSCHEMA = "";
    public static final String DEFAULT_UNJOINTITLE = "";
    public static final String DEFAULT_JOINEDTITLE = "";
    public static final String DEFAULT_JOINDESCRIPTION = "";
    public static final String DEFAULT_MEMBERLIMITTEXT = "";
    public static final String DEFAULT_NICKNAMENOTICETEXT = "";

    /**
     * Field numbers 1 to 21 follow declaration order, one per field; fillTagValue switches on
     * these same constants, so renumbering a tag sends its values into a different field.
     */
    public static final int TAG_BACKGROUDURL = 1;
    public static final int TAG_NOTICE = 2;
    public static final int TAG_SUMMARY = 3;
    public static final int TAG_VERSION = 4;
    public static final int TAG_LOGOCLOUDID = 5;
    public static final int TAG_LOGOURL = 6;
    public static final int TAG_BACKGROUNDCLOUDID = 7;
    public static final int TAG_TITLE = 8;
    public static final int TAG_COMMUNITYID = 9;
    public static final int TAG_CREATEUSERID = 10;
    /**
     * Tag 11 is the only list-valued tag, and its values take the immutableCopyOf path in
     * fillTagValue.
     */
    public static final int TAG_MENUS = 11;
    public static final int TAG_BIZTYPE = 12;
    public static final int TAG_SUBBIZTYPE = 13;
    public static final int TAG_TYPE = 14;
    public static final int TAG_POSTERTITLE = 15;
    public static final int TAG_POSTERSCHEMA = 16;
    public static final int TAG_UNJOINTITLE = 17;
    public static final int TAG_JOINEDTITLE = 18;
    public static final int TAG_JOINDESCRIPTION = 19;
    public static final int TAG_MEMBERLIMITTEXT = 20;
    public static final int TAG_NICKNAMENOTICETEXT = 21;

    /**
     * Every field stays null until set.
     */
    public Community() {
    }

    /**
     * Takes each of the 21 fields from the given instance; a null argument yields an instance with
     * all fields null, just like the no-argument constructor.
     */
    public Community(Community community) {
        super();
        if (community != null) {
            this.backGroudUrl = community.backGroudUrl;
            this.notice = community.notice;
            this.summary = community.summary;
            this.version = community.version;
            this.logoCloudId = community.logoCloudId;
            this.logoUrl = community.logoUrl;
            this.backgroundCloudId = community.backgroundCloudId;
            this.title = community.title;
            this.communityId = community.communityId;
            this.createUserId = community.createUserId;
            // menus is the only field passed through the inherited copyOf helper instead of plain
            // assignment; the others hold immutable String or Integer values, so sharing them
            // between the two instances is harmless.
            this.menus = copyOf(community.menus);
            this.bizType = community.bizType;
            this.subBizType = community.subBizType;
            this.type = community.type;
            this.posterTitle = community.posterTitle;
            this.posterSchema = community.posterSchema;
            this.unJoinTitle = community.unJoinTitle;
            this.joinedTitle = community.joinedTitle;
            this.joinDescription = community.joinDescription;
            this.memberLimitText = community.memberLimitText;
            this.nicknameNoticeText = community.nicknameNoticeText;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns at once, without walking the fields.
        if (obj == this) {
            return true;
        }
        // This also rejects null, since null instanceof anything is false.
        if (!(obj instanceof Community)) {
            return false;
        }
        Community community = (Community) obj;
        // Each pair goes through the inherited two-argument equals helper, in declaration order,
        // and && stops at the first field that differs.
        if (equals(this.backGroudUrl, community.backGroudUrl) && equals(this.notice, community.notice) && equals(this.summary, community.summary) && equals(this.version, community.version) && equals(this.logoCloudId, community.logoCloudId) && equals(this.logoUrl, community.logoUrl) && equals(this.backgroundCloudId, community.backgroundCloudId) && equals(this.title, community.title) && equals(this.communityId, community.communityId) && equals(this.createUserId, community.createUserId) && equals(this.menus, community.menus) && equals(this.bizType, community.bizType) && equals(this.subBizType, community.subBizType) && equals(this.type, community.type) && equals(this.posterTitle, community.posterTitle) && equals(this.posterSchema, community.posterSchema) && equals(this.unJoinTitle, community.unJoinTitle) && equals(this.joinedTitle, community.joinedTitle) && equals(this.joinDescription, community.joinDescription) && equals(this.memberLimitText, community.memberLimitText) && equals(this.nicknameNoticeText, community.nicknameNoticeText)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field acts as a cache where 0 means not yet computed; nothing
        // here resets it, so a field changed after the first call leaves the old value in place.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Each step multiplies the running result by 37 and adds the next field's hash, with
            // null adding 0; because of this, field order matters, and swapping the values of
            // notice and summary usually changes the result.
            int result = this.backGroudUrl != null ? this.backGroudUrl.hashCode() : 0;
            result = result * 37 + (this.notice != null ? this.notice.hashCode() : 0);
            result = result * 37 + (this.summary != null ? this.summary.hashCode() : 0);
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
            result = result * 37 + (this.logoCloudId != null ? this.logoCloudId.hashCode() : 0);
            result = result * 37 + (this.logoUrl != null ? this.logoUrl.hashCode() : 0);
            result = result * 37 + (this.backgroundCloudId != null ? this.backgroundCloudId.hashCode() : 0);
            result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 37 + (this.communityId != null ? this.communityId.hashCode() : 0);
            result = result * 37 + (this.createUserId != null ? this.createUserId.hashCode() : 0);
            // a missing list hashes as 1
            result = result * 37 + (this.menus != null ? this.menus.hashCode() : 1);
            result = result * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
            result = result * 37 + (this.subBizType != null ? this.subBizType.hashCode() : 0);
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.posterTitle != null ? this.posterTitle.hashCode() : 0);
            result = result * 37 + (this.posterSchema != null ? this.posterSchema.hashCode() : 0);
            result = result * 37 + (this.unJoinTitle != null ? this.unJoinTitle.hashCode() : 0);
            result = result * 37 + (this.joinedTitle != null ? this.joinedTitle.hashCode() : 0);
            result = result * 37 + (this.joinDescription != null ? this.joinDescription.hashCode() : 0);
            result = result * 37 + (this.memberLimitText != null ? this.memberLimitText.hashCode() : 0);
            result = result * 37 + (this.nicknameNoticeText != null ? this.nicknameNoticeText.hashCode() : 0);
            // If the result were 0 the cache would stay empty and every call would recompute. For
            // an instance with every field null, result is 1 after menus, and each later step
            // multiplies an odd number by 37, which stays odd and so nonzero.
            hashCode = result;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Sets the one field named by tag to obj and returns this so calls can chain; a tag outside 1
     * to 21 matches no case and changes nothing. obj must be an Integer for tags 4 and 14, a List
     * for tag 11 and a String otherwise, or the cast throws ClassCastException; null passes every
     * cast and clears the field.
     */
    public final Community fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_BACKGROUDURL /*1*/:
                this.backGroudUrl = (String) obj;
                break;
            case TAG_NOTICE /*2*/:
                this.notice = (String) obj;
                break;
            case TAG_SUMMARY /*3*/:
                this.summary = (String) obj;
                break;
            case TAG_VERSION /*4*/:
                this.version = (Integer) obj;
                break;
            case TAG_LOGOCLOUDID /*5*/:
                this.logoCloudId = (String) obj;
                break;
            case TAG_LOGOURL /*6*/:
                this.logoUrl = (String) obj;
                break;
            case TAG_BACKGROUNDCLOUDID /*7*/:
                this.backgroundCloudId = (String) obj;
                break;
            case TAG_TITLE /*8*/:
                this.title = (String) obj;
                break;
            case TAG_COMMUNITYID /*9*/:
                this.communityId = (String) obj;
                break;
            case TAG_CREATEUSERID /*10*/:
                this.createUserId = (String) obj;
                break;
            case TAG_MENUS /*11*/:
                // Unlike every other case, the list goes through the inherited immutableCopyOf
                // helper instead of being stored as passed; the raw List cast checks only that obj
                // is a List, not what its elements are.
                this.menus = immutableCopyOf((List) obj);
                break;
            case TAG_BIZTYPE /*12*/:
                this.bizType = (String) obj;
                break;
            case TAG_SUBBIZTYPE /*13*/:
                this.subBizType = (String) obj;
                break;
            case TAG_TYPE /*14*/:
                this.type = (Integer) obj;
                break;
            case TAG_POSTERTITLE /*15*/:
                this.posterTitle = (String) obj;
                break;
            case TAG_POSTERSCHEMA /*16*/:
                this.posterSchema = (String) obj;
                break;
            case TAG_UNJOINTITLE /*17*/:
                this.unJoinTitle = (String) obj;
                break;
            case TAG_JOINEDTITLE /*18*/:
                this.joinedTitle = (String) obj;
                break;
            case TAG_JOINDESCRIPTION /*19*/:
                this.joinDescription = (String) obj;
                break;
            case TAG_MEMBERLIMITTEXT /*20*/:
                this.memberLimitText = (String) obj;
                break;
            case TAG_NICKNAMENOTICETEXT /*21*/:
                this.nicknameNoticeText = (String) obj;
                break;
        }
        return this;
    }
}
