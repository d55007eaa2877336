/*
 * Carries six optional request fields as a Wire protobuf message: a last query time, a nested
 * location message, a refresh mode, an extra string, a version and an OS type, under tags 1 to 6.
 * Like its sibling messages, it is filled by the copy constructor or per tag through fillTagValue.
 * Equals checks all six fields in tag order. HashCode folds them in the same order and caches the
 * result, so fill every field before the hash is first read.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req;

import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean.CFLocationInfoPB;
import com.squareup.wire.Message;

/**
 *
 * 请求最新feed
 *
 */
public final class FetchLatestReq extends Message {
    /**
     * None of these defaults are applied by the constructors; fields start as null.
     */
    public static final Long DEFAULT_LASTQUERYTIME = 0L;
    public static final Long DEFAULT_VERSION = 0L;
    public static final String DEFAULT_OSTYPE = "";
    public static final String DEFAULT_REFRESHMODE = "";
    public static final String DEFAULT_EXT = "";
    /**
     * Declaration order of the fields differs from tag order, but equals, hashCode and the copy
     * constructor all follow tag order.
     */
    public static final int TAG_LASTQUERYTIME = 1;
    public static final int TAG_LOCATIONINFO = 2;
    public static final int TAG_REFRESHMODE = 3;
    public static final int TAG_EXT = 4;
    public static final int TAG_VERSION = 5;
    public static final int TAG_OSTYPE = 6;
    public Long lastQueryTime;
    /**
     * Equality of this field depends on the nested message's own equals.
     */
    public CFLocationInfoPB locationInfo;
    public Long version;
    public String osType;
    public String refreshMode;
    public String ext;

    public FetchLatestReq() {
    }

    /**
     * The nested locationInfo is shared with the source rather than copied, so changing it affects
     * both requests.
     */
    public FetchLatestReq(FetchLatestReq fetchLatestReq) {
        super();
        if (fetchLatestReq != null) {
            this.lastQueryTime = fetchLatestReq.lastQueryTime;
            this.locationInfo = fetchLatestReq.locationInfo;
            this.refreshMode = fetchLatestReq.refreshMode;
            this.ext = fetchLatestReq.ext;
            this.version = fetchLatestReq.version;
            this.osType = fetchLatestReq.osType;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchLatestReq)) {
            return false;
        }
        FetchLatestReq fetchLatestReq = (FetchLatestReq) obj;
        // Checks fields in tag order and stops at the first one that differs; osType is compared
        // last.
        if (equals(this.lastQueryTime, fetchLatestReq.lastQueryTime) && equals(this.locationInfo, fetchLatestReq.locationInfo) && equals(this.refreshMode, fetchLatestReq.refreshMode) && equals(this.ext, fetchLatestReq.ext) && equals(this.version, fetchLatestReq.version)) {
            z = equals(this.osType, fetchLatestReq.osType);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Tags 1 and 5 require Long, so passing an Integer there throws ClassCastException even when
     * the number fits; unknown tags are ignored.
     */
    public final FetchLatestReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.lastQueryTime = (Long) obj;
                break;
            case 2:
                this.locationInfo = (CFLocationInfoPB) obj;
                break;
            case 3:
                this.refreshMode = (String) obj;
                break;
            case 4:
                this.ext = (String) obj;
                break;
            case 5:
                this.version = (Long) obj;
                break;
            case 6:
                this.osType = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // A nonzero cached value is returned without looking at the fields again.
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        int i = 0;
        int hashCode3;
        // With only lastQueryTime = 1 and version = 2 set, the fold h = h*37 + next gives 1, 37,
        // 1369, 50653, 1874163 and finally 69344031; larger values wrap silently in int
        // arithmetic.
        if (this.lastQueryTime != null) {
            hashCode2 = this.lastQueryTime.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode3 = hashCode2 * 37;
        if (this.locationInfo != null) {
            hashCode2 = this.locationInfo.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode3 = (hashCode2 + hashCode3) * 37;
        if (this.refreshMode != null) {
            hashCode2 = this.refreshMode.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode3) * 37;
        if (this.ext != null) {
            hashCode3 = this.ext.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode2 = (hashCode3 + hashCode2) * 37;
        if (this.version != null) {
            hashCode3 = this.version.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode3 = (hashCode3 + hashCode2) * 37;
        if (this.osType != null) {
            i = this.osType.hashCode();
        }
        hashCode = i + hashCode3;
        this.hashCode = hashCode;
        return hashCode;
    }
}
