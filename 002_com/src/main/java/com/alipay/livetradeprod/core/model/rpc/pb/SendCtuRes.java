/*
 * Reports the SendCtu result as a four-field Wire response: a Boolean success flag, a result code,
 * a result description and an extension string. Fields start null and are set by fillTagValue or
 * copied through the copy constructor. equals and the cached hashCode both go over the four fields
 * in declaration order.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

/**
 * 
 * SendCtu响应
 *
 */
public final class SendCtuRes extends Message {

    /**
     * success defaults to false here, but a fresh instance has success null. Code that reads the
     * field must tell null apart from false itself.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDES = "";
    public static final String DEFAULT_EXTINFO = "";

    /** 是否成功 **/
    public Boolean success;

    /** 结果码 **/
    public String resultCode;

    /** 结果描述 **/
    public String resultDes;

    /** 扩展信息 **/
    public String extInfo;

    public SendCtuRes() {
    }

    /**
     * Copies the four references from that; a null argument yields a response with all fields
     * null.
     */
    public SendCtuRes( SendCtuRes that ) {
        super();
        if ( that != null ) {
            this.success = that.success;
            this.resultCode = that.resultCode;
            this.resultDes = that.resultDes;
            this.extInfo = that.extInfo;
        }

    }

    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this )
            return true;
        if ( !( obj instanceof SendCtuRes ) )
            return false;
        SendCtuRes that = (SendCtuRes) obj;
        // Equal only when success, resultCode, resultDes and extInfo all match; a null success
        // therefore does not equal a false one.
        return equals( this.success, that.success ) && equals( this.resultCode, that.resultCode )
                && equals( this.resultDes, that.resultDes ) && equals( this.extInfo, that.extInfo );
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            // Boolean.hashCode returns 1231 for true and 1237 for false, so success alone (others
            // null) gives 1231 * 37 * 37 * 37 for true. A null success contributes 0.
            hashCode = ( this.success != null ? this.success.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.resultCode != null ? this.resultCode.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.resultDes != null ? this.resultDes.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.extInfo != null ? this.extInfo.hashCode() : 0 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDES = 3;
    public static final int TAG_EXTINFO = 4;

    /**
     * Tag 1 expects a Boolean and tags 2 to 4 expect Strings. A mismatched type throws
     * ClassCastException, while an unknown tag changes nothing and still returns this.
     */
    public final SendCtuRes fillTagValue( int tag, Object value ) {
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
        case TAG_EXTINFO:
            extInfo = (String) value;
            break;
        }
        return this;
    }
}
