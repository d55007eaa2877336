/*
 * Represents one user record in a result: user and logon ids, a nickname, a remark name, a headPic
 * string, alreadyAdd and active flags and a two-way string, tagged 1 to 8 in that order. Values
 * arrive one at a time via fillTagValue, which maps a tag number to its field. The copy
 * constructor, equals and hashCode visit the fields in tag order, which differs from the order
 * they are declared in. hashCode caches its result in the field inherited from Message, so set
 * fields before the first hash is taken.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

public final class AlipayUserinfo extends Message {
    /**
     * Defaults per field, matched to the TAG_ constants by name; the constructors leave fields
     * null rather than applying them.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_LOGONID = "";
    public static final String DEFAULT_ALIPAYNICKNAME = "";
    public static final String DEFAULT_REMARKNAME = "";
    public static final String DEFAULT_HEADPIC = "";
    public static final Boolean DEFAULT_ALREADYADD = false;
    public static final Boolean DEFAULT_ACTIVE = false;
    public static final String DEFAULT_TWOWAYOFUSER = "";

    /**
     * Tag numbers that fillTagValue switches on; changing one changes which passed value lands in
     * which field.
     */
    public static final int TAG_USERID = 1;
    public static final int TAG_LOGONID = 2;
    public static final int TAG_ALIPAYNICKNAME = 3;
    public static final int TAG_REMARKNAME = 4;
    public static final int TAG_HEADPIC = 5;
    public static final int TAG_ALREADYADD = 6;
    public static final int TAG_ACTIVE = 7;
    public static final int TAG_TWOWAYOFUSER = 8;

    public String userId;
    public String headPic;
    public String alipayNickName;
    public String remarkName;
    public Boolean active;
    public Boolean alreadyAdd;
    public String logonId;
    public String twoWayOfUser;

    public AlipayUserinfo() {
    }

    /**
     * A null source gives an all-null message; every field is an immutable String or Boolean, so
     * references are shared with the source and no deeper copy is made.
     */
    public AlipayUserinfo(AlipayUserinfo other) {
        super();
        if (other == null) {
            return;
        }
        this.userId = other.userId;
        this.logonId = other.logonId;
        this.alipayNickName = other.alipayNickName;
        this.remarkName = other.remarkName;
        this.headPic = other.headPic;
        this.alreadyAdd = other.alreadyAdd;
        this.active = other.active;
        this.twoWayOfUser = other.twoWayOfUser;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AlipayUserinfo)) {
            return false;
        }
        AlipayUserinfo o = (AlipayUserinfo) other;
        // Compares all eight fields in tag order with the null-safe two-argument equals from
        // Message, returning false at the first mismatch.
        return equals(this.userId, o.userId) && equals(this.logonId, o.logonId) && equals(this.alipayNickName, o.alipayNickName) && equals(this.remarkName, o.remarkName) && equals(this.headPic, o.headPic) && equals(this.alreadyAdd, o.alreadyAdd) && equals(this.active, o.active) && equals(this.twoWayOfUser, o.twoWayOfUser);
    }

    /**
     * Sets the field for tag and returns this for chaining; tags outside 1 to 8 do nothing, and a
     * value whose type doesn't match the field throws ClassCastException.
     */
    public final AlipayUserinfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_USERID:
                userId = (String) value;
                break;
            case TAG_LOGONID:
                logonId = (String) value;
                break;
            case TAG_ALIPAYNICKNAME:
                alipayNickName = (String) value;
                break;
            case TAG_REMARKNAME:
                remarkName = (String) value;
                break;
            case TAG_HEADPIC:
                headPic = (String) value;
                break;
            case TAG_ALREADYADD:
                alreadyAdd = (Boolean) value;
                break;
            case TAG_ACTIVE:
                active = (Boolean) value;
                break;
            case TAG_TWOWAYOFUSER:
                twoWayOfUser = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A stored zero means the hash has not been computed; a message whose hash is actually
        // zero, such as one with every field null, is recomputed each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int hashCode1;
        if (this.userId != null) {
            hashCode1 = this.userId.hashCode();
        } else {
            hashCode1 = 0;
        }
        // Each step is (previous + field hash) * 37, with a null field adding 0; unlike the
        // list-bearing messages, no field here contributes a nonzero value when null.
        int result2 = hashCode1 * 37;
        int hashCode2;
        if (this.logonId != null) {
            hashCode2 = this.logonId.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        int hashCode3;
        if (this.alipayNickName != null) {
            hashCode3 = this.alipayNickName.hashCode();
        } else {
            hashCode3 = 0;
        }
        int result4 = (result3 + hashCode3) * 37;
        int hashCode4;
        if (this.remarkName != null) {
            hashCode4 = this.remarkName.hashCode();
        } else {
            hashCode4 = 0;
        }
        int result5 = (result4 + hashCode4) * 37;
        int hashCode5;
        if (this.headPic != null) {
            hashCode5 = this.headPic.hashCode();
        } else {
            hashCode5 = 0;
        }
        int result6 = (result5 + hashCode5) * 37;
        int hashCode6;
        if (this.alreadyAdd != null) {
            hashCode6 = this.alreadyAdd.hashCode();
        } else {
            hashCode6 = 0;
        }
        int result7 = (result6 + hashCode6) * 37;
        int hashCode7;
        if (this.active != null) {
            hashCode7 = this.active.hashCode();
        } else {
            hashCode7 = 0;
        }
        // Example with only active = true: every earlier term is 0, so this gives (0+1231)*37 =
        // 45547, and adding 0 for twoWayOfUser leaves 45547.
        int result8 = (result7 + hashCode7) * 37;
        if (this.twoWayOfUser != null) {
            i = this.twoWayOfUser.hashCode();
        }
        int result9 = result8 + i;
        // Caching here is what makes the early return work; overflow in the multiplications wraps
        // silently.
        this.hashCode = result9;
        return result9;
    }
}
