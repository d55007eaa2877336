/*
 * Carries a render call's outcome as a Wire message: a success flag, a result code and
 * description, a query flag, a trade number, and a list of RenderData entries. The list is the
 * only field that is not copied by plain reference assignment. Instead, the copy constructor
 * routes it through the inherited copyOf, and fillTagValue routes it through immutableCopyOf.
 * equals and the cached hashCode cover all six fields in declaration order.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * 
 * 渲染响应
 *
 */
public final class RenderRes extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDES = "";
    public static final Boolean DEFAULT_QUERYORNO = false;
    public static final String DEFAULT_TRADENO = "";
    /**
     * Collections.emptyList returns a shared immutable empty list, so adding to this constant
     * throws UnsupportedOperationException.
     */
    public static final List<RenderData> DEFAULT_RENDERDATALIST = Collections.emptyList();

    /** 是否成功 **/
    public Boolean success;

    /** 结果码 **/
    public String resultCode;

    /** 结果描述 **/
    public String resultDes;

    /** 是否是查询OR否 **/
    public Boolean queryOrNo;

    /** 订单号 **/
    public String tradeNo;

    /** 需要渲染的数据 **/
    public List<RenderData> renderDataList;

    public RenderRes() {

    }

    public RenderRes( RenderRes that ) {
        super();
        if ( that != null ) {
            this.success = that.success;
            this.resultCode = that.resultCode;
            this.resultDes = that.resultDes;
            this.queryOrNo = that.queryOrNo;
            this.tradeNo = that.tradeNo;
            // Unlike the five scalar fields, the list is passed through the base class's copyOf
            // instead of being assigned as is.
            this.renderDataList = copyOf( that.renderDataList );
        }

    }

    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this )
            return true;
        if ( !( obj instanceof RenderRes ) )
            return false;
        RenderRes that = (RenderRes) obj;
        // The list is compared as a whole through the same helper as the scalar fields. By the
        // List contract, that means the same size and pairwise-equal RenderData entries in the
        // same order.
        return equals( this.success, that.success ) && equals( this.resultCode, that.resultCode )
                && equals( this.resultDes, that.resultDes ) && equals( this.queryOrNo, that.queryOrNo )
                && equals( this.tradeNo, that.tradeNo ) && equals( this.renderDataList, that.renderDataList );
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            hashCode = ( this.success != null ? this.success.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.resultCode != null ? this.resultCode.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.resultDes != null ? this.resultDes.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.queryOrNo != null ? this.queryOrNo.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.tradeNo != null ? this.tradeNo.hashCode() : 0 );
            // A null list adds 1 where a null scalar field adds 0. By the List contract an empty
            // list's hashCode is also 1, so a null list and an empty list hash the same. With all
            // six fields null the total is 0 * 37 + 1 = 1, which is cached, unlike the all-zero
            // case.
            hashCode = hashCode * 37 + ( this.renderDataList != null ? this.renderDataList.hashCode() : 1 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDES = 3;
    public static final int TAG_QUERYORNO = 4;
    public static final int TAG_TRADENO = 5;
    public static final int TAG_RENDERDATALIST = 6;

    /**
     * The unchecked cast at tag 6 verifies only that value is a List. Its elements are not checked
     * at that point, so a list holding other types fails only once an element is used as
     * RenderData.
     */
    @SuppressWarnings( "unchecked")
    public final RenderRes fillTagValue( int tag, Object value ) {
        switch ( tag ) {
        case TAG_SUCCESS:
            success = (Boolean) value;
            break;
        case TAG_RESULTCODE:
            resultCode = (String) value;
            break;
        case TAG_RESULTDES:
            resultDes = (String) value;
            break;
        case TAG_QUERYORNO:
            queryOrNo = (Boolean) value;
            break;
        case TAG_TRADENO:
            tradeNo = (String) value;
            break;
        case TAG_RENDERDATALIST:
            // The list is stored through immutableCopyOf rather than kept as the caller's
            // reference.
            renderDataList = immutableCopyOf( (List<RenderData>) value );
            break;
        }
        return this;
    }
}
