/*
 * Carries the request to initialise spaces as a Wire message with one optional field, extInfo at
 * tag 1, which is set directly, copied from another request or filled through fillTagValue. equals
 * and the cached hashCode depend only on that field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 初始化位点请求
 */
public final class SpaceInitReqPB extends Message {

    public static final int TAG_EXTINFO = 1;
    /**
     * 扩展字段
     */
    @ProtoField(tag = 1)
    public MapStringString extInfo;

    public SpaceInitReqPB() {
    }

    /**
     * A null source leaves extInfo null; otherwise the new request shares the same MapStringString
     * object as the source.
     */
    public SpaceInitReqPB(SpaceInitReqPB spaceInitReqPB) {
        super();
        if (spaceInitReqPB == null) {
            return;
        }
        this.extInfo = spaceInitReqPB.extInfo;
    }

    /**
     * Tag 1 sets extInfo; any other tag is ignored, and the instance is returned either way.
     */
    public final SpaceInitReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1: {
                this.extInfo = (MapStringString) value;
                break;
            }
        }
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpaceInitReqPB)) {
            return false;
        }

        SpaceInitReqPB other = (SpaceInitReqPB) o;
        return equals(extInfo, other.extInfo);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // With extInfo null the hash is 0, which is also the "not yet computed" marker, so an
            // empty request recomputes its hash on every call.
            hashCode = extInfo != null ? extInfo.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
