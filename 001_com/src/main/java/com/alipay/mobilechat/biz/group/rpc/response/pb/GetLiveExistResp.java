/*
 * Holds the reply that reports whether a group live stream exists, as a Wire protobuf message.
 * Beside the common success, code and description fields it carries five strings: status, replay
 * URL, encryption type, secret and replay file info. fillTagValue writes one of the eight fields
 * per tag, the copy constructor duplicates them by reference, and equals and hashCode combine all
 * eight. The hash is cached in the inherited hashCode field after its first non-zero computation.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 群直播是否存在返回
 */
public final class GetLiveExistResp extends Message {

    /**
     * Each DEFAULT_ value is a constant only; instance fields start null and are not filled from
     * these.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_STATUS = "";
    public static final String DEFAULT_VODURL = "";
    public static final String DEFAULT_ENCRYPT = "";
    public static final String DEFAULT_SECRET = "";
    public static final String DEFAULT_REPLAYFILES = "";
    /**
     * Declared out of numeric order, but the values run 1 to 8 without gaps, and fillTagValue
     * lists them in numeric order.
     */
    public static final int TAG_ENCRYPT = 6;
    public static final int TAG_REPLAYFILES = 8;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SECRET = 7;
    public static final int TAG_STATUS = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_VODURL = 5;
    /**
     * 是否成功
     */
    @ProtoField(tag = TAG_SUCCESS, type = Message.Datatype.BOOL)
    public Boolean success;
    /**
     * 返回结果码
     */
    @ProtoField(tag = TAG_RESULTCODE, type = Message.Datatype.INT32)
    public Integer resultCode;
    /**
     * 自定义的错误文本
     */
    @ProtoField(tag = TAG_RESULTDESC, type = Message.Datatype.STRING)
    public String resultDesc;
    /**
     * 直播状态
     */
    @ProtoField(tag = TAG_STATUS, type = Message.Datatype.STRING)
    public String status;
    /**
     * 回放视频地址
     */
    @ProtoField(tag = TAG_VODURL, type = Message.Datatype.STRING)
    public String vodUrl;
    /**
     * 加密类型
     */
    @ProtoField(tag = TAG_ENCRYPT, type = Message.Datatype.STRING)
    public String encrypt;
    /**
     * 密钥信息
     */
    @ProtoField(tag = TAG_SECRET, type = Message.Datatype.STRING)
    public String secret;
    /**
     * 回放文件信息
     */
    @ProtoField(tag = TAG_REPLAYFILES, type = Message.Datatype.STRING)
    public String replayFiles;

    public GetLiveExistResp() {
    }

    /**
     * A null argument leaves every field null. All eight fields are immutable Boolean, Integer or
     * String references, so assigning them directly gives both objects the same values.
     */
    public GetLiveExistResp(GetLiveExistResp builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.status = builder.status;
        this.vodUrl = builder.vodUrl;
        this.encrypt = builder.encrypt;
        this.secret = builder.secret;
        this.replayFiles = builder.replayFiles;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }


        if (!(object instanceof GetLiveExistResp)) {
            return false;
        }
        GetLiveExistResp other = (GetLiveExistResp) object;
        // The secret and every other string field take part in equality, so two replies differing
        // only in secret are unequal.
        return (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.status, other.status)) && (equals(this.vodUrl, other.vodUrl)) && (equals(this.encrypt, other.encrypt)) && (equals(this.secret, other.secret)) && (equals(this.replayFiles, other.replayFiles));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Every null field adds 0, so an instance with no fields set hashes to 0 and is recomputed
        // on each call. Otherwise the first result is stored and is not refreshed when a public
        // field is later reassigned.
        return hashCode != 0 ? hashCode : (this.hashCode = (((((((this.success != null ? this.success.hashCode() : 0) * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37 + (this.status != null ? this.status.hashCode() : 0)) * 37 + (this.vodUrl != null ? this.vodUrl.hashCode() : 0)) * 37 + (this.encrypt != null ? this.encrypt.hashCode() : 0)) * 37 + (this.secret != null ? this.secret.hashCode() : 0)) * 37 + (this.replayFiles != null ? this.replayFiles.hashCode() : 0));
    }

    /**
     * Tags 4 to 8 all take String values; passing any other type throws ClassCastException at the
     * cast. A tag outside 1 to 8 leaves the instance untouched, and this is returned.
     */
    public final GetLiveExistResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = ((Boolean) value);
                break;
            case 2:
                this.resultCode = ((Integer) value);
                break;
            case 3:
                this.resultDesc = ((String) value);
                break;
            case 4:
                this.status = ((String) value);
                break;
            case 5:
                this.vodUrl = ((String) value);
                break;
            case 6:
                this.encrypt = ((String) value);
                break;
            case 7:
                this.secret = ((String) value);
                break;
            case 8:
                this.replayFiles = ((String) value);
        }

        return this;
    }
}
