/*
 * Carries an error report as a Wire message: an MmtpError code, a sequence number and a
 * SupportedCAEnum value. Each stays null until set by tag through fillTagValue or copied from
 * another alert. Equality and the cached hash cover all three fields.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class MmtpAlert extends Message {
    /**
     * These defaults are only declared, and nothing here assigns them, so an unset field reads
     * null.
     */
    public static final SupportedCAEnum DEFAULT_CA = SupportedCAEnum.ZSTD;
    public static final Long DEFAULT_ERR_SEQ = Long.valueOf(0);
    public static final MmtpError DEFAULT_MMTP_ERROR = MmtpError.UNCOMPRESS_FAILED;
    public static final int TAG_CA = 3;
    public static final int TAG_ERR_SEQ = 2;
    public static final int TAG_MMTP_ERROR = 1;
    public SupportedCAEnum ca;
    public Long err_seq;
    public MmtpError mmtp_error;

    public MmtpAlert() {
    }

    public MmtpAlert(MmtpAlert mmtpAlert) {
        super();
        if (mmtpAlert != null) {
            this.mmtp_error = mmtpAlert.mmtp_error;
            this.err_seq = mmtpAlert.err_seq;
            this.ca = mmtpAlert.ca;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MmtpAlert)) {
            return false;
        }
        MmtpAlert mmtpAlert = (MmtpAlert) obj;
        if (equals((Object) this.mmtp_error, (Object) mmtpAlert.mmtp_error) && equals((Object) this.err_seq, (Object) mmtpAlert.err_seq) && equals((Object) this.ca, (Object) mmtpAlert.ca)) {
            return true;
        }
        return false;
    }

    /**
     * Tags 1 to 3 map to mmtp_error, err_seq and ca, and any other tag leaves the message
     * unchanged. A value of the wrong type throws ClassCastException at the cast.
     */
    public final MmtpAlert fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.mmtp_error = (MmtpError) obj;
                break;
            case 2:
                this.err_seq = (Long) obj;
                break;
            case 3:
                this.ca = (SupportedCAEnum) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        // Enum hashCode is the identity hash, so a set mmtp_error or ca can hash differently
        // between runs. With only err_seq set to 5, the result is 37*0 + 5 + 0 = 5.
        if (this.mmtp_error != null) {
            hashCode = this.mmtp_error.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (37 * hashCode) + (this.err_seq != null ? this.err_seq.hashCode() : 0);
        if (this.ca != null) {
            i = this.ca.hashCode();
        }
        i2 = hashCode + i;
        this.hashCode = i2;
        return i2;
    }
}
