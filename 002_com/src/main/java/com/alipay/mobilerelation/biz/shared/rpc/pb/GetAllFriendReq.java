/*
 * Carries five request parameters as a Wire protobuf message: four Long fields and one String
 * index, each with a TAG_ number and a DEFAULT_ value. Values arrive by tag through fillTagValue,
 * and the copy constructor duplicates fields. equals and hashCode cover all five fields in tag
 * order, and the hash is cached after its first computation.
 */
package com.alipay.mobilerelation.biz.shared.rpc.pb;

import com.squareup.wire.Message;

public final class GetAllFriendReq extends Message {
    /**
     * Defaults are an empty string for index and 0 for the Long fields. Neither constructor
     * applies them, so fields start null.
     */
    public static final Long DEFAULT_DELETEVERSION;
    public static final Long DEFAULT_EXTVERSION;
    public static final String DEFAULT_INDEX = "";
    public static final Long DEFAULT_LASTGETDATASTIME;
    public static final Long DEFAULT_VERSION;
    /**
     * Tags 1 to 5 must match the literal cases in fillTagValue.
     */
    public static final int TAG_DELETEVERSION = 5;
    public static final int TAG_EXTVERSION = 2;
    public static final int TAG_INDEX = 3;
    public static final int TAG_LASTGETDATASTIME = 4;
    public static final int TAG_VERSION = 1;
    public Long deleteVersion;
    public Long extVersion;
    public String index;
    public Long lastGetDatasTime;
    public Long version;

    static {
        DEFAULT_VERSION = 0L;
        DEFAULT_EXTVERSION = 0L;
        DEFAULT_LASTGETDATASTIME = 0L;
        DEFAULT_DELETEVERSION = 0L;
    }

    public GetAllFriendReq() {
    }

    /**
     * Copies all five references; a null other leaves every field null.
     */
    public GetAllFriendReq(GetAllFriendReq other) {
        super();
        if (other != null) {
            this.version = other.version;
            this.extVersion = other.extVersion;
            this.index = other.index;
            this.lastGetDatasTime = other.lastGetDatasTime;
            this.deleteVersion = other.deleteVersion;
        }
    }

    /**
     * Follows the same rules as FriendVO.equals over five fields. deleteVersion is checked in its
     * own branch, with the same result as one combined condition.
     */
    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetAllFriendReq)) {
            return false;
        }
        GetAllFriendReq o = (GetAllFriendReq) other;
        if (!(equals(this.version, o.version) && equals(this.extVersion, o.extVersion) && equals(this.index, o.index) && equals(this.lastGetDatasTime, o.lastGetDatasTime))) {
            z = false;
        } else if (!equals(this.deleteVersion, o.deleteVersion)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The cached value is returned only when non-zero, so an all-null request is rehashed on
        // every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.version != null) {
            hashCode = this.version.hashCode();
        } else {
            hashCode = 0;
        }
        // Example: with only version = 1L set, the four later multiplications give 1 * 37^4 =
        // 1874161.
        result = hashCode + 0;
        result *= 37;
        if (this.extVersion != null) {
            hashCode = this.extVersion.hashCode();
        } else {
            hashCode = 0;
        }
        result += hashCode;
        result *= 37;
        if (this.index != null) {
            hashCode = this.index.hashCode();
        } else {
            hashCode = 0;
        }
        result += hashCode;
        result *= 37;
        if (this.lastGetDatasTime != null) {
            hashCode = this.lastGetDatasTime.hashCode();
        } else {
            hashCode = 0;
        }
        result += hashCode;
        result *= 37;
        if (this.deleteVersion != null) {
            hashCode = this.deleteVersion.hashCode();
        } else {
            hashCode = 0;
        }
        // deleteVersion is added last without a multiply.
        result += hashCode;
        this.hashCode = result;
        return result;
    }

    /**
     * Unknown tags are ignored and the object is returned unchanged. Tag 3 casts to String and the
     * others cast to Long, so a mismatched type throws ClassCastException, while null clears the
     * field.
     */
    public final GetAllFriendReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.version = (Long) value;
                break;
            case 2:
                this.extVersion = (Long) value;
                break;
            case 3:
                this.index = (String) value;
                break;
            case 4:
                this.lastGetDatasTime = (Long) value;
                break;
            case 5:
                this.deleteVersion = (Long) value;
                break;
        }
        return this;
    }
}
