/*
 * Groups four timeout values, for connect, handshake, init and status, as optional Integer fields
 * of a Wire message. Fields are set one by one by tag through fillTagValue, or copied from another
 * setting. equals and hashCode work across all four fields. The hash is kept in the inherited
 * hashCode field after the first nonzero result.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class NetTimeOutSetting extends Message {
    /**
     * The zero defaults are declared but never applied here. An unset timeout stays null, and
     * equals treats null and zero as different.
     */
    public static final Integer DEFAULT_CONNNECT_TIME_OUT = Integer.valueOf(0);
    public static final Integer DEFAULT_HANDSHAKE_TIME_OUT = Integer.valueOf(0);
    public static final Integer DEFAULT_INIT_TIME_OUT = Integer.valueOf(0);
    public static final Integer DEFAULT_STATUS_TIME_OUT = Integer.valueOf(0);
    public static final int TAG_CONNNECT_TIME_OUT = 1;
    public static final int TAG_HANDSHAKE_TIME_OUT = 2;
    public static final int TAG_INIT_TIME_OUT = 3;
    public static final int TAG_STATUS_TIME_OUT = 4;
    public Integer connnect_time_out;
    public Integer handshake_time_out;
    public Integer init_time_out;
    public Integer status_time_out;

    public NetTimeOutSetting() {
    }

    /**
     * Passing null gives a setting with all four fields null instead of failing.
     */
    public NetTimeOutSetting(NetTimeOutSetting netTimeOutSetting) {
        super();
        if (netTimeOutSetting != null) {
            this.connnect_time_out = netTimeOutSetting.connnect_time_out;
            this.handshake_time_out = netTimeOutSetting.handshake_time_out;
            this.init_time_out = netTimeOutSetting.init_time_out;
            this.status_time_out = netTimeOutSetting.status_time_out;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetTimeOutSetting)) {
            return false;
        }
        NetTimeOutSetting netTimeOutSetting = (NetTimeOutSetting) obj;
        if (equals((Object) this.connnect_time_out, (Object) netTimeOutSetting.connnect_time_out) && equals((Object) this.handshake_time_out, (Object) netTimeOutSetting.handshake_time_out) && equals((Object) this.init_time_out, (Object) netTimeOutSetting.init_time_out) && equals((Object) this.status_time_out, (Object) netTimeOutSetting.status_time_out)) {
            return true;
        }
        return false;
    }

    /**
     * Tags outside 1 to 4 are ignored. A non-Integer value throws ClassCastException at the cast,
     * and fields filled by earlier calls keep their values.
     */
    public final NetTimeOutSetting fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.connnect_time_out = (Integer) obj;
                break;
            case 2:
                this.handshake_time_out = (Integer) obj;
                break;
            case 3:
                this.init_time_out = (Integer) obj;
                break;
            case 4:
                this.status_time_out = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // A cached zero is treated as absent and recomputed each time. Once a nonzero hash is
        // cached, later field changes do not alter the returned value.
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        if (this.connnect_time_out != null) {
            hashCode = this.connnect_time_out.hashCode();
        } else {
            hashCode = 0;
        }
        // With only connnect_time_out set to 2, the running value is 2, then 74, then 2738. The
        // null status field adds 0, giving 2738.
        hashCode = (37 * hashCode) + (this.handshake_time_out != null ? this.handshake_time_out.hashCode() : 0);
        hashCode = (37 * hashCode) + (this.init_time_out != null ? this.init_time_out.hashCode() : 0);
        if (this.status_time_out != null) {
            i = this.status_time_out.hashCode();
        }
        i2 = hashCode + i;
        this.hashCode = i2;
        return i2;
    }
}
