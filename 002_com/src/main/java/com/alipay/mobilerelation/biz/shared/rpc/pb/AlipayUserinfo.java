/*
 * Holds one user's profile as a Wire protobuf message: ids, nickname, remark name, head picture,
 * two flags and a two-way marker. Fields arrive through fillTagValue during decoding or through
 * the copy constructor. equals and hashCode use the same eight fields in the same order. The
 * DEFAULT_ constants are never written into the fields here, so an unset field reads as null.
 */
package com.alipay.mobilerelation.biz.shared.rpc.pb;

import com.squareup.wire.Message;

public final class AlipayUserinfo extends Message {
    public static final Boolean DEFAULT_ACTIVE = false;
    public static final Boolean DEFAULT_ALREADYADD = false;
    public static final String DEFAULT_ALIPAYNICKNAME = "";
    public static final String DEFAULT_HEADPIC = "";
    public static final String DEFAULT_LOGONID = "";
    public static final String DEFAULT_REMARKNAME = "";
    public static final String DEFAULT_TWOWAYOFUSER = "";
    public static final String DEFAULT_USERID = "";

    /**
     * The tags are declared alphabetically, but they are numbered 1 to 8 in the order used by
     * fillTagValue, the copy constructor and equals.
     */
    public static final int TAG_ACTIVE = 7;
    public static final int TAG_ALIPAYNICKNAME = 3;
    public static final int TAG_ALREADYADD = 6;
    public static final int TAG_HEADPIC = 5;
    public static final int TAG_LOGONID = 2;
    public static final int TAG_REMARKNAME = 4;
    public static final int TAG_TWOWAYOFUSER = 8;
    public static final int TAG_USERID = 1;

    public String alipayNickName;
    public Boolean active;
    public Boolean alreadyAdd;
    public String headPic;
    public String logonId;
    public String remarkName;
    public String twoWayOfUser;
    public String userId;

    public AlipayUserinfo() {
    }

    /**
     * A null argument yields a message with all fields null.
     */
    public AlipayUserinfo(AlipayUserinfo alipayUserinfo) {
        super();
        if (alipayUserinfo != null) {
            this.userId = alipayUserinfo.userId;
            this.logonId = alipayUserinfo.logonId;
            this.alipayNickName = alipayUserinfo.alipayNickName;
            this.remarkName = alipayUserinfo.remarkName;
            this.headPic = alipayUserinfo.headPic;
            this.alreadyAdd = alipayUserinfo.alreadyAdd;
            this.active = alipayUserinfo.active;
            this.twoWayOfUser = alipayUserinfo.twoWayOfUser;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AlipayUserinfo)) {
            return false;
        }
        AlipayUserinfo alipayUserinfo = (AlipayUserinfo) obj;
        return equals(this.userId, alipayUserinfo.userId) && equals(this.logonId, alipayUserinfo.logonId) && equals(this.alipayNickName, alipayUserinfo.alipayNickName) && equals(this.remarkName, alipayUserinfo.remarkName) && equals(this.headPic, alipayUserinfo.headPic) && equals(this.alreadyAdd, alipayUserinfo.alreadyAdd) && equals(this.active, alipayUserinfo.active) && equals(this.twoWayOfUser, alipayUserinfo.twoWayOfUser);
    }

    /**
     * Assigns the field for the given tag and returns this. A tag outside 1 to 8 is silently
     * skipped, and a value of the wrong type fails the cast with ClassCastException.
     */
    public final AlipayUserinfo fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.logonId = (String) obj;
                break;
            case 3:
                this.alipayNickName = (String) obj;
                break;
            case 4:
                this.remarkName = (String) obj;
                break;
            case 5:
                this.headPic = (String) obj;
                break;
            case 6:
                this.alreadyAdd = (Boolean) obj;
                break;
            case 7:
                this.active = (Boolean) obj;
                break;
            case 8:
                this.twoWayOfUser = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, and 0 marks it as not computed. A
        // message whose fields are all null hashes to 0 at every step, so it is recomputed on each
        // call. Boolean fields add 1231 for true and 1237 for false.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i = 0;
            int hashCode2 = (this.userId != null ? this.userId.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.logonId != null ? this.logonId.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.alipayNickName != null ? this.alipayNickName.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.remarkName != null ? this.remarkName.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.headPic != null ? this.headPic.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.alreadyAdd != null ? this.alreadyAdd.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.active != null ? this.active.hashCode() : 0);
            // The last field uses the same multiply-by-37-then-add fold as the lines above. It is
            // split out so the null check can default its term to 0.
            hashCode2 = hashCode2 * 37;
            if (this.twoWayOfUser != null) {
                i = this.twoWayOfUser.hashCode();
            }
            this.hashCode = i + hashCode2;
            return this.hashCode;
        }
        return hashCode;
    }
}
