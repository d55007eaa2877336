/*
 * A three-field Wire message naming a target by scene code, business type and business number; the
 * praise and reply messages in this package embed it as objectInfo. fillTagValue sets sceneCode,
 * bizType or bizNo for tags 1, 2 or 3. equals and hashCode use the same fields in that order, and
 * the hash is cached after its first non-zero computation.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class LFCPBObjectInfo extends Message {
    public static final String DEFAULT_BIZNO = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_SCENECODE = "";
    public static final int TAG_BIZNO = 3;
    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_SCENECODE = 1;
    public String bizNo;
    public String bizType;
    public String sceneCode;

    public LFCPBObjectInfo() {
    }

    /**
     * Copies the three String references; a null source leaves all fields null.
     */
    public LFCPBObjectInfo(LFCPBObjectInfo builder) {
        super();
        if (builder != null) {
            this.sceneCode = builder.sceneCode;
            this.bizType = builder.bizType;
            this.bizNo = builder.bizNo;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LFCPBObjectInfo)) {
            return false;
        }
        LFCPBObjectInfo o = (LFCPBObjectInfo) obj;
        if (!equals(this.sceneCode, o.sceneCode) || !equals(this.bizType, o.bizType) || !equals(this.bizNo, o.bizNo)) {
            return false;
        }
        return true;
    }

    /**
     * Unknown tags are ignored; the value must be a String, or the cast throws ClassCastException.
     */
    public final LFCPBObjectInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.sceneCode = (String) value;
                break;
            case 2:
                this.bizType = (String) value;
                break;
            case 3:
                this.bizNo = (String) value;
                break;
        }
        return this;
    }

    /**
     * Example: with only sceneCode "a" (hash 97) set, 97 * 37 = 3589, then 3589 * 37 = 132793,
     * plus 0 for bizNo gives 132793, which is cached. An all-null message hashes to 0 and is never
     * cached.
     */
    public final int hashCode() {
        int i = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2;
            if (this.sceneCode != null) {
                hashCode2 = this.sceneCode.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 *= 37;
            if (this.bizType != null) {
                hashCode = this.bizType.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + hashCode2) * 37;
            if (this.bizNo != null) {
                i = this.bizNo.hashCode();
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
