package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

/**
 * Carries the reply to a live existence check as a Wire protobuf message with eight optional
 * fields keyed by tag numbers 1 to 8: a success flag, a result code and description, and five
 * strings (status, vodUrl, encrypt, secret, replayFiles). fillTagValue sets one field per tag, and
 * the copy constructor, equals and hashCode all walk the fields in tag order. hashCode caches a
 * nonzero result in the inherited hashCode field, so fields should stay fixed after the first
 * call.
 */
public final class GetLiveExistResp extends Message {
    /**
     * None of the DEFAULT_ constants are assigned by the constructors, so fields stay null until
     * set.
     */
    public static final String DEFAULT_ENCRYPT = "";

    public static final String DEFAULT_REPLAYFILES = "";

    public static final Integer DEFAULT_RESULTCODE = 0;

    public static final String DEFAULT_RESULTDESC = "";

    public static final String DEFAULT_SECRET = "";

    public static final String DEFAULT_STATUS = "";

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_VODURL = "";
    /**
     * The tag numbers, not the alphabetical field order, fix the order used by the copy
     * constructor, equals and hashCode.
     */
    public static final int TAG_ENCRYPT = 6;

    public static final int TAG_REPLAYFILES = 8;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SECRET = 7;
    public static final int TAG_STATUS = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_VODURL = 5;
    public String encrypt;
    public String replayFiles;
    public Integer resultCode;
    public String resultDesc;
    public String secret;
    public String status;
    public Boolean success;
    public String vodUrl;

    public GetLiveExistResp() {

    }

    /**
     * A null source leaves every field null. Otherwise all eight values are assigned directly,
     * since Boolean, Integer and String are immutable.
     */
    public GetLiveExistResp(GetLiveExistResp getLiveExistResp) {
        super();
        if (getLiveExistResp != null) {
            this.success = getLiveExistResp.success;
            this.resultCode = getLiveExistResp.resultCode;
            this.resultDesc = getLiveExistResp.resultDesc;
            this.status = getLiveExistResp.status;
            this.vodUrl = getLiveExistResp.vodUrl;
            this.encrypt = getLiveExistResp.encrypt;
            this.secret = getLiveExistResp.secret;
            this.replayFiles = getLiveExistResp.replayFiles;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetLiveExistResp)) {
            return false;
        }
        GetLiveExistResp getLiveExistResp = (GetLiveExistResp) obj;
        // Every one of the eight fields must match through the inherited equals helper for the
        // messages to count as equal.
        if (!equals(this.success, getLiveExistResp.success) || !equals(this.resultCode, getLiveExistResp.resultCode) || !equals(this.resultDesc, getLiveExistResp.resultDesc) || !equals(this.status, getLiveExistResp.status) || !equals(this.vodUrl, getLiveExistResp.vodUrl) || !equals(this.encrypt, getLiveExistResp.encrypt) || !equals(this.secret, getLiveExistResp.secret) || !equals(this.replayFiles, getLiveExistResp.replayFiles)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field for tag i and returns this for chaining. Tags outside 1 to 8 are ignored, and
     * a value of the wrong type throws ClassCastException.
     */
    public final GetLiveExistResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case TAG_STATUS /*4*/:
                this.status = (String) obj;
                break;
            case 5:
                this.vodUrl = (String) obj;
                break;
            case TAG_ENCRYPT /*6*/:
                this.encrypt = (String) obj;
                break;
            case 7:
                this.secret = (String) obj;
                break;
            case 8:
                this.replayFiles = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not yet computed; a message whose hash really is 0 recomputes it on
        // each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Absent fields add 0, so a message with only replayFiles set hashes to
        // replayFiles.hashCode(). One with resultCode 0 and every other field null hashes to 0 and
        // is never cached. Because of the multiplication, the earlier tags carry the largest
        // factors of 37.
        i = this.success != null ? this.success.hashCode() : 0;
        i = (i * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        i = (i * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        i = (i * 37) + (this.status != null ? this.status.hashCode() : 0);
        i = (i * 37) + (this.vodUrl != null ? this.vodUrl.hashCode() : 0);
        i = (i * 37) + (this.encrypt != null ? this.encrypt.hashCode() : 0);
        i = (i * 37) + (this.secret != null ? this.secret.hashCode() : 0);
        i = (i * 37) + (this.replayFiles != null ? this.replayFiles.hashCode() : 0);
        // Stored for reuse and never refreshed when a field changes afterwards.
        this.hashCode = i;
        return i;
    }
}
