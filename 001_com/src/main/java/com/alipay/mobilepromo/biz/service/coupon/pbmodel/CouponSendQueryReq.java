/*
 * Carries a send-query request as a Wire message with one string field, bizUniqueId, under tag 1.
 * It can be built empty, copied from another instance, or filled by tag. The hash is cached in the
 * inherited hashCode field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 发券查询请求
 *
 */
public final class CouponSendQueryReq extends Message {
    /**
     * This default is never assigned, so bizUniqueId starts null.
     */
    public static final String DEFAULT_BIZUNIQUEID = "";
    public static final int TAG_BIZUNIQUEID = 1;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String bizUniqueId;

    public CouponSendQueryReq(){

    }

    /**
     * A null source gives an empty request; otherwise the id reference is copied.
     */
    public CouponSendQueryReq(CouponSendQueryReq builder) {
        super();
        if (builder == null) {
            return;
        }

        this.bizUniqueId = builder.bizUniqueId;
    }

    @Override
    public final boolean equals(Object obj) {
        if( obj == this){
            return true;
        }

        if( !(obj instanceof CouponSendQueryReq)){
            return false;
        }

        CouponSendQueryReq other = (CouponSendQueryReq)obj;
        return equals(bizUniqueId, other.bizUniqueId);
    }

    /**
     * Returns the cached value when it is nonzero; otherwise the hash is just the id's hash, or 0
     * when the id is null.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if( result != 0) {
            return result;
        }

        result = bizUniqueId != null ? bizUniqueId.hashCode() : 0;
        this.hashCode = result;
        return result;
    }

    /**
     * Only tag 1 is stored; other tags are ignored, and a value that is not a String throws
     * ClassCastException.
     */
    public final CouponSendQueryReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1: {
                bizUniqueId = (String) value;
                break;
            }
        }
        return this;
    }
}
