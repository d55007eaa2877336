/*
 * Carries one community record as a Wire protocol-buffer message with twenty-one public fields,
 * each tied to a tag number and a matching DEFAULT_ constant. A decoder fills an instance one
 * field at a time through fillTagValue using those tag numbers, and the copy constructor
 * duplicates an existing record. equals and hashCode both walk every field in tag order, and
 * hashCode stores its result in the inherited hashCode field so later calls reuse it. Fields start
 * as null, and nothing here applies the DEFAULT_ values to an instance.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class Community extends Message {
    /**
     * The constructors never assign these defaults, so an unset field reads as null rather than
     * its default.
     */
    public static final String DEFAULT_BACKGROUDURL = "";
    public static final String DEFAULT_BACKGROUNDCLOUDID = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_CREATEUSERID = "";
    public static final String DEFAULT_JOINDESCRIPTION = "";
    public static final String DEFAULT_JOINEDTITLE = "";
    public static final String DEFAULT_LOGOCLOUDID = "";
    public static final String DEFAULT_LOGOURL = "";
    public static final String DEFAULT_MEMBERLIMITTEXT = "";
    /**
     * Set in the static block to Collections.emptyList(), which is immutable, so nothing may be
     * added to it.
     */
    public static final List DEFAULT_MENUS;
    public static final String DEFAULT_NICKNAMENOTICETEXT = "";
    public static final String DEFAULT_NOTICE = "";
    public static final String DEFAULT_POSTERSCHEMA = "";
    public static final String DEFAULT_POSTERTITLE = "";
    public static final String DEFAULT_SUBBIZTYPE = "";
    public static final String DEFAULT_SUMMARY = "";
    public static final String DEFAULT_TITLE = "";
    /**
     * Set to 0 in the static block, while DEFAULT_VERSION gets 0 inline; both hold the same value.
     */
    public static final Integer DEFAULT_TYPE;
    public static final String DEFAULT_UNJOINTITLE = "";
    public static final Integer DEFAULT_VERSION = 0;
    /**
     * Tag numbers must match the case labels in fillTagValue; they cover 1 to 21 with no gaps or
     * repeats.
     */
    public static final int TAG_BACKGROUDURL = 1;
    public static final int TAG_BACKGROUNDCLOUDID = 7;
    public static final int TAG_BIZTYPE = 12;
    public static final int TAG_COMMUNITYID = 9;
    public static final int TAG_CREATEUSERID = 10;
    public static final int TAG_JOINDESCRIPTION = 19;
    public static final int TAG_JOINEDTITLE = 18;
    public static final int TAG_LOGOCLOUDID = 5;
    public static final int TAG_LOGOURL = 6;
    public static final int TAG_MEMBERLIMITTEXT = 20;
    public static final int TAG_MENUS = 11;
    public static final int TAG_NICKNAMENOTICETEXT = 21;
    public static final int TAG_NOTICE = 2;
    public static final int TAG_POSTERSCHEMA = 16;
    public static final int TAG_POSTERTITLE = 15;
    public static final int TAG_SUBBIZTYPE = 13;
    public static final int TAG_SUMMARY = 3;
    public static final int TAG_TITLE = 8;
    public static final int TAG_TYPE = 14;
    public static final int TAG_UNJOINTITLE = 17;
    public static final int TAG_VERSION = 4;
    /**
     * All fields start null and are written either directly or through fillTagValue.
     */
    public String backGroudUrl;
    public String backgroundCloudId;
    public String bizType;
    public String communityId;
    public String createUserId;
    public String joinDescription;
    public String joinedTitle;
    public String logoCloudId;
    public String logoUrl;
    public String memberLimitText;
    /**
     * Raw List, so its element type is not fixed here and any cast of an element is left to the
     * caller.
     */
    public List menus;
    public String nicknameNoticeText;
    public String notice;
    public String posterSchema;
    public String posterTitle;
    public String subBizType;
    public String summary;
    public String title;
    public Integer type;
    public String unJoinTitle;
    public Integer version;

    static {
        List emptyList;
        emptyList = Collections.emptyList();
        DEFAULT_MENUS = emptyList;
        DEFAULT_TYPE = 0;
    }

    public Community() {
    }

    /**
     * A null argument yields an instance with every field null. Every field except menus is
     * assigned by reference; menus goes through the base class's copyOf instead.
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

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so this test admits exactly a Community; null fails it and returns
        // false.
        if (!(obj instanceof Community)) {
            return false;
        }
        Community community = (Community) obj;
        // Compares all 21 fields in tag order with the inherited two-argument equals and stops at
        // the first mismatch.
        return equals(this.backGroudUrl, community.backGroudUrl) && equals(this.notice, community.notice) && equals(this.summary, community.summary) && equals(this.version, community.version) && equals(this.logoCloudId, community.logoCloudId) && equals(this.logoUrl, community.logoUrl) && equals(this.backgroundCloudId, community.backgroundCloudId) && equals(this.title, community.title) && equals(this.communityId, community.communityId) && equals(this.createUserId, community.createUserId) && equals(this.menus, community.menus) && equals(this.bizType, community.bizType) && equals(this.subBizType, community.subBizType) && equals(this.type, community.type) && equals(this.posterTitle, community.posterTitle) && equals(this.posterSchema, community.posterSchema) && equals(this.unJoinTitle, community.unJoinTitle) && equals(this.joinedTitle, community.joinedTitle) && equals(this.joinDescription, community.joinDescription) && equals(this.memberLimitText, community.memberLimitText) && equals(this.nicknameNoticeText, community.nicknameNoticeText);
    }

    /**
     * Stores obj into the field whose tag is i and returns this so calls can chain. An unknown tag
     * such as 0 or 22 falls through the switch and changes nothing. obj must match the field's
     * type (Integer for tags 4 and 14, List for 11, String otherwise), or the cast throws
     * ClassCastException; a null obj clears the field.
     */
    public final Community fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.backGroudUrl = (String) obj;
                break;
            case 2:
                this.notice = (String) obj;
                break;
            case 3:
                this.summary = (String) obj;
                break;
            case 4:
                this.version = (Integer) obj;
                break;
            case 5:
                this.logoCloudId = (String) obj;
                break;
            case 6:
                this.logoUrl = (String) obj;
                break;
            case 7:
                this.backgroundCloudId = (String) obj;
                break;
            case 8:
                this.title = (String) obj;
                break;
            case 9:
                this.communityId = (String) obj;
                break;
            case 10:
                this.createUserId = (String) obj;
                break;
            case 11:
                // Tag 11 is the only list field, and it is stored through immutableCopyOf rather
                // than as the list passed in.
                this.menus = immutableCopyOf((List) obj);
                break;
            case 12:
                this.bizType = (String) obj;
                break;
            case 13:
                this.subBizType = (String) obj;
                break;
            case 14:
                this.type = (Integer) obj;
                break;
            case 15:
                this.posterTitle = (String) obj;
                break;
            case 16:
                this.posterSchema = (String) obj;
                break;
            case 17:
                this.unJoinTitle = (String) obj;
                break;
            case 18:
                this.joinedTitle = (String) obj;
                break;
            case 19:
                this.joinDescription = (String) obj;
                break;
            case 20:
                this.memberLimitText = (String) obj;
                break;
            case 21:
                this.nicknameNoticeText = (String) obj;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A
        // record whose hash really is 0 is recomputed on every call, and the cache is not cleared
        // when a field is written later.
        int i = this.hashCode;
        if (i == 0) {
            int i2 = 0;
            // Folds all fields but the last in tag order, multiplying by 37 before each addition
            // and wrapping on int overflow. Null fields add 0, but a null menus adds 1, the same
            // as an empty list's hashCode. For an all-null record the 1 from menus is multiplied
            // by 37 ten more times, giving 37^10 wrapped to int; because 37 is odd that value is
            // odd, never 0, so it gets cached.
            int hashCode = (((((((((((((((((((((((((((((((((((((((this.backGroudUrl != null ? this.backGroudUrl.hashCode() : 0) * 37) + (this.notice != null ? this.notice.hashCode() : 0)) * 37) + (this.summary != null ? this.summary.hashCode() : 0)) * 37) + (this.version != null ? this.version.hashCode() : 0)) * 37) + (this.logoCloudId != null ? this.logoCloudId.hashCode() : 0)) * 37) + (this.logoUrl != null ? this.logoUrl.hashCode() : 0)) * 37) + (this.backgroundCloudId != null ? this.backgroundCloudId.hashCode() : 0)) * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.communityId != null ? this.communityId.hashCode() : 0)) * 37) + (this.createUserId != null ? this.createUserId.hashCode() : 0)) * 37) + (this.menus != null ? this.menus.hashCode() : 1)) * 37) + (this.bizType != null ? this.bizType.hashCode() : 0)) * 37) + (this.subBizType != null ? this.subBizType.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.posterTitle != null ? this.posterTitle.hashCode() : 0)) * 37) + (this.posterSchema != null ? this.posterSchema.hashCode() : 0)) * 37) + (this.unJoinTitle != null ? this.unJoinTitle.hashCode() : 0)) * 37) + (this.joinedTitle != null ? this.joinedTitle.hashCode() : 0)) * 37) + (this.joinDescription != null ? this.joinDescription.hashCode() : 0)) * 37) + (this.memberLimitText != null ? this.memberLimitText.hashCode() : 0)) * 37;
            // The last field is added here, after the final multiply by 37 in the expression
            // above.
            if (this.nicknameNoticeText != null) {
                i2 = this.nicknameNoticeText.hashCode();
            }
            this.hashCode = hashCode + i2;
            return this.hashCode;
        }
        return i;
    }
}
