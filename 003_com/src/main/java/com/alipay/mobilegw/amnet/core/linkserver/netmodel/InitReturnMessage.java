package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The link server's answer to the init request. result_code is an Actions value written as
 * text; the other fields are optional and stay null when absent.
 */
public final class InitReturnMessage extends Message {
    public static final int TAG_CLIENT_IP = 10;
    public static final int TAG_INIT_INCR_SWITCH = 4;
    public static final int TAG_LATEST_ZSTD_DICTIONARY_ID = 11;
    public static final int TAG_MEMO = 6;
    public static final int TAG_MMTPDID = 7;
    public static final int TAG_MTAG = 8;
    public static final int TAG_NOTIFYLOGINOUT = 9;
    public static final int TAG_OPEN_COMPENSATE = 5;
    public static final int TAG_OVER_LIMIT_INTERVAL = 2;
    public static final int TAG_RESULT_CODE = 1;
    public static final int TAG_UPSEQ_START = 3;
    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public Integer client_ip;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer init_incr_switch;
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String latest_zstd_dictionary_id;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String memo;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String mmtpDid;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String mtag;
    @ProtoField(tag = 9, type = Message.Datatype.BOOL)
    public Boolean notifyLoginOut;
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public Boolean open_compensate;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer over_limit_interval;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String result_code;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public Long upseq_start;

    public InitReturnMessage() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InitReturnMessage)) {
            return false;
        }
        InitReturnMessage other = (InitReturnMessage) obj;
        return equals((Object) this.result_code, (Object) other.result_code) && equals((Object) this.over_limit_interval, (Object) other.over_limit_interval) && equals((Object) this.upseq_start, (Object) other.upseq_start) && equals((Object) this.init_incr_switch, (Object) other.init_incr_switch) && equals((Object) this.open_compensate, (Object) other.open_compensate) && equals((Object) this.memo, (Object) other.memo) && equals((Object) this.mmtpDid, (Object) other.mmtpDid) && equals((Object) this.mtag, (Object) other.mtag) && equals((Object) this.notifyLoginOut, (Object) other.notifyLoginOut) && equals((Object) this.client_ip, (Object) other.client_ip) && equals((Object) this.latest_zstd_dictionary_id, (Object) other.latest_zstd_dictionary_id);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        i = 0;
        i = (37 * i) + (this.result_code != null ? this.result_code.hashCode() : 0);
        i = (37 * i) + (this.over_limit_interval != null ? this.over_limit_interval.hashCode() : 0);
        i = (37 * i) + (this.upseq_start != null ? this.upseq_start.hashCode() : 0);
        i = (37 * i) + (this.init_incr_switch != null ? this.init_incr_switch.hashCode() : 0);
        i = (37 * i) + (this.open_compensate != null ? this.open_compensate.hashCode() : 0);
        i = (37 * i) + (this.memo != null ? this.memo.hashCode() : 0);
        i = (37 * i) + (this.mmtpDid != null ? this.mmtpDid.hashCode() : 0);
        i = (37 * i) + (this.mtag != null ? this.mtag.hashCode() : 0);
        i = (37 * i) + (this.notifyLoginOut != null ? this.notifyLoginOut.hashCode() : 0);
        i = (37 * i) + (this.client_ip != null ? this.client_ip.hashCode() : 0);
        i = (37 * i) + (this.latest_zstd_dictionary_id != null ? this.latest_zstd_dictionary_id.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
