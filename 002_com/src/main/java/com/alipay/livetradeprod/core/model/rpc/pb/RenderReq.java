/*
 * Carries a trade number and an extension string as a two-field Wire request message. Its copying,
 * equality, cached hash and fillTagValue follow the same field-by-field pattern as its sibling
 * message classes.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

/**
 * 渲染请求
 *
 */
public final class RenderReq extends Message {

    public static final String DEFAULT_TRADENO = "";
    public static final String DEFAULT_EXTINFO = "";

    /** 订单号 **/
    public String tradeNo;

    /** 扩展参数 **/
    public String extInfo;

    public RenderReq() {

    }

    /**
     * A null that yields an empty request with both fields null rather than an exception.
     */
    public RenderReq( RenderReq that ) {
        super();
        if ( that != null ) {
            this.tradeNo = that.tradeNo;
            this.extInfo = that.extInfo;
        }

    }

    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this )
            return true;
        if ( !( obj instanceof RenderReq ) )
            return false;
        RenderReq that = (RenderReq) obj;
        return equals( this.tradeNo, that.tradeNo ) && equals( this.extInfo, that.extInfo );
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            // Worked example: tradeNo "a" (hash 97) with a null extInfo gives 97 * 37 + 0 = 3589,
            // which is then stored for later calls.
            hashCode = ( this.tradeNo != null ? this.tradeNo.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.extInfo != null ? this.extInfo.hashCode() : 0 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final int TAG_TRADENO = 1;
    public static final int TAG_EXTINFO = 2;

    /**
     * Only tags 1 and 2 assign a field; any other tag returns this unchanged.
     */
    public final RenderReq fillTagValue( int tag, Object value ) {
        switch ( tag ) {
        case TAG_TRADENO:
            tradeNo = (String) value;
            break;
        case TAG_EXTINFO:
            extInfo = (String) value;
            break;
        }
        return this;
    }
}
