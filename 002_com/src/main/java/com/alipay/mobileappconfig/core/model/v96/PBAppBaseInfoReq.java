/*
 * Wire message asking for apps' base info: a PBBaseReq header at tag 1 and a list of app ids at
 * tag 2, with the same copy, fill, equals and cached-hash pattern.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBAppBaseInfoReq extends Message {
    public static final List DEFAULT_APPIDS = Collections.emptyList();
    public static final int TAG_APPIDS = 2;
    public static final int TAG_BASE = 1;
    public List appIds;
    public PBBaseReq base;

    public PBAppBaseInfoReq() {
    }

    /**
     * base is assigned directly, so the copy shares that header object with the source, while
     * appIds passes through copyOf.
     */
    public PBAppBaseInfoReq(PBAppBaseInfoReq req) {
        super();
        if (req != null) {
            this.base = req.base;
            this.appIds = copyOf(req.appIds);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBAppBaseInfoReq)) {
            return false;
        }
        PBAppBaseInfoReq other = (PBAppBaseInfoReq) obj;
        return equals(this.base, other.base) && equals(this.appIds, other.appIds);
    }

    /**
     * Tag 1 sets base and tag 2 stores the list through immutableCopyOf. Other tags are ignored,
     * and the receiver is returned.
     */
    public final PBAppBaseInfoReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.base = (PBBaseReq) obj;
                break;
            case 2:
                this.appIds = immutableCopyOf((List) obj);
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
        // A null appIds contributes 1, not 0: with both fields null the hash is 0 * 37 + 1 = 1, so
        // that message stays cached instead of being recomputed.
        int result = ((this.base != null ? this.base.hashCode() : 0) * 37) + (this.appIds != null ? this.appIds.hashCode() : 1);
        this.hashCode = result;
        return result;
    }
}
