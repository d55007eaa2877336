/*
 * Wire message answering a base-info request: a PBBaseRes header at tag 1 and a list of app
 * records at tag 2, following the same copy, fill, equals and cached-hash pattern.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBAppBaseInfoRes extends Message {
    public static final List DEFAULT_APPBASEINFOS = Collections.emptyList();
    public static final int TAG_APPBASEINFOS = 2;
    public static final int TAG_BASE = 1;
    public List appBaseInfos;
    public PBBaseRes base;

    public PBAppBaseInfoRes() {
    }

    /**
     * base is assigned directly, so the copy shares that header with the source, while
     * appBaseInfos passes through copyOf.
     */
    public PBAppBaseInfoRes(PBAppBaseInfoRes res) {
        super();
        if (res != null) {
            this.base = res.base;
            this.appBaseInfos = copyOf(res.appBaseInfos);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBAppBaseInfoRes)) {
            return false;
        }
        PBAppBaseInfoRes other = (PBAppBaseInfoRes) obj;
        return equals(this.base, other.base) && equals(this.appBaseInfos, other.appBaseInfos);
    }

    /**
     * Tag 1 sets base and tag 2 stores the list through immutableCopyOf, so a non-List value
     * throws ClassCastException. Any other tag is ignored, and the receiver is returned for
     * chaining.
     */
    public final PBAppBaseInfoRes fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.base = (PBBaseRes) obj;
                break;
            case 2:
                this.appBaseInfos = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null list adds 1 rather than 0, so with base and list both null the hash is 0 * 37 + 1
        // = 1, a nonzero value that stays cached.
        int result = ((this.base != null ? this.base.hashCode() : 0) * 37) + (this.appBaseInfos != null ? this.appBaseInfos.hashCode() : 1);
        this.hashCode = result;
        return result;
    }
}
