/*
 * Holds a scene, scene details and an extension string as a three-field Wire request message for
 * the SendCtu call. Instances are filled through fillTagValue or copied from another instance.
 * equals and the cached hashCode read the three fields in the same order.
 */
package com.alipay.livetradeprod.core.model.rpc.pb;

import com.squareup.wire.Message;

/**
 * 
 * SendCtu请求
 *
 */
public final class SendCtuReq extends Message {

    public static final String DEFAULT_SCENE = "";
    public static final String DEFAULT_SCENEINFO = "";
    public static final String DEFAULT_EXTINFO = "";

    /** 场景 **/
    public String scene;

    /** 场景信息 **/
    public String sceneInfo;

    /** 扩展信息 **/
    public String extInfo;

    public SendCtuReq() {

    }

    /**
     * Assigns the three String references from that; passing null leaves all three null.
     */
    public SendCtuReq( SendCtuReq that ) {
        super();
        if ( that != null ) {
            this.scene = that.scene;
            this.sceneInfo = that.sceneInfo;
            this.extInfo = that.extInfo;
        }

    }

    @Override
    public final boolean equals( Object obj ) {
        if ( obj == this )
            return true;
        if ( !( obj instanceof SendCtuReq ) )
            return false;
        SendCtuReq that = (SendCtuReq) obj;
        // Compares scene, then sceneInfo, then extInfo, stopping at the first field that differs.
        return equals( this.scene, that.scene ) && equals( this.sceneInfo, that.sceneInfo )
                && equals( this.extInfo, that.extInfo );
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if ( hashCode == 0 ) {
            // Mixes the fields as (sceneHash * 37 + sceneInfoHash) * 37 + extInfoHash, nulls as 0.
            // For example, scene "a" (97) with the other two null gives 97 * 37 * 37 = 132793.
            hashCode = ( this.scene != null ? this.scene.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.sceneInfo != null ? this.sceneInfo.hashCode() : 0 );
            hashCode = hashCode * 37 + ( this.extInfo != null ? this.extInfo.hashCode() : 0 );
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final int TAG_SCENE = 1;
    public static final int TAG_SCENEINFO = 2;
    public static final int TAG_EXTINFO = 3;

    /**
     * Tags 1 to 3 map to scene, sceneInfo and extInfo in that order. Other tags are ignored, and a
     * non-String value throws ClassCastException.
     */
    public final SendCtuReq fillTagValue( int tag, Object value ) {
        switch ( tag ) {
        case TAG_SCENE:
            scene = (String) value;
            break;
        case TAG_SCENEINFO:
            sceneInfo = (String) value;
            break;
        case TAG_EXTINFO:
            extInfo = (String) value;
            break;
        }
        return this;
    }
}
