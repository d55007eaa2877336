/*
 * Wire message for one contact entry: name, mobile and memo strings plus a remove flag, under tags
 * 1 to 4. Fields are set directly or by tag through fillTagValue, and copied field by field in the
 * copy constructor. equals and a cached hashCode use the same four fields in tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf.request;

import com.squareup.wire.Message;

public final class MobileContactRecord extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_NAME = "";
    public static final Boolean DEFAULT_REMOVE = false;
    public static final int TAG_MEMO = 3;
    public static final int TAG_MOBILE = 2;
    public static final int TAG_NAME = 1;
    public static final int TAG_REMOVE = 4;
    public String memo;
    public String mobile;
    public String name;
    public Boolean remove;

    public MobileContactRecord() {
    }

    public MobileContactRecord(MobileContactRecord mobileContactRecord) {
        super();
        if (mobileContactRecord != null) {
            this.name = mobileContactRecord.name;
            this.mobile = mobileContactRecord.mobile;
            this.memo = mobileContactRecord.memo;
            this.remove = mobileContactRecord.remove;
        }
    }

    /**
     * Routes obj to the field for tag i, and a tag outside 1..4 is ignored. Tags 1 to 3 need a
     * String and tag 4 a Boolean, or the cast throws.
     */
    public final MobileContactRecord fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.name = (String) obj;
                break;
            case 2:
                this.mobile = (String) obj;
                break;
            case 3:
                this.memo = (String) obj;
                break;
            case 4:
                this.remove = (Boolean) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MobileContactRecord)) {
            return false;
        }
        MobileContactRecord mobileContactRecord = (MobileContactRecord) obj;
        return equals(this.name, mobileContactRecord.name) && equals(this.mobile, mobileContactRecord.mobile) && equals(this.memo, mobileContactRecord.memo) && equals(this.remove, mobileContactRecord.remove);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = ((this.name != null ? this.name.hashCode() : 0) * 37) + (this.mobile != null ? this.mobile.hashCode() : 0);
            // The running sum is already multiplied by 37 here, so only the remove term is added
            // below.
            int hashCode2 = ((hashCode * 37) + (this.memo != null ? this.memo.hashCode() : 0)) * 37;
            // i is still 0 from the cache check, so a null remove adds 0. Boolean.TRUE adds 1231,
            // its hashCode.
            if (this.remove != null) {
                i = this.remove.hashCode();
            }
            int i2 = hashCode2 + i;
            this.hashCode = i2;
            return i2;
        }
        return i;
    }
}
