/*
 * Wire protobuf request with a single string field, source, on tag 6. The copy constructor,
 * equality, hash and fillTagValue all read or write only that field, and a null builder leaves a
 * blank instance.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 首页动态信息查询RPC请求参数
 * 
 */
public final class WealthInfoDynamicReq extends Message {

    public static final int TAG_SOURCE = 6;

    public static final String DEFAULT_SOURCE = "";

    /**
     * 来源
     **/
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String source;

    public WealthInfoDynamicReq() {
    }

    public WealthInfoDynamicReq(WealthInfoDynamicReq builder) {
        super();
        if (builder == null) {
            return;
        }
        this.source = builder.source;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A null source hashes to 0, which is also the not-yet-computed marker, so that case is
        // recomputed on each call; otherwise the String hash is cached in the inherited hashCode
        // field.
        return result != 0 ? result : (hashCode = source != null ? source.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WealthInfoDynamicReq)) {
            return false;
        }
        WealthInfoDynamicReq oWealthInfoDynamicReq = (WealthInfoDynamicReq) o;
        return equals(source, oWealthInfoDynamicReq.source);
    }

    public final WealthInfoDynamicReq fillTagValue(final int tag, final Object value$) {
        switch (tag) {
            case TAG_SOURCE:
                this.source = (String) value$;
                break;
            default:
                break;
        }

        return this;
    }

}
