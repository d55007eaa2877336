package com.alipay.mobileapp.biz.rpc.mdap.vo.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One behaviour log sent to the log gateway by RPC: the product, device and network it came from
 * and the behaviour's ids and extra fields. Every field is an optional string.
 */
public final class UnifyCustomMdapReqPb extends Message {

    public static final int TAG_ALIPAYPRODUCTID = 1;
    public static final int TAG_ALIPAYPRODUCTVERSION = 2;
    public static final int TAG_APP_CHANNEL = 3;
    public static final int TAG_BEHAVIORTYPE = 4;
    public static final int TAG_DEVICE_MODEL = 5;
    public static final int TAG_EXINFO1 = 6;
    public static final int TAG_EXINFO2 = 7;
    public static final int TAG_EXINFO3 = 8;
    public static final int TAG_EXINFO4 = 9;
    public static final int TAG_INNER_VERSION = 10;
    public static final int TAG_IP = 11;
    public static final int TAG_LANGUAGE = 12;
    public static final int TAG_LBSLOCATION = 13;
    public static final int TAG_LOGTIME = 14;
    public static final int TAG_NETWORK = 15;
    public static final int TAG_OS_VERSION = 16;
    public static final int TAG_RESOLUTION = 17;
    public static final int TAG_SEED = 18;
    public static final int TAG_TCID = 19;
    public static final int TAG_USERID = 20;
    public static final int TAG_UTDID = 21;
    public static final int TAG_VIEWID = 22;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String alipayproductid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String alipayproductversion;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String app_channel;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String behaviortype;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String device_model;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String exinfo1;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String exinfo2;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String exinfo3;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String exinfo4;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String inner_version;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String ip;

    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String language;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String lbslocation;

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String logtime;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String network;

    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String os_version;

    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public String resolution;

    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public String seed;

    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public String tcid;

    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public String userid;

    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public String utdid;

    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public String viewid;

    public UnifyCustomMdapReqPb() {
    }

    public UnifyCustomMdapReqPb(UnifyCustomMdapReqPb other) {
        super();
        if (other == null) {
            return;
        }
        this.alipayproductid = other.alipayproductid;
        this.alipayproductversion = other.alipayproductversion;
        this.app_channel = other.app_channel;
        this.behaviortype = other.behaviortype;
        this.device_model = other.device_model;
        this.exinfo1 = other.exinfo1;
        this.exinfo2 = other.exinfo2;
        this.exinfo3 = other.exinfo3;
        this.exinfo4 = other.exinfo4;
        this.inner_version = other.inner_version;
        this.ip = other.ip;
        this.language = other.language;
        this.lbslocation = other.lbslocation;
        this.logtime = other.logtime;
        this.network = other.network;
        this.os_version = other.os_version;
        this.resolution = other.resolution;
        this.seed = other.seed;
        this.tcid = other.tcid;
        this.userid = other.userid;
        this.utdid = other.utdid;
        this.viewid = other.viewid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnifyCustomMdapReqPb)) {
            return false;
        }
        UnifyCustomMdapReqPb other = (UnifyCustomMdapReqPb) o;
        return equals(this.alipayproductid, other.alipayproductid)
                && equals(this.alipayproductversion, other.alipayproductversion)
                && equals(this.app_channel, other.app_channel)
                && equals(this.behaviortype, other.behaviortype)
                && equals(this.device_model, other.device_model)
                && equals(this.exinfo1, other.exinfo1)
                && equals(this.exinfo2, other.exinfo2)
                && equals(this.exinfo3, other.exinfo3)
                && equals(this.exinfo4, other.exinfo4)
                && equals(this.inner_version, other.inner_version)
                && equals(this.ip, other.ip)
                && equals(this.language, other.language)
                && equals(this.lbslocation, other.lbslocation)
                && equals(this.logtime, other.logtime)
                && equals(this.network, other.network)
                && equals(this.os_version, other.os_version)
                && equals(this.resolution, other.resolution)
                && equals(this.seed, other.seed)
                && equals(this.tcid, other.tcid)
                && equals(this.userid, other.userid)
                && equals(this.utdid, other.utdid)
                && equals(this.viewid, other.viewid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = 0;
        result = result * 37 + (this.alipayproductid != null ? this.alipayproductid.hashCode() : 0);
        result = result * 37 + (this.alipayproductversion != null ? this.alipayproductversion.hashCode() : 0);
        result = result * 37 + (this.app_channel != null ? this.app_channel.hashCode() : 0);
        result = result * 37 + (this.behaviortype != null ? this.behaviortype.hashCode() : 0);
        result = result * 37 + (this.device_model != null ? this.device_model.hashCode() : 0);
        result = result * 37 + (this.exinfo1 != null ? this.exinfo1.hashCode() : 0);
        result = result * 37 + (this.exinfo2 != null ? this.exinfo2.hashCode() : 0);
        result = result * 37 + (this.exinfo3 != null ? this.exinfo3.hashCode() : 0);
        result = result * 37 + (this.exinfo4 != null ? this.exinfo4.hashCode() : 0);
        result = result * 37 + (this.inner_version != null ? this.inner_version.hashCode() : 0);
        result = result * 37 + (this.ip != null ? this.ip.hashCode() : 0);
        result = result * 37 + (this.language != null ? this.language.hashCode() : 0);
        result = result * 37 + (this.lbslocation != null ? this.lbslocation.hashCode() : 0);
        result = result * 37 + (this.logtime != null ? this.logtime.hashCode() : 0);
        result = result * 37 + (this.network != null ? this.network.hashCode() : 0);
        result = result * 37 + (this.os_version != null ? this.os_version.hashCode() : 0);
        result = result * 37 + (this.resolution != null ? this.resolution.hashCode() : 0);
        result = result * 37 + (this.seed != null ? this.seed.hashCode() : 0);
        result = result * 37 + (this.tcid != null ? this.tcid.hashCode() : 0);
        result = result * 37 + (this.userid != null ? this.userid.hashCode() : 0);
        result = result * 37 + (this.utdid != null ? this.utdid.hashCode() : 0);
        result = result * 37 + (this.viewid != null ? this.viewid.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
