/*
 * Builds the request for the resident call as a Wire message holding a business code, a user id
 * and an integer resident level. Fields are public and start null, and DEFAULT_RESIDENTLEVEL is 0
 * but is not applied here. fillTagValue sets fields by tag. equals and hashCode use all three
 * fields in tag order, and the hash is cached.
 */
package com.alipay.mobilelbs.rpc.resident.req;

import com.squareup.wire.Message;

public final class ResidentRequestPB extends Message {
    public static final String DEFAULT_BIZCODE = "";
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_RESIDENTLEVEL = 0;
    public static final int TAG_BIZCODE = 1;
    public static final int TAG_RESIDENTLEVEL = 3;
    public static final int TAG_USERID = 2;
    public String bizcode;
    public Integer residentLevel;
    public String userid;

    public ResidentRequestPB() {
    }

    public ResidentRequestPB(ResidentRequestPB residentRequestPB) {
        super();
        if (residentRequestPB != null) {
            this.bizcode = residentRequestPB.bizcode;
            this.userid = residentRequestPB.userid;
            this.residentLevel = residentRequestPB.residentLevel;
        }
    }

    /**
     * Tag 3 expects an Integer, and an obj of another type throws ClassCastException; an unknown
     * tag changes nothing.
     */
    public final ResidentRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.bizcode = (String) obj;
                break;
            case 2:
                this.userid = (String) obj;
                break;
            case 3:
                this.residentLevel = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResidentRequestPB)) {
            return false;
        }
        ResidentRequestPB residentRequestPB = (ResidentRequestPB) obj;
        return equals(this.bizcode, residentRequestPB.bizcode) && equals(this.userid, residentRequestPB.userid) && equals(this.residentLevel, residentRequestPB.residentLevel);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int i2 = 0;
            // Example: with bizcode and userid null and residentLevel = 3, the result is (0*37 +
            // 0)*37 + 3 = 3; the cache is not cleared if fields change afterwards.
            int i3 = this.bizcode != null ? this.bizcode.hashCode() : 0;
            i3 = (i3 * 37) + (this.userid != null ? this.userid.hashCode() : 0);
            i3 *= 37;
            if (this.residentLevel != null) {
                i2 = this.residentLevel.hashCode();
            }
            i = i3 + i2;
            this.hashCode = i;
        }
        return i;
    }
}
