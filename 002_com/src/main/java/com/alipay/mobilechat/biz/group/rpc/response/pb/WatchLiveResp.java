/*
 * Holds a Wire protobuf reply whose ten fields are each keyed by a TAG_ number. Callers can fill
 * it one field at a time through fillTagValue, which maps a tag to its field and casts the value.
 * The copy constructor duplicates another instance field by field. equals and hashCode both cover
 * all ten fields, and hashCode caches its result in the inherited hashCode field, so fields should
 * not be changed once the hash has been taken.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class WatchLiveResp extends Message {

    /**
     * Defaults for the scalar, string and list fields; liverInfo, a nested GroupUser, has none.
     */
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final List DEFAULT_WATCHERINFOS = Collections.emptyList();
    public static final Integer DEFAULT_WATCHERCOUNT = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_LIVEMEMO = "";
    public static final String DEFAULT_SECRET = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_WATCHURL = "";
    public static final String DEFAULT_ENCRYPT = "";
    /**
     * Each TAG_ value is the number fillTagValue switches on for the field of the same name; the
     * switch uses literal case labels, so changing a tag here without changing its case would put
     * them out of step.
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

    /**
     * Every field is public and starts null; only the copy constructor and fillTagValue assign
     * them in this class.
     */
    public String encrypt;

    public String livememo;

    public GroupUser liverInfo;

    public Integer resultCode;

    public String resultDesc;

    public String secret;

    public Boolean success;

    public String watchUrl;

    public Integer watcherCount;

    public List watcherInfos;

    public WatchLiveResp() {

    }

    /**
     * A null source leaves every field null; otherwise watcherInfos goes through copyOf while the
     * other nine, including the GroupUser liverInfo, are assigned by reference.
     */
    public WatchLiveResp(WatchLiveResp watchLiveResp) {
        super();
        if (watchLiveResp == null) {
            return;
        }
        this.success = watchLiveResp.success;
        this.resultCode = watchLiveResp.resultCode;
        this.resultDesc = watchLiveResp.resultDesc;
        this.watchUrl = watchLiveResp.watchUrl;
        this.liverInfo = watchLiveResp.liverInfo;
        this.watcherInfos = copyOf(watchLiveResp.watcherInfos);
        this.watcherCount = watchLiveResp.watcherCount;
        this.livememo = watchLiveResp.livememo;
        this.encrypt = watchLiveResp.encrypt;
        this.secret = watchLiveResp.secret;
    }

    /**
     * Stores obj in the field for tag i and returns this for chaining; an unknown tag is ignored,
     * and a value of the wrong type throws ClassCastException at the cast.
     */
    public final WatchLiveResp fillTagValue(int i, Object obj) {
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
            case 4:
                this.watchUrl = (String) obj;
                break;
            case 5:
                this.liverInfo = (GroupUser) obj;
                break;
            case 6:
                this.watcherInfos = immutableCopyOf((List) obj);
                break;
            case 7:
                this.watcherCount = (Integer) obj;
                break;
            case 8:
                this.livememo = (String) obj;
                break;
            case 9:
                this.encrypt = (String) obj;
                break;
            case 10:
                this.secret = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Compares the same ten fields, in the same order, that hashCode combines.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WatchLiveResp)) {
            return false;
        }
        WatchLiveResp watchLiveResp = (WatchLiveResp) obj;
        return equals(this.success, watchLiveResp.success) && equals(this.resultCode, watchLiveResp.resultCode) && equals(this.resultDesc, watchLiveResp.resultDesc) && equals(this.watchUrl, watchLiveResp.watchUrl) && equals(this.liverInfo, watchLiveResp.liverInfo) && equals(this.watcherInfos, watchLiveResp.watcherInfos) && equals(this.watcherCount, watchLiveResp.watcherCount) && equals(this.livememo, watchLiveResp.livememo) && equals(this.encrypt, watchLiveResp.encrypt) && equals(this.secret, watchLiveResp.secret);
    }

    /**
     * Zero in the cached field means "not yet computed", so a hash that is truly 0 would be
     * recomputed on every call. Null fields add 0, except a null watcherInfos adds 1, and int
     * overflow wraps silently. With every field null the result is 1, then 37, 1369, 50653, and
     * after the final *37 it is 1874161.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int i2 = 0;
            int hashCode = (((((((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.watchUrl != null ? this.watchUrl.hashCode() : 0)) * 37) + (this.liverInfo != null ? this.liverInfo.hashCode() : 0)) * 37) + (this.watcherInfos != null ? this.watcherInfos.hashCode() : 1)) * 37) + (this.watcherCount != null ? this.watcherCount.hashCode() : 0)) * 37) + (this.livememo != null ? this.livememo.hashCode() : 0)) * 37) + (this.encrypt != null ? this.encrypt.hashCode() : 0)) * 37;
            if (this.secret != null) {
                i2 = this.secret.hashCode();
            }
            i = hashCode + i2;
            this.hashCode = i;
        }
        return i;
    }
}
