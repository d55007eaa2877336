/*
 * Holds a decoded profile reply as ten public fields, each keyed by a wire tag number from the
 * TAG_ constants. A decoder fills an empty instance one field at a time through fillTagValue, or
 * the copy constructor takes every field over from another instance. equals and hashCode walk the
 * same fields in tag order 1 to 10. hashCode caches its result in the inherited hashCode field, so
 * every field should be set before the instance is first hashed or used as a map key; later writes
 * are not reflected in the cached value.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

public final class QuerySimpleProfileResp extends Message {
    public static final String DEFAULT_COMMUNITYLOGOID = "";
    public static final String DEFAULT_COMMUNITYNAME = "";
    public static final String DEFAULT_LOCATION = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final String DEFAULT_TAG = "";
    public static final String DEFAULT_USERHEADIMG = "";
    public static final String DEFAULT_USERSCENENAME = "";
    /**
     * fillTagValue switches on literal numbers, not on these constants, so a tag changed here must
     * be changed by hand in the matching switch case as well.
     */
    public static final int TAG_COMMUNITYLOGOID = 9;
    public static final int TAG_COMMUNITYNAME = 8;
    public static final int TAG_CONTENT = 3;
    public static final int TAG_LOCATION = 5;
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_SETTINGS = 6;
    public static final int TAG_TAG = 4;
    public static final int TAG_USERHEADIMG = 10;
    public static final int TAG_USERSCENENAME = 7;
    public String communityLogoId;
    public String communityName;
    /**
     * content and settings have the same type, MapStringString, and are told apart only by their
     * tags, 3 and 6.
     */
    public MapStringString content;
    public String location;
    public String memo;
    public String resultStatus;
    public MapStringString settings;
    public String tag;
    public String userHeadImg;
    public String userSceneName;

    public QuerySimpleProfileResp() {
    }

    /**
     * A null builder leaves every field null, the same as the no-argument constructor. Otherwise
     * each field takes the builder's reference, so both instances then refer to the same
     * MapStringString objects for content and settings.
     */
    public QuerySimpleProfileResp(QuerySimpleProfileResp builder) {
        super();
        if (builder != null) {
            this.resultStatus = builder.resultStatus;
            this.memo = builder.memo;
            this.content = builder.content;
            this.tag = builder.tag;
            this.location = builder.location;
            this.settings = builder.settings;
            this.userSceneName = builder.userSceneName;
            this.communityName = builder.communityName;
            this.communityLogoId = builder.communityLogoId;
            this.userHeadImg = builder.userHeadImg;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument also fails instanceof and returns false; because the class is final,
        // only another QuerySimpleProfileResp can match.
        if (!(o instanceof QuerySimpleProfileResp)) {
            return false;
        }
        QuerySimpleProfileResp other = (QuerySimpleProfileResp) o;
        // Compares field by field through the inherited two-argument equals, in the same tag order
        // hashCode uses, and stops at the first mismatch.
        if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo) && equals(this.content, other.content) && equals(this.tag, other.tag) && equals(this.location, other.location) && equals(this.settings, other.settings) && equals(this.userSceneName, other.userSceneName) && equals(this.communityName, other.communityName) && equals(this.communityLogoId, other.communityLogoId) && equals(this.userHeadImg, other.userHeadImg)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i;
        int i2 = 0;
        // A nonzero cached value is returned at once. 0 means not yet computed, so an instance
        // whose hash works out to 0, such as one with every field null, redoes the whole walk on
        // each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.resultStatus != null) {
            hashCode = this.resultStatus.hashCode();
        } else {
            hashCode = 0;
        }
        // Each step multiplies the running total by 37 and adds the next field's hash, with a null
        // field adding 0; the arithmetic wraps silently on int overflow.
        hashCode *= 37;
        if (this.memo != null) {
            i = this.memo.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.content != null) {
            hashCode = this.content.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.tag != null) {
            i = this.tag.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.location != null) {
            hashCode = this.location.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.settings != null) {
            i = this.settings.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.userSceneName != null) {
            hashCode = this.userSceneName.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.communityName != null) {
            i = this.communityName.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.communityLogoId != null) {
            hashCode = this.communityLogoId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.userHeadImg != null) {
            i2 = this.userHeadImg.hashCode();
        }
        // The last field is added without a trailing multiply, so an instance with only
        // userHeadImg set to "a" (hash 97) hashes to 97, since every earlier term is 0.
        this.hashCode = hashCode + i2;
        return this.hashCode;
    }

    /**
     * Stores value in the field numbered by tag and returns this, so a decoder can chain calls.
     */
    public final QuerySimpleProfileResp fillTagValue(int tag, Object value) {
        // An unknown tag matches no case and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast, while a null value clears the field.
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                this.content = (MapStringString) value;
                break;
            case 4:
                this.tag = (String) value;
                break;
            case 5:
                this.location = (String) value;
                break;
            case 6:
                this.settings = (MapStringString) value;
                break;
            case 7:
                this.userSceneName = (String) value;
                break;
            case 8:
                this.communityName = (String) value;
                break;
            case 9:
                this.communityLogoId = (String) value;
                break;
            case 10:
                this.userHeadImg = (String) value;
                break;
        }
        return this;
    }
}
