/*
 * Carries the reply to a watch-live request as a Wire protobuf message: an outcome given by a
 * success flag, code and description, plus the stream and its participants as GroupUser values,
 * one of them in a repeated list. Decoding fills an instance tag by tag through fillTagValue, and
 * the copy constructor clones one field by field. equals and hashCode cover the same ten fields in
 * tag order, and the computed hash is kept in the inherited hashCode field so later calls skip the
 * work.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class WatchLiveResp extends Message {
    public static final String DEFAULT_ENCRYPT = "";
    public static final String DEFAULT_LIVEMEMO = "";
    /**
     * These are protobuf defaults only; the fields start as null, so code reading success or
     * resultCode must allow for null instead of assuming false or 0.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_SECRET = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Integer DEFAULT_WATCHERCOUNT = Integer.valueOf(0);
    public static final List<GroupUser> DEFAULT_WATCHERINFOS = Collections.emptyList();
    public static final String DEFAULT_WATCHURL = "";
    /**
     * Each tag constant must agree with its field's ProtoField tag and with the case labels in
     * fillTagValue; changing one alone sends values to the wrong field.
     */
    public static final int TAG_ENCRYPT = 9;
    public static final int TAG_LIVEMEMO = 8;
    public static final int TAG_LIVERINFO = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SECRET = 10;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_WATCHERCOUNT = 7;
    public static final int TAG_WATCHERINFOS = 6;
    public static final int TAG_WATCHURL = 4;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String encrypt;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String livememo;
    @ProtoField(tag = 5)
    public GroupUser liverInfo;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String secret;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String watchUrl;
    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer watcherCount;
    /**
     * A repeated field decoded through fillTagValue is stored as immutableCopyOf of the incoming
     * list, so the stored list is not the caller's list.
     */
    @ProtoField(label = Label.REPEATED, tag = 6)
    public List<GroupUser> watcherInfos;

    public WatchLiveResp() {
    }

    /**
     * A null argument leaves every field null. liverInfo is shared by reference with the source
     * message, while watcherInfos goes through the inherited copyOf helper.
     */
    public WatchLiveResp(WatchLiveResp message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.watchUrl = message.watchUrl;
            this.liverInfo = message.liverInfo;
            this.watcherInfos = copyOf(message.watcherInfos);
            this.watcherCount = message.watcherCount;
            this.livememo = message.livememo;
            this.encrypt = message.encrypt;
            this.secret = message.secret;
        }
    }

    /**
     * Tags 1 to 10 each set one field, and any other tag is ignored. A value of the wrong type
     * throws ClassCastException, for example an Integer passed with tag 3. Tag 6 takes a raw List
     * and keeps an immutable copy of it. Returns this for chaining.
     */
    public final WatchLiveResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (Integer) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.watchUrl = (String) value;
                break;
            case 5:
                this.liverInfo = (GroupUser) value;
                break;
            case 6:
                this.watcherInfos = immutableCopyOf((List) value);
                break;
            case 7:
                this.watcherCount = (Integer) value;
                break;
            case 8:
                this.livememo = (String) value;
                break;
            case 9:
                this.encrypt = (String) value;
                break;
            case 10:
                this.secret = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof WatchLiveResp)) {
            return false;
        }
        WatchLiveResp o = (WatchLiveResp) other;
        // Fields are compared with the inherited null-tolerant helper; liverInfo and watcherInfos
        // fall back on GroupUser's own equals.
        if (equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.watchUrl, o.watchUrl) && equals(this.liverInfo, o.liverInfo) && equals(this.watcherInfos, o.watcherInfos) && equals(this.watcherCount, o.watcherCount) && equals(this.livememo, o.livememo) && equals(this.encrypt, o.encrypt)) {
            return equals(this.secret, o.secret);
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        int result = hashCode;
        // Zero marks an uncached hash, and a result that happens to be 0 is recomputed on every
        // call. Fields assigned after the first call do not change the cached value.
        if (hashCode == 0) {
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            int hashCode6;
            int hashCode7;
            int hashCode8;
            int hashCode9;
            int hashCode10;
            int i = 0;
            if (this.success != null) {
                hashCode2 = this.success.hashCode();
            } else {
                hashCode2 = 0;
            }
            if (this.resultCode != null) {
                hashCode3 = this.resultCode.hashCode();
            } else {
                hashCode3 = 0;
            }
            if (this.resultDesc != null) {
                hashCode4 = this.resultDesc.hashCode();
            } else {
                hashCode4 = 0;
            }
            if (this.watchUrl != null) {
                hashCode5 = this.watchUrl.hashCode();
            } else {
                hashCode5 = 0;
            }
            if (this.liverInfo != null) {
                hashCode6 = this.liverInfo.hashCode();
            } else {
                hashCode6 = 0;
            }
            if (this.watcherInfos != null) {
                hashCode7 = this.watcherInfos.hashCode();
            } else {
                // A null list contributes 1 rather than 0, the same value java.util.List gives for
                // an empty list. With every field null the fold yields 1 × 37^4 = 1874161, which
                // is non-zero and so is cached.
                hashCode7 = 1;
            }
            if (this.watcherCount != null) {
                hashCode8 = this.watcherCount.hashCode();
            } else {
                hashCode8 = 0;
            }
            if (this.livememo != null) {
                hashCode9 = this.livememo.hashCode();
            } else {
                hashCode9 = 0;
            }
            if (this.encrypt != null) {
                hashCode10 = this.encrypt.hashCode();
            } else {
                hashCode10 = 0;
            }
            if (this.secret != null) {
                i = this.secret.hashCode();
            }
            // Each step multiplies by 37 and adds the next field hash in tag order, from success
            // through secret, wrapping on int overflow.
            result = ((((((((hashCode2 * 37 + hashCode3) * 37 + hashCode4) * 37 + hashCode5) * 37 + hashCode6) * 37 + hashCode7) * 37 + hashCode8) * 37 + hashCode9) * 37 + hashCode10) * 37 + i;
            this.hashCode = result;
        }
        return result;
    }
}
