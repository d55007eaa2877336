/*
 * Response message that pairs a base response (tag 1) with a repeated list of PBAppBaseInfo
 * entries (tag 2). It is filled by the copy constructor or by fillTagValue. equals and hashCode
 * walk the same fields in tag order, and the inherited hashCode field caches the hash after its
 * first computation.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAppBaseInfoRes extends Message {
    public static final List<PBAppBaseInfo> DEFAULT_APPBASEINFOS = Collections.emptyList();
    public static final int TAG_APPBASEINFOS = 2;
    public static final int TAG_BASE = 1;
    @ProtoField(label = Message.Label.REPEATED, tag = 2)
    public List<PBAppBaseInfo> appBaseInfos;
    @ProtoField(tag = 1)
    public PBBaseRes base;

    public PBAppBaseInfoRes() {
    }

    /**
     * With a null source both fields stay null. The base response object is shared by reference,
     * and the list goes through the inherited copyOf helper.
     */
    public PBAppBaseInfoRes(PBAppBaseInfoRes source) {
        super();
        if (source == null) {
            return;
        }
        this.base = source.base;
        this.appBaseInfos = copyOf(source.appBaseInfos);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof PBAppBaseInfoRes)) {
                return false;
            }
            PBAppBaseInfoRes that = (PBAppBaseInfoRes) other;
            if (!equals(this.base, that.base) || !equals(this.appBaseInfos, that.appBaseInfos)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The value is cast to the field's type, so a mismatched object throws ClassCastException.
     * Unknown tags are ignored, and this is returned for chaining.
     */
    public final PBAppBaseInfoRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.base = (PBBaseRes) value;
                break;
            case 2:
                this.appBaseInfos = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // The cache is checked against zero, so a message whose real hash is 0 recomputes it on
        // every call. Writes made after the first call leave the stale value in place.
        if (result == 0) {
            PBBaseRes baseValue = this.base;
            int hashCode = (baseValue != null ? baseValue.hashCode() : 0) * 37;
            List<PBAppBaseInfo> list = this.appBaseInfos;
            // A null list counts as 1, the same value an empty list hashes to. With base null,
            // both cases give 1.
            result = hashCode + (list != null ? list.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
