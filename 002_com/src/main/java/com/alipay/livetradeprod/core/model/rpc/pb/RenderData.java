/*
 * Wraps a render action name and its data string as a two-field Wire message. The class offers
 * copy construction, field-wise equality, a cached hash and tag-based filling, all following the
 * same pattern as the other messages here.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

/**
 * 
 * 渲染data
 *
 */
public final class RenderData extends Message {

    public static final String DEFAULT_RENDERACTION = "";
    public static final String DEFAULT_DATA = "";

    /** 渲染action类型 **/
    public String renderAction;

    /** 渲染数据 **/
    public String data;

    public RenderData() {
    }

    public RenderData( RenderData that ) {
        super();
        if ( that != null ) {
            this.renderAction = that.renderAction;
            this.data = that.data;
        }

    }

    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this )
            return true;
        if ( !( obj instanceof RenderData ) )
            return false;
        RenderData that = (RenderData) obj;
        // Equal only when both renderAction and data match. A non-RenderData or null obj returns
        // false first.
        return equals( this.renderAction, that.renderAction ) && equals( this.data, that.data );
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            // The result is renderActionHash * 37 + dataHash, with nulls as 0. Both fields null
            // gives 0, which is never kept as a cached value, so it is recomputed on every call.
            hashCode = ( this.renderAction != null ? this.renderAction.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.data != null ? this.data.hashCode() : 0 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final int TAG_RENDERACTION = 1;
    public static final int TAG_DATA = 2;

    /**
     * Tag 1 sets renderAction and tag 2 sets data; any other tag leaves both untouched. A
     * non-String value throws ClassCastException.
     */
    public final RenderData fillTagValue( int tag, Object value ) {
        switch ( tag ) {
        case TAG_RENDERACTION:
            renderAction = (String) value;
            break;
        case TAG_DATA:
            data = (String) value;
            break;
        }
        return this;
    }
}
